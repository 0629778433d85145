package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

/**
 * The object-position property of a style sheet's declaration (between object-fit,
 * {@link ItemList}, and opacity, {@link ShadingFunction}): kept as the first token it is written
 * with (where the replaced content stands in its box).
 */
public class ObjectPositionValue extends SegmentContainer<BinaryNode> {
    private ObjectPositionValue() {
    }

    public ObjectPositionValue(Token3 token, IGenericList<Token3> tokens) {
        super(ListKind.ObjectPositionValueKind, token, tokens);
    }

    @Override
    public SegmentContainer<BinaryNode> createEmpty() {
        return new ObjectPositionValue();
    }

    @Override
    public BinaryNode buildContent(IGenericList<Token3> tokens) {
        return new BinaryNode(tokens.get_Item(0));
    }
}
