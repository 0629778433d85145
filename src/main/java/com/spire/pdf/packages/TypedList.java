/*
 * A segment container whose list kind is always AUTO_LENGTH and whose content is an AutoLength.
 * createDefault starts from AutoLength.createAuto, and createEmpty gives a bare instance.
 * buildContent runs a SequenceValidator over the child tokens and wraps its first result.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

public class TypedList
        extends SegmentContainer<AutoLength> {
    private TypedList() {
    }

    public TypedList(AutoLength content) {
        super(ListKind.AUTO_LENGTH, content);
    }

    public TypedList(Token3 token, IGenericList<Token3> children) {
        super(ListKind.AUTO_LENGTH, token, children);
    }

    public static TypedList createDefault() {
        return new TypedList(AutoLength.createAuto());
    }

    @Override
    public SegmentContainer<AutoLength> createEmpty() {
        return new TypedList();
    }

    @Override
    public AutoLength buildContent(IGenericList<Token3> children) {
        SequenceValidator parser = new SequenceValidator(getListKind(), children);
        return new AutoLength(parser.getFirst());
    }
}
