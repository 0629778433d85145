/*
 * A binary record type with no fields of its own, whose getPosition always reports 322.
 */
package com.spire.pdf.packages;

public final class TypeCodeObject extends BinaryRecordBase
{

    public TypeCodeObject()
    {
    }

    public TypeCodeObject(ParseContext3 resource2)
    {
        super(resource2);
    }

    @Override
    public int getPosition()
    {
        return 322;
    }
}
