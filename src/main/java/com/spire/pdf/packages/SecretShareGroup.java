/*
 * Group content node that expands one to four tokens into four registry entries of fixed types.
 * newInner gives the four types empty; mergeWith builds each entry from one token, picked by the
 * token count; createEmpty returns a fresh instance through the private constructor.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

public class SecretShareGroup extends AbstractContentNode {
    private SecretShareGroup() {
    }

    /**
     * Registers the node as a GROUP list with the given prefix token and token list.
     */
    public SecretShareGroup(Token3 prefix, IGenericList<Token3> list) {
        super(ListKind.GROUP, prefix, list);
    }

    @Override
    public ItemRegistry newInner() {
        ItemRegistry registry = new ItemRegistry();
        registry.add(ShapeSequence3.empty());
        registry.add(BorderTokenSequence.empty());
        registry.add(BorderTokenGroup.empty());
        registry.add(PolicySequence.empty());
        return registry;
    }

    @Override
    public ItemRegistry mergeWith(IGenericList<Token3> segment, ItemRegistry context) {
        // For empty input the exception here is caught and printed, then the size checks below
        // fall through to the final else, which throws ChainException anyway.
        if (segment.size() == 0) {
            try {
                throw new ChainException(getContext());
            } catch (ChainException e) {
                e.printStackTrace();
            }
        }
        // Entry order is fixed as ShapeSequence3, BorderTokenSequence, BorderTokenGroup,
        // PolicySequence; a single token fills all four.
        if (segment.size() == 1) {
            context.add(new ShapeSequence3(getContext(), new Token3[]{segment.get_Item(0)}));
            context.add(new BorderTokenSequence(getContext(), new Token3[]{segment.get_Item(0)}));
            context.add(new BorderTokenGroup(getContext(), new Token3[]{segment.get_Item(0)}));
            context.add(new PolicySequence(getContext(), new Token3[]{segment.get_Item(0)}));
        } else if (segment.size() == 2) {
            context.add(new ShapeSequence3(getContext(), new Token3[]{segment.get_Item(0)}));
            context.add(new BorderTokenSequence(getContext(), new Token3[]{segment.get_Item(0)}));
            context.add(new BorderTokenGroup(getContext(), new Token3[]{segment.get_Item(1)}));
            context.add(new PolicySequence(getContext(), new Token3[]{segment.get_Item(1)}));
        } else if (segment.size() == 3) {
            context.add(new ShapeSequence3(getContext(), new Token3[]{segment.get_Item(0)}));
            context.add(new BorderTokenSequence(getContext(), new Token3[]{segment.get_Item(2)}));
            context.add(new BorderTokenGroup(getContext(), new Token3[]{segment.get_Item(1)}));
            context.add(new PolicySequence(getContext(), new Token3[]{segment.get_Item(1)}));
        } else if (segment.size() == 4) {
            context.add(new ShapeSequence3(getContext(), new Token3[]{segment.get_Item(0)}));
            context.add(new BorderTokenSequence(getContext(), new Token3[]{segment.get_Item(2)}));
            context.add(new BorderTokenGroup(getContext(), new Token3[]{segment.get_Item(3)}));
            context.add(new PolicySequence(getContext(), new Token3[]{segment.get_Item(1)}));
        } else {
            // Five or more tokens cannot be mapped and throw.
            throw new ChainException(getContext());
        }
        return context;
    }

    @Override
    public SegmentContainer<ElementType2> createEmpty() {
        return new SecretShareGroup();
    }
}
