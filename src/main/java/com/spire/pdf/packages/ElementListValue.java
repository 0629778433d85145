package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

import java.util.ArrayList;
import java.util.List;

/**
 * The value of a style entry that lists elements: the tokens it was written as, in order; its
 * text is theirs, one after the other.
 */
public class ElementListValue extends Content {
    private final List<Token3> tokens = new ArrayList<Token3>();

    public ElementListValue() {
        super(Token3.getDefault());
    }

    public ElementListValue(IGenericList<Token3> tokens) {
        super(tokens.size() > 0 ? tokens.get_Item(0) : Token3.getDefault());
        for (int i = 0; i < tokens.size(); i++) {
            this.tokens.add(tokens.get_Item(i));
        }
    }

    /** The value with no elements. */
    public static ElementListValue createDefault() {
        return new ElementListValue();
    }

    @Override
    public String getText() {
        StringBuilder builder = new StringBuilder();
        for (Token3 token : this.tokens) {
            builder.append(token.getText());
        }
        return builder.toString();
    }
}
