/*
 * A ListBase of ParseMode values of kind NORMAL. createNormal builds one that starts from
 * ParseMode.Normal, and createEmpty returns a blank instance through the private constructor.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

public class NormalModeList extends ListBase<ParseMode>
{
    private NormalModeList() {}

    public NormalModeList(ParseMode initial) { super(ListKind.NORMAL, initial); }

    public NormalModeList(Token3 gap, IGenericList<Token3> texts) { super(ListKind.NORMAL, gap, texts); }

    public static NormalModeList createNormal() { return new NormalModeList(ParseMode.Normal); }

    @Override
    public SegmentContainer<ItemWrapper<ParseMode>> createEmpty() { return new NormalModeList(); }

}
