package com.spire.pdf.packages;

/**
 * The shape type of an Office drawing shape (MS-ODRAW MSOSPT), the 12-bit instance of the shape
 * record's header. Each code has one instance, so types compare by identity.
 */
public final class FormatKind {
    private static final FormatKind[] KINDS = new FormatKind[0x1000];

    /**
     * msosptPictureFrame (0x004B): the type a new shape record gets. The
     * DocumentBuilder writes an inline picture's shape (blip 1 in pib) with it, and MS-DOC's
     * PICFAndOfficeArtData wants a picture frame there.
     */
    public static final FormatKind DEFAULT = fromCode(75);

    /**
     * msosptNil (0x0FFF), the type MS-ODRAW says is to be ignored, as the one a shape read is not
     * left with. The code does not fix which type this is; nil is the reading MS-ODRAW gives.
     */
    public static final FormatKind OBSOLETE = fromCode(0x0FFF);

    /** msosptNotPrimitive (0): a shape of its own geometry, what a nil type is read as (not fixed by the code either). */
    public static final FormatKind OBSOLETE_REPLACEMENT = fromCode(0);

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
