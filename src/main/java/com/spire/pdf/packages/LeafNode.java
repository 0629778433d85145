package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

/**
 * The flex-wrap part of a flex-flow shorthand (nowrap, wrap or wrap-reverse), kept under its
 * kind; the default, as CSS gives it, is nowrap.
 */
public class LeafNode extends ListBase<FlexWrap> {
    private LeafNode() {
    }

    public LeafNode(FlexWrap value) {
        super(ListKind.FlexWrap, value);
    }

    public LeafNode(Token3 type, IGenericList<Token3> value) {
        super(ListKind.FlexWrap, type, value);
    }

    public LeafNode(Token3 type, Token3[] value) {
        super(ListKind.FlexWrap, type, value);
    }

    public static LeafNode createDefault() {
        return new LeafNode(FlexWrap.NOWRAP);
    }

    @Override
    public SegmentContainer<ItemWrapper<FlexWrap>> createEmpty() {
        return new LeafNode();
    }
}
