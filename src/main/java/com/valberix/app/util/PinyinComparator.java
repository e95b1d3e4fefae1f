/*
 * Orders users by their letters field. "#" sorts before every other value and "@" after every
 * other value. All other values compare as plain strings.
 */
package com.valberix.app.util;

import com.valberix.app.entity.SysUser;

import java.util.Comparator;

public class PinyinComparator implements Comparator<SysUser> {
    @Override
    public int compare(SysUser o1, SysUser o2) {
        if (o1.getLetters().equals(o2.getLetters())) {
            return 0;
        } else if (o1.getLetters().equals("@")
                || o2.getLetters().equals("#")) {
            return 1;
        } else if (o1.getLetters().equals("#")
                || o2.getLetters().equals("@")) {
            return -1;
        } else {
            return o1.getLetters().compareTo(o2.getLetters());
        }
    }

}
