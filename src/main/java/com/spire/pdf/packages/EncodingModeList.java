/*
 * A ListBase of EncodingMode values tagged ListKind.ENCODING_MODE, built from a single mode or
 * from tokens; the default list holds EncodingMode.None.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

public class EncodingModeList extends ListBase<EncodingMode>
{

    /**
     * Private no-argument constructor, used only by createEmpty to give the base class a fresh
     * instance of this list type.
     */
    private EncodingModeList()
    {
    }

    public EncodingModeList(EncodingMode type)
    {
        super(ListKind.ENCODING_MODE, type);
    }

    public EncodingModeList(Token3 line, IGenericList<Token3> vals)
    {
        super(ListKind.ENCODING_MODE, line, vals);
    }

    public static EncodingModeList createDefault()
    {
        return new EncodingModeList(EncodingMode.None);
    }

    @Override
    public SegmentContainer<ItemWrapper<EncodingMode>> createEmpty()
    {
        return new EncodingModeList();
    }
}
