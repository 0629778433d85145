package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

/**
 * The left property of a style sheet's declaration (between justify-content and letter-spacing;
 * NameParser gives it, as top, right and bottom, the default auto for positioned boxes): auto or
 * a length, read as top ({@link TermBuilder}) is.
 */
public class KbList extends SegmentContainer<AutoValueNode> {
    private KbList() {
    }

    public KbList(Token3 token, IGenericList<Token3> tokens) {
        super(ListKind.KbListKind, token, tokens);
    }

    @Override
    public SegmentContainer<AutoValueNode> createEmpty() {
        return new KbList();
    }

    @Override
    public AutoValueNode buildContent(IGenericList<Token3> tokens) {
        SequenceValidator validator = new SequenceValidator(this.getKind(), tokens);
        validator.validate();
        this.setTrailingMark(validator.hasTrailingMark());

        Token3 token = validator.getFirst();
        if (token.getType() == 97) {
            return new AutoValueNode(token);
        }
        SizedFont[] length = new SizedFont[1];
        if (!new LengthParser().parse(token, length)) {
            try {
                throw new ChainException(token);
            } catch (ChainException e) {
                e.printStackTrace();
            }
        }
        return new AutoValueNode(token, length[0]);
    }
}
