package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

/**
 * The left property of a style sheet's declaration (between justify-content and letter-spacing;
 * NameParser gives it, as top, right and bottom, the default auto for positioned boxes): auto or
 * a length, read as top ({@link TermBuilder}) is.
 */
public class KbList extends TermBuilder {
    private KbList(AutoValueNode value) {
        super(value);
    }

    public KbList(Token3 token, IGenericList<Token3> tokens) {
        super(token, tokens);
        setListKind(ListKind.KbListKind);
    }

    @Override
    public SegmentContainer<AutoValueNode> createEmpty() {
        return new KbList((AutoValueNode) null);
    }
}
