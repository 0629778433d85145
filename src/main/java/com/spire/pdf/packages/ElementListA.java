package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

/**
 * The attachment part of the background shorthand ({@link GroupingRuleSet}): whether the
 * background scrolls with the content or stays fixed to the viewport; scroll by default.
 */
public class ElementListA extends SegmentContainer<ItemWrapper<ElementListA.Attachment>> {
    /** The background attachments, as the scroll and fixed keywords name them. */
    public enum Attachment {
        SCROLL, FIXED
    }

    private ElementListA() {
    }

    public ElementListA(Attachment value) {
        super(ListKind.KIND_166, new ItemWrapper<Attachment>(Token3.getDefault(), value));
    }

    public ElementListA(Token3 token, IGenericList<Token3> tokens) {
        super(ListKind.KIND_166, token, tokens);
    }

    public static ElementListA createDefault() {
        return new ElementListA(Attachment.SCROLL);
    }

    @Override
    public SegmentContainer<ItemWrapper<Attachment>> createEmpty() {
        return new ElementListA();
    }

    @Override
    public ItemWrapper<Attachment> buildContent(IGenericList<Token3> tokens) {
        SequenceValidator validator = new SequenceValidator(getSource(), tokens);
        validator.validate();
        setTrailingMark(validator.hasTrailingMark());
        Token3 token = validator.getFirst();
        switch (token.getType()) {
            case 81:
                return new ItemWrapper<Attachment>(token, Attachment.SCROLL);
            case 82:
                return new ItemWrapper<Attachment>(token, Attachment.FIXED);
            default:
                try {
                    throw new ChainException(token);
                } catch (ChainException e) {
                    e.printStackTrace();
                }
                return new ItemWrapper<Attachment>(token, Attachment.SCROLL);
        }
    }
}
