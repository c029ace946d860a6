/*
 * Holds one More Apps entry as read from Cocoa: the name that Cashews shows and the package name
 * that a tap opens in the store.
 */
package com.sellenex.bokeffect.Pistachio;

/**
 * One app of the More Apps list: its name and its package name.
 */
public class Alfalfa {

    private String appName;
    private String packageName;

    public Alfalfa(String appName, String packageName) {
        this.appName = appName;
        this.packageName = packageName;
    }

    public String getAppName() {
        return appName;
    }

    public String getPackageName() {
        return packageName;
    }
}
