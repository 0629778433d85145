/*
 * A CodecBase whose constructors pass every argument straight to the base class. Its only
 * behaviour of its own is to report itself as a leaf.
 */
package com.spire.pdf.packages;

public class ExtendedFieldSpec extends CodecBase
{
    public ExtendedFieldSpec(String name, int index, int types, int length, int scope)
    {
        super(name, index, types, length, scope);
    }

    public ExtendedFieldSpec(String name, int index, FixedWidthCodec codec, int length)
    {
        super(name, index, codec, length);
    }

    public ExtendedFieldSpec(String name, int index, FixedWidthCodec codec, int length, CodecSettings settings)
    {
        super(name, index, codec, length, settings);
    }

    public ExtendedFieldSpec(String name, int index, FixedWidthCodec[] codecs, int length, CodecSettings settings)
    {
        super(name, index, codecs, length, settings);
    }

    /**
     * Fixed at true regardless of which constructor built the object.
     */
    @Override
    public boolean isLeaf()
    {
        return true;
    }
}
