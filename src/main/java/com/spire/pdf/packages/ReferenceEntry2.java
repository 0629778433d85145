/*
 * Mutable record pairing an in-use flag, a target and an offset.
 */
package com.spire.pdf.packages;

public final class ReferenceEntry2
{
    public boolean inUse;
    public LongWrapper target;
    public long offset;
}
