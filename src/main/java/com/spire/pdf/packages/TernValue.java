package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

/**
 * The src descriptor of a font face rule (the last case, after z-index, {@link StorkValue}, as
 * NameParser registers "src" last): where the face's data is found, the url(), format() and local()
 * parts of the list kept as the tokens they are written with.
 */
public class TernValue extends SegmentContainer<NodeList> {
    private TernValue() {
    }

    public TernValue(NodeList content) {
        super(ListKind.TernValueKind, content);
    }

    public TernValue(Token3 token, IGenericList<Token3> tokens) {
        super(ListKind.TernValueKind, token, tokens);
    }

    /** The source where a face gives none: no parts. */
    public static TernValue createDefault() {
        return new TernValue(NodeList.createDefault());
    }

    @Override
    public SegmentContainer<NodeList> createEmpty() {
        return new TernValue();
    }

    @Override
    public NodeList buildContent(IGenericList<Token3> tokens) {
        return new NodeList(tokens);
    }
}
