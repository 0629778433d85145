package com.spire.pdf.packages;

/**
 * A source that a settings block falls back on: it reads each setting from the values it was
 * made from (the defaults, or the values of the block copied from).
 */
public class DefaultSettingsSource implements SettingsSource {
    private final SettingsValues values;

    public DefaultSettingsSource(SettingsValues values) {
        this.values = values;
    }

    @Override
    public Object getRaw(int position) {
        return this.values.getRaw(position);
    }
}
