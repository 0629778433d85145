/*
 * BitString built from an int's bytes and pad bits that also keeps an associated ResponseBuilder.
 */
package com.spire.pdf.packages;

public class SliceHolder extends BitString
{
    public final ResponseBuilder slice;

    public SliceHolder(ResponseBuilder slice, int value)
    {
        super(intToBytes(value), padBitsOf(value));

        this.slice = slice;
    }

}
