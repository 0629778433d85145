/*
 * A ListBase of NodeType built with ListKind.DEFAULT. createEmpty supplies a bare instance from
 * the private constructor, so the base class can produce empty containers of this same type.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

public class SequenceNode3 extends ListBase<NodeType> {
    /**
     * Starts the list with NodeType.DEFAULT as its head.
     */
    public static SequenceNode3 createDefault() {
        return new SequenceNode3(NodeType.DEFAULT);
    }

    private SequenceNode3() {
    }

    public SequenceNode3(NodeType head) {
        super(ListKind.DEFAULT, head);
    }

    public SequenceNode3(Token3 head,
                         IGenericList<Token3> sublists) {
        super(ListKind.DEFAULT, head, sublists);
    }

    @Override
    public SegmentContainer<ItemWrapper<NodeType>> createEmpty() {
        return new SequenceNode3();
    }

}
