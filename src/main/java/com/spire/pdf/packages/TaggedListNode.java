/*
 * List node over TokenContent whose constructors all pass ListKind.DEFAULT_KIND to
 * SegmentContainer.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

public class TaggedListNode extends SegmentContainer<TokenContent> {
    private TaggedListNode() {
    }

    private TaggedListNode(TokenContent kind) {
        super(ListKind.DEFAULT_KIND, kind);
    }

    public TaggedListNode(Token3 name, IGenericList<Token3> value) {
        super(ListKind.DEFAULT_KIND, name, value);
    }

    /**
     * Builds a node around TokenContent.createEmpty(), unlike createEmpty, which uses the
     * no-argument constructor.
     */
    public static TaggedListNode createEmpty8() {
        TokenContent n = TokenContent.createEmpty();
        return new TaggedListNode(n);
    }

    @Override
    public SegmentContainer<TokenContent> createEmpty() {
        return new TaggedListNode();
    }

    /**
     * Checks the tokens against this node's kind with a SequenceValidator and wraps its first
     * element in new TokenContent.
     */
    @Override
    public TokenContent buildContent(IGenericList<Token3> tokens) {
        SequenceValidator pair = new SequenceValidator(getKind(), tokens);
        TokenContent kind = new TokenContent(pair.getFirst());
        return kind;
    }
}
