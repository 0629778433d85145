package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

/**
 * A style sheet property that {@link ComponentFactory} reads by its place in the property-name
 * order of its cases, between {@link BaseTypeValue} and {@link PathSegmentList}, most likely content (it comes before the counter properties, and takes the sheet it is declared in). Its value is kept
 * as the token it is written with, as the neighbouring values keep theirs; the empty token where
 * a declaration gives none.
 */
public class IrisValue extends SegmentContainer<BinaryNode> {
    private Options sheet;

    private IrisValue() {
    }

    public IrisValue(Token3 token, IGenericList<Token3> tokens, Options sheet) {
        super(ListKind.IrisValueKind, token, tokens);
        this.sheet = sheet;
    }

    @Override
    public SegmentContainer createEmpty() {
        return new IrisValue();
    }

    @Override
    public BinaryNode buildContent(IGenericList<Token3> tokens) {
        return new BinaryNode(tokens.get_Item(0));
    }
}
