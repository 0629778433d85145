package com.spire.pdf.packages;

/**
 * A certificate extension whose value is an IA5 string, shown in a certificate dump as its text.
 */
public class AsciiHolder extends AsciiString
{
    public AsciiHolder(AsciiString value)
    {
        super(value.getString());
    }
}
