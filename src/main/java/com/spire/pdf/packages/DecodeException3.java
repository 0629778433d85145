/*
 * Subclass of PackageException whose constructors pass a default text, a given message, or a
 * message and cause to the superclass.
 */
package com.spire.pdf.packages;

public class DecodeException3
        extends PackageException
{

    public DecodeException3()
    {
        super(EndianStrings.decodeText(""));
    }

    public DecodeException3(
            String data)
    {
        super(data);
    }

    public DecodeException3(
            String data, Exception cause)
    {
        super(data, cause);
    }
}
