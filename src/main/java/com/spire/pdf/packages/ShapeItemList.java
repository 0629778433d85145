/*
 * A ListBase of ShapeMode entries whose kind is always ListKind.SHAPES. createEmpty returns an
 * instance from the private constructor, which passes nothing to the base, while createNormal
 * builds one in ShapeMode.Normal.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

public class ShapeItemList extends ListBase<ShapeMode>
{
    private ShapeItemList()
    {
    }

    public ShapeItemList(Token3 name, IGenericList<Token3> wrapper)
    {
        super(ListKind.SHAPES, name, wrapper);
    }

    public ShapeItemList(ShapeMode flag)
    {
        super(ListKind.SHAPES, flag);
    }

    /**
     * Creates a list in {@link ShapeMode#Normal} mode.
     */
    public static ShapeItemList createNormal()
    {
        return new ShapeItemList(ShapeMode.Normal);
    }

    @Override
    public SegmentContainer<ItemWrapper<ShapeMode>> createEmpty()
    {
        return new ShapeItemList();
    }
}
