package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

/**
 * The animation-timing-function property of a style sheet's declaration (the last animation
 * part, before azimuth, {@link ArcPath}): kept, as the other animation parts are, as the token it is
 * written with (a timing keyword or function).
 */
public class TypeListPackage extends SegmentContainer<BinaryNode> {
    private TypeListPackage() {
    }

    public TypeListPackage(BinaryNode content) {
        super(ListKind.TypeListPackageKind, content);
    }

    public TypeListPackage(Token3 token, IGenericList<Token3> tokens) {
        super(ListKind.TypeListPackageKind, token, tokens);
    }

    public static TypeListPackage createDefault() {
        return new TypeListPackage(BinaryNode.createDefault());
    }

    @Override
    public SegmentContainer<BinaryNode> createEmpty() {
        return new TypeListPackage();
    }

    @Override
    public BinaryNode buildContent(IGenericList<Token3> tokens) {
        return new BinaryNode(tokens.get_Item(0));
    }
}
