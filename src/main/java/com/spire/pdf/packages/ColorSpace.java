package com.spire.pdf.packages;

/** The colour space of an image's samples. */
public enum ColorSpace {
    DeviceGray,
    DeviceRGB,
    DeviceCMYK,
    Indexed;

    public static final ColorSpace Gray = DeviceGray;
    public static final ColorSpace RGB = DeviceRGB;
    public static final ColorSpace Rgb = DeviceRGB;
    public static final ColorSpace CMYK = DeviceCMYK;
}
