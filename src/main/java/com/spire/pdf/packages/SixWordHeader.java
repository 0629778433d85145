/*
 * Reads six consecutive unsigned 16-bit values from an input source into public fields, in the
 * order platform, encoding, language, kind, length, offset; the fields stay null until readFrom
 * runs.
 */
package com.spire.pdf.packages;

public class SixWordHeader
{
    public ShortValue platformId;
    public ShortValue encodingId;
    public ShortValue languageId;
    public ShortValue kind;
    public ShortValue length;
    public ShortValue offset;

    public SixWordHeader()
    {

    }

    public void readFrom(final InputSource inputSource) throws Exception {
        final InputReader inputReader = new InputReader(inputSource);

        // The 0xFFFF mask keeps each value within 0 to 65535 even if the reader hands back a wider
        // or sign-extended int.
        platformId = ShortValue.of(inputReader.readUnsignedShort() & 0xFFFF);
        encodingId = ShortValue.of(inputReader.readUnsignedShort() & 0xFFFF);
        languageId = ShortValue.of(inputReader.readUnsignedShort() & 0xFFFF);
        kind = ShortValue.of(inputReader.readUnsignedShort() & 0xFFFF);
        length = ShortValue.of(inputReader.readUnsignedShort() & 0xFFFF);
        offset = ShortValue.of(inputReader.readUnsignedShort() & 0xFFFF);
    }
}
