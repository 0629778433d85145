package com.spire.pdf.packages;

/**
 * Saves a font read from a TrueType source ({@link TrueTypeFontSource}): the font program is
 * written to the context as it was read.
 */
public class TrueTypeSourceSaver extends FontSaver {

    @Override
    public void process() {
        InputSource source = font.getEncryption().getEntries()[0].getSource().toStream();
        InputReader reader = new InputReader(source);
        byte[] data;
        try {
            data = reader.readBytes((int) source.getSize());
        } finally {
            reader.close();
        }
        PdfDataWriter writer = new PdfDataWriter(context);
        writer.writeBytes(data);
        writer.flush();
    }
}
