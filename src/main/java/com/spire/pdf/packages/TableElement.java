package com.spire.pdf.packages;

/**
 * The reader of compact font format (CFF) programs, as Type 1C and CID-keyed fonts are embedded:
 * it reads the program's header, INDEXes and DICTs into a font object.
 */
public class TableElement implements TypefaceHandler {

    @Override
    public PdfPageProperties create(FontEntry3 entry) {
        return read(entry, entry.getParts()[0].getSource());
    }

    @Override
    public PdfPageProperties open(FontEntry3 entry, ByteReader stream) {
        stream.seek(0);
        return read(entry, new ByteArrayStreamSource(stream.readBytes((int) stream.getLength())));
    }

    private static PdfPageProperties read(FontEntry3 entry, DataSource data) {
        try {
            FontDataReader input = new FontDataReader(data, 0);
            try {
                return new FontSubsetWriter(input, new TrueTypeFontSource(entry)).writeSubset();
            } finally {
                input.close();
            }
        } catch (FontException ex) {
            throw ex;
        } catch (Exception ex) {
            throw new PdfParseException2("", ex);
        }
    }
}
