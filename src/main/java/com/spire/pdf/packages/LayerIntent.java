package com.spire.pdf.packages;

import java.util.EnumSet;

/**
 * What an optional content layer is meant for: viewing, designing, or
 * nothing said; each with its bit.
 */
public enum LayerIntent {
    Default(0),
    View(1),
    Design(2);

    private final int value;

    LayerIntent(int value) {
        this.value = value;
    }

    public int getValue() {
        return this.value;
    }

    /** The intents whose bits are set; Default where none is. */
    public static EnumSet<LayerIntent> fromFlags(int flags) {
        EnumSet<LayerIntent> intents = EnumSet.noneOf(LayerIntent.class);
        for (LayerIntent intent : values()) {
            if (intent.value != 0 && (flags & intent.value) == intent.value) {
                intents.add(intent);
            }
        }
        if (intents.isEmpty()) {
            intents.add(Default);
        }
        return intents;
    }

    public static int toFlags(EnumSet<LayerIntent> intents) {
        int flags = 0;
        for (LayerIntent intent : intents) {
            flags |= intent.value;
        }
        return flags;
    }
}
