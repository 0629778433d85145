/*
 * Builds an encoder and a decoder from the same byte value, 71, and passes 57007 to the base
 * constructor.
 */
package com.spire.pdf.packages;

public class PdfFilterFactory extends FilterFactoryBase
{

    public PdfFilterFactory() {
        super(57007);
    }

    @Override
    public Decoder2 createEncoder() {
        return new ByteEncoder((byte) 71);
    }

    @Override
    public ByteCharDecoder createDecoder() {
        return new IsciiDecoder((byte) 71);
    }
	
}
