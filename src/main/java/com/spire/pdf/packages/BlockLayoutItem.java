package com.spire.pdf.packages;

/** A child of a styled block: it lays itself out into the block's body with the export options. */
public interface BlockLayoutItem {

    void layout(BlockElement body, Options3 options, StyledBlock parent);
}
