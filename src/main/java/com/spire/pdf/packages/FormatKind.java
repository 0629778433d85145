package com.spire.pdf.packages;

/**
 * The shape type of an Office drawing shape (MS-ODRAW MSOSPT), the 12-bit instance of the shape
 * record's header: 0 a shape of no preset geometry, 1 to 202 the preset shapes, 0x0FFF the nil
 * type, which readers take as a shape of no preset geometry. Each code has one instance, so
 * types compare by identity.
 */
public final class FormatKind {
    private static final FormatKind[] KINDS = new FormatKind[0x1000];

    /** msosptNotPrimitive: a shape of its own geometry; the nil type is read as it. */
    public static final FormatKind OBSOLETE_REPLACEMENT = fromCode(0);

    /** msosptPictureFrame: the frame of a picture, the type a new shape gets. */
    public static final FormatKind DEFAULT = fromCode(75);

    /** msosptNil: a type that is to be ignored. */
    public static final FormatKind OBSOLETE = fromCode(0x0FFF);

    private final int code;

    private FormatKind(int code) {
        this.code = code;
    }

    public int getCode() {
        return this.code;
    }

    /** The type of the code; its low 12 bits are the type. */
    public static synchronized FormatKind fromCode(int code) {
        int index = code & 0x0FFF;
        if (KINDS[index] == null) {
            KINDS[index] = new FormatKind(index);
        }
        return KINDS[index];
    }

    @Override
    public String toString() {
        return String.valueOf(this.code);
    }
}
