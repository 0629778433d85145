package com.spire.pdf.packages;

/**
 * An ISCII code page of one Indic script (IS 13194), converted as PdfFilterFactory converts code
 * page 57007: read by IsciiDecoder and written by ByteEncoder, both starting in the page's script,
 * whose attribute code runs from 0x42 (57002, Devanagari) to 0x4B (57011, Punjabi).
 */
public class IsciiCodePage extends FilterFactoryBase {
    private final byte script;

    public IsciiCodePage(int codePage) {
        super(codePage);
        this.script = (byte) (0x42 + codePage - 57002);
    }

    @Override
    public Decoder2 createEncoder() {
        return new ByteEncoder(this.script);
    }

    @Override
    public ByteCharDecoder createDecoder() {
        return new IsciiDecoder(this.script);
    }
}
