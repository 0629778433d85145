package com.spire.pdf.packages;

/** The base of the conditions that are built from other conditions (a negation, for one). */
public abstract class ConditionBase implements Condition {
    @Override
    public abstract boolean matches(SettingsConfig settings);
}
