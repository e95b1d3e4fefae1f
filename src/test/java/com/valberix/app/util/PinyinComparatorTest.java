/*
 * Checks PinyinComparator on the users' letters. Two "#" or two "@" compare as 0, "#" sorts before
 * "A" and "@" after "#", and the exact values -1 and 1 are asserted, not just their signs.
 */
package com.valberix.app.util;

import com.valberix.app.entity.SysUser;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class PinyinComparatorTest {

    @Test
    public void twoUsersUnderTheSameHashOrAtLetterCompareEqual() {
        PinyinComparator comparator = new PinyinComparator();
        assertEquals(0, comparator.compare(user("#"), user("#")));
        assertEquals(0, comparator.compare(user("@"), user("@")));
        assertEquals(-1, comparator.compare(user("#"), user("A")));
        assertEquals(1, comparator.compare(user("@"), user("#")));
    }

    private static SysUser user(String letters) {
        SysUser user = new SysUser();
        user.setLetters(letters);
        return user;
    }
}
