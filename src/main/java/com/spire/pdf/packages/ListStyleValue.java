package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

/**
 * The list-style shorthand of a style sheet's declaration (its case follows line-stacking-strategy,
 * {@link OperatorGroup}, and comes before list-style-image, -position and -type): each part of the
 * value sets the marker image ({@link ListStyleImageValue}, a url()), its position ({@link ListStylePositionValue},
 * inside or outside) or its type ({@link ListStyleTypeValue}, none among them), as their converters read it.
 */
public class ListStyleValue extends AbstractContentNode {
    private ListStyleValue() {
    }

    public ListStyleValue(Token3 token, IGenericList<Token3> tokens) {
        super(ListKind.ListStyleValueKind, token, tokens);
    }

    @Override
    public ItemRegistry newInner() {
        ItemRegistry registry = new ItemRegistry();
        registry.register(ListStyleImageValue.createDefault());
        registry.register(ListStylePositionValue.createDefault());
        registry.register(ListStyleTypeValue.createDefault());
        return registry;
    }

    @Override
    public ItemRegistry mergeWith(IGenericList<Token3> tokens, ItemRegistry registry) {
        if (tokens.size() == 0) {
            throw new ChainException(getOwner());
        }
        for (int i = 0; i < tokens.size(); i++) {
            Token3 token = tokens.get_Item(i);
            Token3[] part = new Token3[]{token};
            if (token.getType() == 69) {
                registry.register(new ListStyleImageValue(getOwner(), part));
            } else if (new IntParser<ListStyleType>().tryParse(token, new ListStyleType[1])) {
                registry.register(new ListStyleTypeValue(getOwner(), part));
            } else if (new IntParser<ListStylePositionKind>().tryParse(token, new ListStylePositionKind[1])) {
                registry.register(new ListStylePositionValue(getOwner(), part));
            } else {
                try {
                    throw new ChainException(token);
                } catch (ChainException e) {
                    e.printStackTrace();
                }
            }
        }
        return registry;
    }

    @Override
    public SegmentContainer<ElementType2> createEmpty() {
        return new ListStyleValue();
    }
}
