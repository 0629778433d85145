package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;
import com.spire.ms.System.Collections.Generic.List;

/**
 * The animation shorthand of a style sheet's declaration (its case follows align-self,
 * {@link ObjectSequence}, and comes before the animation longhands), read as the other shorthands
 * are: each part of the value, by what it is, sets one longhand - the first time the duration
 * ({@link ArrayValue}) and the second the delay ({@link ElementSequence3}), a direction keyword
 * {@link AnimationDirectionValue}, a fill mode {@link AnimationFillModeValue}, a number or infinite the iteration count
 * ({@link AnimationIterationCountValue}), running or paused the play state ({@link AnimationPlayStateValue}), a timing keyword or
 * function {@link TypeListPackage}, and anything else the name ({@link ShapeCollection}).
 */
public class AnimationValue extends AbstractContentNode {
    private AnimationValue() {
    }

    public AnimationValue(Token3 token, IGenericList<Token3> tokens) {
        super(ListKind.AnimationValueKind, token, tokens);
    }

    @Override
    public ItemRegistry newInner() {
        ItemRegistry registry = new ItemRegistry();
        registry.add(ElementSequence3.createDefault());
        registry.add(AnimationDirectionValue.createDefault());
        registry.add(ArrayValue.createDefault());
        registry.add(AnimationFillModeValue.createDefault());
        registry.add(AnimationIterationCountValue.createDefault());
        registry.add(ShapeCollection.createDefault());
        registry.add(AnimationPlayStateValue.createDefault());
        registry.add(TypeListPackage.createDefault());
        return registry;
    }

    @Override
    public ItemRegistry mergeWith(IGenericList<Token3> tokens, ItemRegistry registry) {
        if (tokens.size() == 0) {
            throw new ChainException(getOwner());
        }
        boolean durationSet = false;
        for (int i = 0; i < tokens.size(); i++) {
            Token3 token = tokens.get_Item(i);
            List<Token3> part = new List<Token3>();
            part.add(token);
            String text = token.getText() == null ? "" : token.getText().trim().toLowerCase();
            if (isTime(text)) {
                if (!durationSet) {
                    registry.add(new ArrayValue(getOwner(), part));
                    durationSet = true;
                } else {
                    registry.add(new ElementSequence3(getOwner(), part));
                }
            } else if (text.equals("normal") || text.equals("reverse") || text.equals("alternate")
                    || text.equals("alternate-reverse")) {
                registry.add(new AnimationDirectionValue(getOwner(), part));
            } else if (text.equals("none") || text.equals("forwards") || text.equals("backwards")
                    || text.equals("both")) {
                registry.add(new AnimationFillModeValue(getOwner(), part));
            } else if (text.equals("infinite") || isNumber(text)) {
                registry.add(new AnimationIterationCountValue(getOwner(), part));
            } else if (text.equals("running") || text.equals("paused")) {
                registry.add(new AnimationPlayStateValue(getOwner(), part));
            } else if (text.equals("ease") || text.equals("linear") || text.equals("ease-in")
                    || text.equals("ease-out") || text.equals("ease-in-out") || text.equals("step-start")
                    || text.equals("step-end") || text.startsWith("cubic-bezier") || text.startsWith("steps")) {
                registry.add(new TypeListPackage(getOwner(), part));
            } else {
                registry.add(new ShapeCollection(getOwner(), part));
            }
        }
        return registry;
    }

    /** Whether the text is a time: a number with the unit s or ms. */
    private static boolean isTime(String text) {
        if (text.endsWith("ms")) {
            return isNumber(text.substring(0, text.length() - 2));
        }
        return text.endsWith("s") && isNumber(text.substring(0, text.length() - 1));
    }

    private static boolean isNumber(String text) {
        if (text.length() == 0) {
            return false;
        }
        try {
            Float.parseFloat(text);
            return true;
        } catch (RuntimeException e) {
            return false;
        }
    }

    @Override
    public SegmentContainer<ElementType2> createEmpty() {
        return new AnimationValue();
    }
}
