package com.spire.pdf.packages;

/**
 * Makes the defaults a block of text settings falls back on ({@link SettingsBlock}): the
 * numbered settings each at its default - the numbers at 0 but setting 3, which is at least 1,
 * the switches off, and the rotation (setting 8) at no rotation.
 */
public final class SettingsFactory {
    private static final int SETTING_COUNT = 15;
    private static final int MINIMUM_ONE = 3;
    private static final int ROTATION = 8;
    private static final int[] SWITCHES = {1, 2, 5, 6, 7, 14};

    private SettingsFactory() {
    }

    public static SettingsValues create() {
        SettingsValues values = new SettingsValues();
        for (int i = 0; i < SETTING_COUNT; i++) {
            values.setRaw(i, Integer.valueOf(i == MINIMUM_ONE ? 1 : 0));
        }
        for (int i = 0; i < SWITCHES.length; i++) {
            values.setRaw(SWITCHES[i], Boolean.FALSE);
        }
        values.setRaw(ROTATION, new Angle(0.0));
        return values;
    }
}
