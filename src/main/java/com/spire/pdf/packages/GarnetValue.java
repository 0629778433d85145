package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

/**
 * The object-position property of a style sheet's declaration (between object-fit,
 * {@link ItemList}, and opacity, {@link ShadingFunction}): kept as the first token it is written
 * with (where the replaced content stands in its box).
 */
public class GarnetValue extends SegmentContainer<BinaryNode> {
    private GarnetValue() {
    }

    public GarnetValue(Token3 token, IGenericList<Token3> tokens) {
        super(ListKind.GarnetValueKind, token, tokens);
    }

    @Override
    public SegmentContainer<BinaryNode> createEmpty() {
        return new GarnetValue();
    }

    @Override
    public BinaryNode buildContent(IGenericList<Token3> tokens) {
        return new BinaryNode(tokens.get_Item(0));
    }
}
