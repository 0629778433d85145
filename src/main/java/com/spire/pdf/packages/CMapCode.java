package com.spire.pdf.packages;

/**
 * A character code of a CMap: its value and the number of hex digits it was written with, so
 * that <0020> and <20> stay different codes. Codes are equal when both agree.
 */
public class CMapCode {
    public final char value;

    /** The number of hex digits of the code. */
    public final int length;

    public CMapCode(int value, int length) {
        this.value = (char) value;
        this.length = length;
    }

    /**
     * The code written with as few digits as it needs: a four-digit code whose high byte is zero
     * becomes a two-digit one.
     */
    public CMapCode normalized() {
        if (length == 4 && value <= 0xFF) {
            return new CMapCode(value, 2);
        }
        return this;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof CMapCode)) {
            return false;
        }
        CMapCode other = (CMapCode) obj;
        return value == other.value && length == other.length;
    }

    @Override
    public int hashCode() {
        return value * 31 + length;
    }

    @Override
    public String toString() {
        StringBuilder hex = new StringBuilder(Integer.toHexString(value));
        while (hex.length() < length) {
            hex.insert(0, '0');
        }
        return "<" + hex + ">";
    }
}
