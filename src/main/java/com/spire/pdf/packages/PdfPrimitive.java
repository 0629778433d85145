package com.spire.pdf.packages;

public class PdfPrimitive extends EnumBase {
    private int flags;

    /**
     * Creates new instance.
     */
    public PdfPrimitive() {
    }

    /**
     * Creates new typed primitive with the given text.
     * 
     * @param text Primitive text.
     * @param type Primitive type.
     */
    public PdfPrimitive(String text, int type) {
        super(text, type);
    }

    /**
     * Creates new instance of typed primitive.
     * 
     * @param text Primitive text.
     * @param fromName Selects type 9 when true, type 10 otherwise.
     * @param length Size value.
     * @param flags Stored flags.
     * @param codec Codec.
     */
    public PdfPrimitive(String text, boolean fromName, int length, int flags, PdfCodec2 codec) {
        super(text, fromName ? 9 : 10);

        setSize(length);
        setCodec(codec);
        this.flags = flags;
    }

    /**
     * Creates a type 16 primitive with supplied parameters.
     * 
     * @param text Primitive text.
     * @param codec Codec.
     * @param offset Offset.
     * @param length Length.
     * @return The primitive.
     */
    public static PdfPrimitive createBounded(String text, PdfCodec2 codec, long offset, long length) {
        PdfPrimitive primitive = new PdfPrimitive(text, 16);

        primitive.setText(text);
        primitive.setCodec(codec);
        primitive.setOffset(offset);
        primitive.setLength(length);
        return primitive;
    }

    public static PdfPrimitive createLiteral(String text) {
        return new PdfPrimitive(text, 8);
    }

    public static PdfPrimitive createHexString(String hex) {
        return new PdfPrimitive(hex, 11);
    }

    public int getFlags() {
        return flags;
    }
}
