package com.spire.pdf.packages;

/**
 * The device colour spaces a document's colours are written in, each with the
 * name a PDF content stream gives it.
 */
public enum ColorSpaceType3 {
    RGB("DeviceRGB"),
    CMYK("DeviceCMYK"),
    GRAY("DeviceGray");

    private final String name;

    ColorSpaceType3(String name) {
        this.name = name;
    }

    public String getName() {
        return this.name;
    }
}
