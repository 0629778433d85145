package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

/**
 * The list-style shorthand of a style sheet's declaration (its case follows line-stacking-strategy,
 * {@link OperatorGroup}, and comes before list-style-image, -position and -type): each part of the
 * value sets the marker image ({@link OrchidValue}, a url()), its position ({@link PepperValue},
 * inside or outside) or its type ({@link QuillValue}, none among them), as their converters read it.
 */
public class NectarValue extends AbstractContentNode {
    private NectarValue() {
    }

    public NectarValue(Token3 token, IGenericList<Token3> tokens) {
        super(ListKind.NectarValueKind, token, tokens);
    }

    @Override
    public ItemRegistry newInner() {
        ItemRegistry registry = new ItemRegistry();
        registry.register(OrchidValue.createDefault());
        registry.register(PepperValue.createDefault());
        registry.register(QuillValue.createDefault());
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
                registry.register(new OrchidValue(getOwner(), part));
            } else if (new IntParser<ListStyleType>().tryParse(token, new ListStyleType[1])) {
                registry.register(new QuillValue(getOwner(), part));
            } else if (new IntParser<ListStylePositionKind>().tryParse(token, new ListStylePositionKind[1])) {
                registry.register(new PepperValue(getOwner(), part));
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
        return new NectarValue();
    }
}
