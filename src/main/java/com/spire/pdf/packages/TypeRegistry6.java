/*
 * Fills the base type map at construction time with five entries, whose values are the codes 0
 * through 4.
 */
package com.spire.pdf.packages;

public final class TypeRegistry6 extends TypeMapBase
{
    public TypeRegistry6(Class keyType, Class valueType)
    {
        super(keyType, valueType);
        super.addEntry(PrimaryKeyFactory.decrypt(""), 0L);
        super.addEntry(PdfContentWriter3.decrypt(""), 1L);
        super.addEntry(PrimaryKeyFactory.decrypt(""), 2L);
        super.addEntry(PdfContentWriter3.decrypt(""), 3L);
        super.addEntry(PrimaryKeyFactory.decrypt(""), 4L);
    }
}
