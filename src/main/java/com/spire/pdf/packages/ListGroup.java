package com.spire.pdf.packages;

/**
 * The items of one list: it takes list items next.
 */
public class ListGroup extends ItemRunGroup {
    @Override
    public GroupKind getGroupKind() {
        return GroupKind.List;
    }
}
