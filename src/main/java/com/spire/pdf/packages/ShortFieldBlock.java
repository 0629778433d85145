/*
 * Mutable record of five short fields, with no behaviour.
 */
package com.spire.pdf.packages;

public final class ShortFieldBlock
{
    public short valueA;
    public short valueB;
    public short valueC;
    public short valueD;
    public short valueE;
}
