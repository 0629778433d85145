/*
 * Builds item-list segments of kind ITEM_LIST whose content is an IndexSpecifier. create starts
 * from IndexSpecifier.ofLast(), and createEmpty supplies a blank instance through the private
 * constructor. buildContent checks the tokens against the current context and keeps only the first
 * element that the validator reports.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

public class ItemListBuilder extends SegmentContainer<IndexSpecifier> {
    private ItemListBuilder() {}

    public ItemListBuilder(IndexSpecifier content) {
        super(ListKind.ITEM_LIST, content);
    }

    public ItemListBuilder(Token3 openBracket, IGenericList<Token3> closeBracket) {
        super(ListKind.ITEM_LIST, openBracket, closeBracket);
    }

    public static ItemListBuilder create() {
        return new ItemListBuilder(IndexSpecifier.ofLast());
    }

    @Override
    public SegmentContainer<IndexSpecifier> createEmpty() {
        return new ItemListBuilder();
    }

    @Override
    public IndexSpecifier buildContent(IGenericList<Token3> tokens) {
        SequenceValidator validator = new SequenceValidator(getContext(), tokens);
        return new IndexSpecifier(validator.getFirst());
    }
}
