package com.spire.pdf.packages;

/**
 * The underline kinds of a Word character run ([MS-DOC] 2.9.133, Kul), by their code; Normal
 * stands for a code the format does not name.
 */
public enum LineStyleKind {
    Normal(-1),
    None(0x00),
    Single(0x01),
    Words(0x02),
    Double(0x03),
    Dotted(0x04),
    Thick(0x06),
    Dash(0x07),
    DotDash(0x09),
    DotDotDash(0x0A),
    Wave(0x0B),
    DottedHeavy(0x14),
    DashHeavy(0x17),
    DotDashHeavy(0x19),
    DotDotDashHeavy(0x1A),
    WaveHeavy(0x1B),
    DashLong(0x27),
    WaveDouble(0x2B),
    DashLongHeavy(0x37);

    private final int code;

    LineStyleKind(int code) {
        this.code = code;
    }

    /** The kind of the given code; Normal where the format names none. */
    public static LineStyleKind fromCode(int code) {
        for (LineStyleKind kind : values()) {
            if (kind.code == code) {
                return kind;
            }
        }
        return Normal;
    }
}
