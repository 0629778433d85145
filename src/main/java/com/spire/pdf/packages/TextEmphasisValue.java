package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;
import com.spire.ms.System.Collections.Generic.List;

import java.util.Iterator;

/**
 * The text-emphasis shorthand of a style sheet (its case stands between text-decoration-style,
 * {@link TextDecorationStyleValue}, and text-emphasis-color, {@link ShapeSequence2}): the style and the colour
 * of the emphasis marks, in either order. A colour goes to the text-emphasis-color entry, the
 * other values to the text-emphasis-style one ({@link ColorSpaceArray}); the part not given keeps
 * its default.
 */
public class TextEmphasisValue extends AbstractContentNode {
    private TextEmphasisValue() {
    }

    public TextEmphasisValue(Token3 token, IGenericList<Token3> tokens) {
        super(ListKind.TextEmphasisValueKind, token, tokens);
    }

    @Override
    public ItemRegistry newInner() {
        ItemRegistry registry = new ItemRegistry();
        registry.register(ColorSpaceArray.createDefault());
        registry.register(ShapeSequence2.createDefault());
        return registry;
    }

    @Override
    public ItemRegistry mergeWith(IGenericList<Token3> tokens, ItemRegistry registry) {
        if (tokens.size() == 0) {
            try {
                throw new ChainException(getOwner());
            } catch (ChainException e) {
                e.printStackTrace();
            }
        }
        IGenericList<Token3> style = new List<Token3>();
        Iterator iterator = TokenGrouper.group(tokens).iterator();
        while (iterator.hasNext()) {
            IGenericList token = (IGenericList) iterator.next();
            Token3 key = (Token3) token.get_Item(0);
            switch (key.getType()) {
                case 2:
                case 68:
                    registry.register(new ShapeSequence2(getOwner(), token));
                    break;
                default:
                    for (int i = 0; i < token.size(); i++) {
                        style.addItem((Token3) token.get_Item(i));
                    }
            }
        }
        if (style.size() > 0) {
            registry.register(new ColorSpaceArray(getOwner(), style));
        }
        return registry;
    }

    @Override
    public SegmentContainer<ElementType2> createEmpty() {
        return new TextEmphasisValue();
    }
}
