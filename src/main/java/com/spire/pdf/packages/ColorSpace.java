package com.spire.pdf.packages;

/** The colour space of an image's samples, and the numbered spaces the switch tables name. */
public enum ColorSpace {
    DeviceGray,
    DeviceRGB,
    DeviceCMYK,
    Indexed,
    SPACE_1, SPACE_2, SPACE_3, SPACE_4, SPACE_6, SPACE_7, SPACE_8, SPACE_9;

    public static final ColorSpace Gray = DeviceGray;
    public static final ColorSpace RGB = DeviceRGB;
    public static final ColorSpace Rgb = DeviceRGB;
    public static final ColorSpace CMYK = DeviceCMYK;
}
