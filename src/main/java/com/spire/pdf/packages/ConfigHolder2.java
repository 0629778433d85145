/*
 * Mutable holder for a settings object, a label, a mode and an enabled flag, where the mode alone
 * decides whether matching is case-sensitive.
 */
package com.spire.pdf.packages;

public final class ConfigHolder2 {
    private SettingsConfig config;
    private String label;
    private ModeEnum mode;
    private boolean enabled;

    /**
     * Starts in DEFAULT mode with the default settings, so isCaseSensitive returns true; the
     * no-argument constructor instead leaves mode, config and label null and enabled false.
     */
    public static ConfigHolder2 create() {
        ConfigHolder2 holder = new ConfigHolder2();
        holder.setMode(ModeEnum.DEFAULT);
        SettingsConfig config = SettingsConfig.getDefault();
        holder.setConfig(config);
        return holder;
    }

    public ConfigHolder2() {}
    public boolean isEnabled() {
        return this.enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public String getLabel() {
        return this.label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public ModeEnum getMode() {
        return this.mode;
    }

    public void setMode(ModeEnum mode) {
        this.mode = mode;
    }

    public SettingsConfig getConfig() {
        return this.config;
    }

    public void setConfig(SettingsConfig config) {
        this.config = config;
    }

    /** Class and attribute values match case-sensitively in the standards mode only, not in a quirks mode. */
    public boolean isCaseSensitive() {
        // A null mode, as left by the no-argument constructor, compares unequal to DEFAULT and so
        // yields false.
        return this.mode == ModeEnum.DEFAULT;
    }
}
