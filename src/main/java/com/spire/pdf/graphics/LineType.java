package com.spire.pdf.graphics;

import java.util.EnumSet;

// What ends a laid-out line of text, as flags: a line may start or end a paragraph and be broken
// by a new line or by the layout's width.
public enum LineType {
    None(0),
    New_Line_Break(1),
    First_Paragraph_Line(2),
    Last_Paragraph_Line(4),
    Layout_Break(8);

    private final int value;

    LineType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    // the flags a value sets
    public static EnumSet<LineType> fromValue(int value) {
        EnumSet<LineType> types = EnumSet.noneOf(LineType.class);
        for (LineType type : values()) {
            if (type.value != 0 && (value & type.value) == type.value) {
                types.add(type);
            }
        }
        if (types.isEmpty()) {
            types.add(None);
        }
        return types;
    }

    public static int getLineTypeValue(EnumSet<LineType> types) {
        int value = 0;
        for (LineType type : types) {
            value |= type.value;
        }
        return value;
    }
}
