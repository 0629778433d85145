package com.spire.pdf.packages;

/**
 * A {@link TypedRecord} of type {@code 0xc0}.
 */
public class HeaderRecord extends TypedRecord
{
    public HeaderRecord()
    {
        super(0xc0);
    }
}
