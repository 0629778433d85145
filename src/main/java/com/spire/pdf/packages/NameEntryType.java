package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

/**
 * The name entry of a table node's style, kept under its kind: the first token it is written
 * with; the empty token where a node gives none.
 */
public class NameEntryType extends SegmentContainer<NameEntryType.Name> {
    /** The name a node's style gives, as the token it is written with. */
    public static class Name extends EntryNode {
        public Name(Token3 token) {
            super(token);
        }
    }

    private NameEntryType() {
    }

    public NameEntryType(Name content) {
        super(ListKind.NAME_ENTRY, content);
    }

    public static NameEntryType create() {
        return new NameEntryType(new Name(Token3.getDefault()));
    }

    @Override
    public SegmentContainer createEmpty() {
        return new NameEntryType();
    }

    @Override
    public Name buildContent(IGenericList<Token3> tokens) {
        return new Name(tokens.get_Item(0));
    }
}
