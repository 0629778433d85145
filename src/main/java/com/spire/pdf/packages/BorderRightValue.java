/*
 * Reads the border-right shorthand into a registry of the right side's values: newInner seeds one
 * default per value, then mergeWith registers a value parsed from each token group, picked by that
 * group's first token type.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

import java.util.Iterator;

/**
 * The border-right shorthand of a style sheet: the width, colour and style of the box's right border,
 * in any order, as {@link ExpressionGroup} reads the left one; each part goes to the right side's
 * own value ({@link ObjectParser3}, {@link PathNodeList}, {@link PolicySequence}), the parts not given keep their defaults.
 */
public class BorderRightValue extends AbstractContentNode {
    /**
     * Only createEmpty calls this constructor, to get a blank instance of the same type.
     */
    private BorderRightValue() {
    }

    public BorderRightValue(Token3 token, IGenericList<Token3> tokens) {
        super(ListKind.BorderRightValueKind, token, tokens);
    }

    @Override
    public ItemRegistry newInner() {
        // One default entry for each of the three side values, so a part the shorthand leaves out
        // still has an entry.
        ItemRegistry registry = new ItemRegistry();
        registry.register(ObjectParser3.createDefault());
        registry.register(PathNodeList.empty());
        registry.register(PolicySequence.empty());
        return registry;
    }

    @Override
    public ItemRegistry mergeWith(IGenericList<Token3> tokens, ItemRegistry registry) {
        // An empty token list is reported by printing a ChainException built for the owner; the
        // method does not stop and goes on to the grouping.
        if (tokens.size() == 0) {
            try {
                throw new ChainException(getOwner());
            } catch (ChainException e) {
                e.printStackTrace();
            }
        }
        // TokenGrouper splits the tokens into groups; each group is handed whole, with the owner,
        // to the constructor of the value it selects.
        Iterator iterator = TokenGrouper.group(tokens).iterator();
        while (iterator.hasNext()) {
            IGenericList token = (IGenericList) iterator.next();
            Token3 key = (Token3) token.get_Item(0);
            // The first token's type decides the target: the codes listed first go to
            // ObjectParser3, 2 and 68 to PathNodeList, and the last block to PolicySequence.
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
                    registry.register(new ObjectParser3(getOwner(), token));
                    break;
                case 2:
                case 68:
                    registry.register(new PathNodeList(getOwner(), token));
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
                    registry.register(new PolicySequence(getOwner(), token));
                    break;
                // A group whose first token type matches no case is reported through a printed
                // ChainException for that token and is not registered.
                default:
                    try {
                        throw new ChainException(key);
                    } catch (ChainException e) {
                        e.printStackTrace();
                    }
            }
        }
        return registry;
    }

    @Override
    public SegmentContainer<ElementType2> createEmpty() {
        return new BorderRightValue();
    }
}
