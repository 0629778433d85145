package com.spire.pdf.packages;

// A CSS list-style-type: the marker a list item shows; a value is the type's number in this list.
public enum ListStyleType {
    Disc,
    Circle,
    Square,
    Decimal,
    DecimalLeadingZero,
    LowerRoman,
    UpperRoman,
    LowerGreek,
    LowerLatin,
    UpperLatin,
    Armenian,
    Georgian,
    LowerAlpha,
    UpperAlpha,
    None;

    public static ListStyleType fromValue(long value) {
        return values()[(int) value];
    }
}
