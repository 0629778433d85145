/*
 * Builds the parts of a shorthand style value from its tokens. newInner seeds a registry with one
 * default of each of three part types, and mergeWith groups the tokens and registers one part per
 * group, choosing the type from the group's first token. createEmpty returns a blank instance made
 * with the private constructor.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

import java.util.Iterator;

/**
 * The outline shorthand of a style sheet's declaration (its case follows orphans and comes before
 * outline-color, -offset, -style and -width), read as the border-left shorthand
 * ({@link ExpressionGroup}) is: each part of the value, by its token, sets the outline width
 * ({@link ExpressionNode3}), colour or invert ({@link PathBuilder}) or style ({@link TaggedItemList}).
 */
public class OutlineValue extends AbstractContentNode {
    private OutlineValue() {
    }

    public OutlineValue(Token3 token, IGenericList<Token3> tokens) {
        super(ListKind.OutlineValueKind, token, tokens);
    }

    @Override
    public ItemRegistry newInner() {
        ItemRegistry registry = new ItemRegistry();
        registry.register(ExpressionNode3.createDefault());
        registry.register(PathBuilder.createDefault());
        registry.register(TaggedItemList.create());
        return registry;
    }

    @Override
    public ItemRegistry mergeWith(IGenericList<Token3> tokens, ItemRegistry registry) {
        // An empty token list is only reported, by printing a ChainException's stack trace;
        // nothing is thrown and the method goes on to return the registry.
        if (tokens.size() == 0) {
            try {
                throw new ChainException(getOwner());
            } catch (ChainException e) {
                e.printStackTrace();
            }
        }

        // Each group is a raw list, and only its first token decides which part type takes the
        // whole group.
        Iterator iterator = TokenGrouper.group(tokens).iterator();
        while (iterator.hasNext()) {
            IGenericList token = (IGenericList) iterator.next();
            Token3 key = (Token3) token.get_Item(0);
            switch (key.getType()) {
                case 52:
                case 53:
                case 54:
                case 51:
                case 55:
                case 56:
                case 57:
                case 58:
                case 85:
                case 86:
                case 87:
                    // For example, a group whose first token has type 54 becomes a single
                    // ExpressionNode3 holding all of that group's tokens.
                    registry.register(new ExpressionNode3(getOwner(), token));
                    break;
                case 2:
                case 68:
                case 178:
                    registry.register(new PathBuilder(getOwner(), token));
                    break;
                case 70:
                case 88:
                case 89:
                case 90:
                case 91:
                case 92:
                case 93:
                case 94:
                case 95:
                case 96:
                    registry.register(new TaggedItemList(getOwner(), token));
                    break;
                // A first token that matches no case prints a stack trace naming that token. That
                // group is skipped, and the later groups are still read.
                default:
                    try {
                        throw new ChainException(key);
                    } catch (ChainException e) {
                        e.printStackTrace();
                    }
            }
        }

        // The same registry that was passed in is returned, now holding the added parts.
        return registry;
    }

    @Override
    public SegmentContainer<ElementType2> createEmpty() {
        return new OutlineValue();
    }
}
