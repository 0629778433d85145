package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

/**
 * The collision property of a style node, kept under its kind; the default is visible.
 */
public class CollisionEntry extends ListBase<CollisionKind> {
    private CollisionEntry() {
    }

    public CollisionEntry(CollisionKind value) {
        super(ListKind.Collision, value);
    }

    public static CollisionEntry createVisible() {
        return new CollisionEntry(CollisionKind.Visible);
    }

    @Override
    public SegmentContainer<ItemWrapper<CollisionKind>> createEmpty() {
        return new CollisionEntry();
    }
}
