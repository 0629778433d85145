/*
 * Fills a TypeMapBase for the given key and value classes with five fixed entries, mapped in order
 * to the values 0L through 4L.
 */
package com.spire.pdf.packages;

public final class ConstantTable   
    extends TypeMapBase
{
    
    public ConstantTable(Class keyClass, Class valueClass)
    {
        super (keyClass, valueClass);
        
        addEntry("", 0L);
        addEntry(PdfFlagName.decodeString(""), 1L);
        addEntry(PdfFlagValue.decodeString(""), 2L);
        addEntry(PdfFlagName.decodeString(""), 3L);
        addEntry(PdfFlagValue.decodeString(""), 4L);
    }

}
