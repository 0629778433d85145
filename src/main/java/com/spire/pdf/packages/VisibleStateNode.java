/*
 * A list of VisibilityState values tied to ListKind.VISIBILITY. It is built from a single state or
 * from a row token and a header. createEmpty returns a fresh instance through the private
 * no-argument constructor.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

public class VisibleStateNode extends ListBase<VisibilityState>{
    private VisibleStateNode(){}
    public VisibleStateNode(VisibilityState visibilityState)
    {
        super(ListKind.VISIBILITY, visibilityState);
    }

    public VisibleStateNode(Token3 row, IGenericList<Token3> header)
    {
        super(ListKind.VISIBILITY, row, header);
    }

    /**
     * Shorthand for a node that holds VisibilityState.Visible.
     */
    public static VisibleStateNode createVisible()
    {
        return new VisibleStateNode(VisibilityState.Visible);
    }

    @Override
    public SegmentContainer<ItemWrapper<VisibilityState>> createEmpty()
    {
        return new VisibleStateNode();
    }
}
