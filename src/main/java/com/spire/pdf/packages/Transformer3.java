/*
 * Contract for mapping one ElementBase to another under WriteOptions, optionally through a
 * TextRun5.
 */
package com.spire.pdf.packages;

public interface Transformer3
{
    public ElementBase transform(ElementBase doomItem, WriteOptions context);
    
    public ElementBase transformWith(ElementBase doomItem, TextRun5 transformer, WriteOptions context);
}
