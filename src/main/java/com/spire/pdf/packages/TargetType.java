package com.spire.pdf.packages;

/**
 * How long a raster pattern defined in the PCL XL stream lives (its PatternPersistence
 * attribute): for the current operator only, the page, or the whole session.
 */
public enum TargetType {
    Temporary((byte) 0),
    Page((byte) 1),
    Session((byte) 2);

    private final byte code;

    TargetType(byte code) {
        this.code = code;
    }

    public byte getCode() {
        return code;
    }
}
