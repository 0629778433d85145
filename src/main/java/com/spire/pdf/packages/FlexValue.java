package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

/**
 * The flex shorthand of a style sheet's declaration (its case follows fit-position,
 * {@link PdfArrayCollection}, and comes before flex-basis, {@link GeometryCollection}): none (0 0
 * auto), auto (1 1 auto), or up to two numbers, the grow ({@link PathCollection}) and shrink
 * ({@link FlexShrinkValue}) factors, and a basis; what is left out takes the shorthand's own values
 * (1, 1 and 0).
 */
public class FlexValue extends AbstractContentNode {
    private FlexValue() {
    }

    public FlexValue(Token3 token, IGenericList<Token3> tokens) {
        super(ListKind.FlexValueKind, token, tokens);
    }

    @Override
    public ItemRegistry newInner() {
        ItemRegistry registry = new ItemRegistry();
        registry.add(PathCollection.createDefault());
        registry.add(FlexShrinkValue.createDefault());
        registry.add(GeometryCollection.createDefault());
        return registry;
    }

    @Override
    public ItemRegistry mergeWith(IGenericList<Token3> tokens, ItemRegistry registry) {
        if (tokens.size() == 0) {
            throw new ChainException(getOwner());
        }
        Token3 first = tokens.get_Item(0);
        Object position = first.getPosition();
        Token3 grow = null;
        Token3 shrink = null;
        Token3 basis = null;
        if (tokens.size() == 1 && (first.getType() == 70 || first.getType() == 97)) {
            String factor = first.getType() == 70 ? "0" : "1";
            grow = new Token3(factor, first.getType(), position);
            shrink = new Token3(factor, first.getType(), position);
            basis = new Token3("auto", 97, position);
        } else {
            for (int i = 0; i < tokens.size(); i++) {
                Token3 token = tokens.get_Item(i);
                if (isNumber(token) && grow == null) {
                    grow = token;
                } else if (isNumber(token) && shrink == null && basis == null) {
                    shrink = token;
                } else if (basis == null) {
                    basis = token;
                } else {
                    try {
                        throw new ChainException(token);
                    } catch (ChainException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        registry.add(new PathCollection(getOwner(), new Token3[]{grow != null ? grow : new Token3("1", first.getType(), position)}));
        registry.add(new FlexShrinkValue(getOwner(), new Token3[]{shrink != null ? shrink : new Token3("1", first.getType(), position)}));
        registry.add(new GeometryCollection(getOwner(), new Token3[]{basis != null ? basis : new Token3("0", first.getType(), position)}));
        return registry;
    }

    /** Whether the token is a number without a unit (a factor, not a basis). */
    private static boolean isNumber(Token3 token) {
        try {
            Float.parseFloat(token.getText().trim());
            return true;
        } catch (RuntimeException e) {
            return false;
        }
    }

    @Override
    public SegmentContainer<ElementType2> createEmpty() {
        return new FlexValue();
    }
}
