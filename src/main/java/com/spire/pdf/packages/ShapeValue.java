package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;
import com.spire.ms.System.Collections.Generic.List;

/**
 * The value of a shape-list style property ({@link PdfShapeList}, {@link ShapeCollection5}): the
 * tokens it is written as, the first of them standing for the whole. The default value stands
 * for a property that is not written.
 */
public class ShapeValue extends EntryNode {
    private final IGenericList<Token3> tokens;

    public ShapeValue(IGenericList<Token3> tokens) {
        super(tokens.size() > 0 ? tokens.get_Item(0) : Token3.defaultToken());
        this.tokens = tokens;
    }

    public ShapeValue(Token3 token) {
        super(token);
        this.tokens = new List<Token3>();
        this.tokens.addItem(token);
    }

    /** The value as the token standing for the whole (the first one written). */
    public Token getValue() {
        return new Token(getToken());
    }

    public static ShapeValue createDefault() {
        return new ShapeValue(Token3.defaultToken());
    }
}
