/*
 * Values are set once in the constructor and only read afterwards, since the class has no setters.
 */
package com.valberix.go.common.adapter;

import android.support.annotation.DrawableRes;

/**
 * One share target: its logo and its name.
 */
public class ShareEntity {

    private int logo;

    private String name;

    public ShareEntity(@DrawableRes int logo, String name) {
        this.logo = logo;
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public int getLogo() {
        return logo;
    }
}
