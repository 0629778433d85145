package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

/**
 * The justify-content property of a style sheet's declaration (between inline-box-align,
 * {@link ItemListBuilder}, and left, {@link KbList}; the flex cases align-content, align-items,
 * align-self, flex and order stand with it): how a flex container spreads its items along its main
 * axis, through {@link JustifyContentHandler}; flex-start by default.
 */
public class JustifyContentValue extends ListBase<JustifyContent> {
    private JustifyContentValue() {
    }

    public JustifyContentValue(Token3 token, IGenericList<Token3> tokens) {
        super(ListKind.JustifyContentValueKind, token, tokens);
    }

    @Override
    public SegmentContainer<ItemWrapper<JustifyContent>> createEmpty() {
        return new JustifyContentValue();
    }
}
