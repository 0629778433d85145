package com.spire.pdf.packages;

/**
 * What a group of page content being gathered takes next: nothing more (closed), list items, or
 * blocks.
 */
public enum GroupKind {
    Closed, List, Block
}
