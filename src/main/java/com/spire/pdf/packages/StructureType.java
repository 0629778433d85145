package com.spire.pdf.packages;

/**
 * The PCL XL FillMode written with a path: DEFAULT for a path of fill mode 0, the alternate
 * (even-odd) rule, eEvenOdd; ALTERNATE for one of fill mode 1, the winding rule, eNonZeroWinding.
 */
public enum StructureType {
    DEFAULT((byte) 1),
    ALTERNATE((byte) 0);

    private final byte code;

    StructureType(byte code) {
        this.code = code;
    }

    public byte getCode() {
        return code;
    }
}
