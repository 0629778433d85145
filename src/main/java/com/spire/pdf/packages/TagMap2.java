/*
 * TypeMapBase for the given class pair that registers codes 1 to 3 at construction.
 */
package com.spire.pdf.packages;

public final class TagMap2 extends TypeMapBase
{
    public TagMap2(Class xmlTag, Class pdfTag)
    {
        super(xmlTag, pdfTag);
        register("", 1L);
        register("", 2L);
        register("", 3L);
    }
}
