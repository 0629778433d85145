package com.spire.pdf.packages;

/**
 * A run of blocks, or an item that stands alone: it takes blocks next.
 */
public class BlockItemGroup extends ItemRunGroup {
    @Override
    public GroupKind getGroupKind() {
        return GroupKind.Block;
    }
}
