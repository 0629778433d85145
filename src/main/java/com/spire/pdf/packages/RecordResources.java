package com.spire.pdf.packages;

/**
 * The style sheet information of a Word binary document (MS-DOC STSHI): its fixed part, the
 * font of complex scripts, and the latent style data, one entry for each built-in style the
 * style sheet was saved with.
 */
public class RecordResources {
    private final StyleSheetInfo header = new StyleSheetInfo();
    private int complexScriptFont;
    private int latentStyleSize;
    private byte[] latentStyles = new byte[0];

    public StyleSheetInfo getHeader() {
        return header;
    }

    /** The fixed part, as a font list reads the indices of the default fonts from it. */
    public StyleSheetInfo getFieldIndices() {
        return header;
    }

    public void readFrom(InputReader reader) {
        header.readFrom(reader);
        complexScriptFont = reader.readUnsignedShort();
        latentStyleSize = reader.readUnsignedShort();
        latentStyles = reader.readBytes(latentStyleSize * header.getMaxStiWhenSaved());
    }

    public void writeTo(PdfDataWriter writer) {
        header.writeTo(writer);
        writer.writeShort(complexScriptFont);
        writer.writeShort(latentStyleSize);
        writer.writeBytes(latentStyles);
    }
}
