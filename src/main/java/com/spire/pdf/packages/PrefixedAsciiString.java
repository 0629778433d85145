package com.spire.pdf.packages;

public class PrefixedAsciiString extends AsciiString
{
    /**
     * construction method
     * @param source
     */
    public PrefixedAsciiString(AsciiString source) {
        super(source.getString());
    }
    
    /**
     * @return a string representation of the object.
     */
    @Override
    public String toString()
    {
        String ss = getString();
        return StringDecoderC6.decryptString("") + ss;
    }
}
