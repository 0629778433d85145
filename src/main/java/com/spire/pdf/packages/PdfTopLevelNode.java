package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

public class PdfTopLevelNode extends ListBase<VerticalPosition>
{
    private PdfTopLevelNode()
    {
    }

    public PdfTopLevelNode(VerticalPosition position)
    {
        super(ListKind.TOP_LEVEL, position);
    }

    public PdfTopLevelNode(CssToken token, IGenericList<CssToken> tokens)
    {
        super(ListKind.TOP_LEVEL, token, tokens);
    }

    @Override
    public SegmentContainer<ItemWrapper<VerticalPosition>> createEmpty()
    {
        return (new PdfTopLevelNode());
    }

    public static PdfTopLevelNode createTop()
    {
        return (new PdfTopLevelNode(VerticalPosition.Top));
    }
}
