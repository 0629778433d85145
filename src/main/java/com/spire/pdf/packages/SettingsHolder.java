/*
 * Settings holder whose getInstance returns one static instance. Every holder, including any made
 * through the public constructor, returns the same static SharedState, while mode belongs to each
 * instance and starts as DEFAULT.
 */
package com.spire.pdf.packages;

public class SettingsHolder {
    private static SettingsHolder INSTANCE = new SettingsHolder();
    private static SharedState sharedState = new SharedState();
    private HolderMode mode;

    public SettingsHolder() {
        this.mode = HolderMode.DEFAULT;
    }

    public static SettingsHolder getInstance() {
        return INSTANCE;
    }

    public HolderMode getMode() {
        return this.mode;
    }

    public void setMode(final HolderMode mode) {
        this.mode = mode;
    }

    public SharedState getSharedState() {
        return sharedState;
    }

    public int getDefaultLevel() {
        return 3;
    }
}
