package com.spire.pdf.packages;

/**
 * The fill rule written with a path: the non-zero winding rule by default, or the alternate
 * (even-odd) rule.
 */
public enum StructureType {
    DEFAULT((byte) 0),
    ALTERNATE((byte) 1);

    private final byte code;

    StructureType(byte code) {
        this.code = code;
    }

    public byte getCode() {
        return code;
    }
}
