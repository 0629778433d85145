package com.spire.pdf.packages;

/** The shape of a chart's user shape anchor ({@link ItemSpec}): drawn by a render visitor, in its box. */
public interface ItemShape extends LayoutRendererElement {
    /** The box the shape is drawn in. */
    ItemBox getBounds();
}
