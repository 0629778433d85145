package com.spire.pdf;

import com.spire.pdf.packages.TypeMapBase;
import com.spire.pdf.packages.TypeRegistry4;

/**
 * The page scaling a print dialog starts with (the viewer preferences' /PrintScaling): the
 * viewer's own default, or none.
 */
public enum PrintScalingMode {
    AppDefault(0, "AppDefault"),
    None(1, "None");

    private final int value;
    private final String name;

    static {
        TypeRegistry4.register(new TypeMapBase(PrintScalingMode.class, Integer.class) {
            {
                for (PrintScalingMode mode : PrintScalingMode.values()) {
                    addValue(mode.name, mode.value);
                }
            }
        });
    }

    PrintScalingMode(int value, String name) {
        this.value = value;
        this.name = name;
    }

    public int getValue() {
        return value;
    }

    /** The name the viewer preferences give the mode. */
    public String getName() {
        return name;
    }

    public static PrintScalingMode getPrintScalingModeFromValue(long value) {
        for (PrintScalingMode mode : values()) {
            if (mode.value == value) {
                return mode;
            }
        }
        throw new IllegalArgumentException(String.valueOf(value));
    }
}
