/*
 * Fixes ListBase to ObjectItem elements under ListKind.OBJECT_ITEM. createDefault seeds a list
 * with ObjectItem.DEFAULT, while createEmpty returns an instance built by the private constructor,
 * which passes no kind and no items.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

/**
 * Typed list of ObjectItem values.
 */
public class ElementList2 extends ListBase<ObjectItem> {
    public ElementList2(ObjectItem first) {
        super(ListKind.OBJECT_ITEM, first);
    }

    public ElementList2(Token3 token, IGenericList<Token3> tokens) {
        super(ListKind.OBJECT_ITEM, token, tokens);
    }

    private ElementList2() {
    }

    public static ElementList2 createDefault() {
        return new ElementList2(ObjectItem.DEFAULT);
    }

    @Override
    public SegmentContainer<ItemWrapper<ObjectItem>> createEmpty() {
        return new ElementList2();
    }
}
