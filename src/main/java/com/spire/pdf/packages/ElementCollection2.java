/*
 * A typed ObjectEntry2 for ElementItem values, tagged CellFlags.ELEMENT_COLLECTION. Each
 * constructor slices its source starting at the given position, passing as the second argument the
 * int stored four bytes past that position. A null source passes null instead.
 */
package com.spire.pdf.packages;

public class ElementCollection2 extends ObjectEntry2<ElementItem>
{
    public ElementCollection2(AnnotationSettings owner, int length, CmapKey key)
    {
        super(owner == null ? null : owner.slice(length, owner.readIntAt(length + 4)), CellFlags.ELEMENT_COLLECTION, key);
    }

    public ElementCollection2(ByteBuffer3 bytes, int offset, CmapKey cmapKey)
    {
        super(bytes == null ? null : bytes.slice(offset, bytes.readIntAt(offset + 4)), CellFlags.ELEMENT_COLLECTION, cmapKey);
    }

    @Override
    public ElementItem createItem(AnnotationSettings settings) {
        return new ElementItem(settings, this.getHeader());
    }
}
