package com.spire.pdf.packages;

/**
 * The device colour spaces a document's colours are written in, each with the
 * name a PDF content stream gives it, and the indexed space of palette images.
 */
public enum ColorSpaceType3 {
    RGB("DeviceRGB"),
    CMYK("DeviceCMYK"),
    GRAY("DeviceGray"),
    /** Colours that are indices into a palette (an image's Indexed colour space). */
    Indexed("Indexed");

    private final String name;

    ColorSpaceType3(String name) {
        this.name = name;
    }

    public String getName() {
        return this.name;
    }
}
