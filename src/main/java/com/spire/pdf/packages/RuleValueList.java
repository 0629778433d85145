package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

/**
 * The float property of a style sheet's declaration (the case after flex-wrap, {@link LeafNode}):
 * left, right or none, through {@link FloatConverter}; none by default.
 */
public class RuleValueList extends ListBase<FloatKind> {
    private RuleValueList() {
    }

    public RuleValueList(Token3 token, IGenericList<Token3> tokens) {
        super(ListKind.RuleValueListKind, token, tokens);
    }

    @Override
    public SegmentContainer<ItemWrapper<FloatKind>> createEmpty() {
        return new RuleValueList();
    }
}
