/*
 * A list of VerticalPosition items. Both public constructors pass ListKind.TOP_LEVEL to the base
 * list. createEmpty returns a node made by the private no-argument constructor, and createTop
 * builds one holding VerticalPosition.Top.
 */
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

    public PdfTopLevelNode(Token3 token, IGenericList<Token3> tokens)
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
