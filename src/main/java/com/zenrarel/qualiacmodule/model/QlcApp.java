/*
 * Immutable pair of an app's package name and display label, both fixed at construction and read
 * through getters.
 */
package com.zenrarel.qualiacmodule.model;

public class QlcApp {

    private String mPackage;
    private String mLabel;

    public QlcApp(String mPackage,String mLabel) {
        this.mPackage = mPackage;
        this.mLabel = mLabel;
    }

    public String getLabel() {
        return mLabel;
    }

    public String getPackage() {
        return mPackage;
    }
}
