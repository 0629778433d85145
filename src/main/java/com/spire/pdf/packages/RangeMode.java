package com.spire.pdf.packages;

import java.util.HashMap;

/**
 * The shading pattern code stored after the two colours of a shading entry
 * (16 bits). Each code has one instance, so modes compare with ==.
 */
public final class RangeMode {

    private static final HashMap<Integer, RangeMode> modes = new HashMap<Integer, RangeMode>();

    /** Automatic shading: no pattern of its own (code 0). */
    public static final RangeMode ANY = fromCode(0);

    private final int code;

    private RangeMode(int code) {
        this.code = code;
    }

    public static synchronized RangeMode fromCode(int code) {
        RangeMode mode = modes.get(code);
        if (mode == null) {
            mode = new RangeMode(code);
            modes.put(code, mode);
        }
        return mode;
    }

    public int getCode() {
        return this.code;
    }

    /**
     * The pattern style of the code: the codes 0 to 25 and 35 to 62 are the 54 patterns, in
     * order; any other code has none (null).
     */
    public SourceStyle getStyle() {
        SourceStyle[] styles = SourceStyle.values();
        if (this.code >= 0 && this.code <= 25) {
            return styles[this.code];
        }
        if (this.code >= 35 && this.code <= 62) {
            return styles[this.code - 9];
        }
        return null;
    }
}
