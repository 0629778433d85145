package com.spire.pdf.packages;

/** A test of the settings: whether they meet the condition. */
public interface Condition {
    boolean matches(SettingsConfig settings);
}
