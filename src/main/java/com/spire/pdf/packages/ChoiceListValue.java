package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;
import com.spire.ms.System.Collections.Generic.List;

/**
 * A directive's option list, kept under its kind: the choices its tokens give, none by default.
 */
public class ChoiceListValue extends SegmentContainer<ChoiceItemList> {
    private ChoiceListValue() {
    }

    public ChoiceListValue(Token3 token, IGenericList<Token3> tokens) {
        super(ListKind.OPTIONS, token, tokens);
    }

    @Override
    public SegmentContainer createEmpty() {
        return new ChoiceListValue();
    }

    @Override
    public ChoiceItemList buildContent(IGenericList<Token3> tokens) {
        return new ChoiceItemList(tokens);
    }
}
