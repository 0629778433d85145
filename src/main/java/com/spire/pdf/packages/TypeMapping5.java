package com.spire.pdf.packages;

// Maps two keys to the values 0 and 1.
public final class TypeMapping5 extends TypeMapBase
{
    public TypeMapping5(java.lang.Class keyType, java.lang.Class valueType)
    {
        super(keyType, valueType);
        this.put(NameKeyDecoder.decodeString(""), 0l);
        this.put(ValueKeyDecoder.decodeString(""), 1l);
    }
}
