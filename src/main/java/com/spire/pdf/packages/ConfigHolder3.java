/*
 * Holds three mutable settings, a matrix, a range and a settings object, behind plain getters and
 * setters that store whatever they are given, null included.
 */
package com.spire.pdf.packages;

public class ConfigHolder3 {
    private AffineMatrix7 formatter;
    private DoubleRange mode;
    private ConfigSettings settings;

    /**
     * Starts with a new matrix, a new settings object and the mode at NEGATIVE_MAX_RANGE, so no
     * getter returns null until a setter stores one.
     */
    public ConfigHolder3() {
        this.setFormatter(new AffineMatrix7());
        this.mode = DoubleRange.NEGATIVE_MAX_RANGE;
        this.setSettings(new ConfigSettings());
    }

    public void setSettings(ConfigSettings settings) {
        this.settings = settings;
    }

    public void setMode(DoubleRange mode) {
        this.mode = mode;
    }

    public AffineMatrix7 getFormatter() {
        return formatter;
    }

    public void setFormatter(AffineMatrix7 formatter) {
        this.formatter = formatter;
    }

    public DoubleRange getMode() {
        return mode;
    }

    public ConfigSettings getSettings() {
        return settings;
    }
}
