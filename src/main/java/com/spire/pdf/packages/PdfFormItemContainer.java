package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;

/**
 * A text frame of a drawing being laid out: its child items, its bounds and width, how its text is
 * aligned across and down, the content it belongs to and the item as a shape.
 */
public interface PdfFormItemContainer {
    ArrayList getChildren();

    Bounds getBounds();

    double getWidth();

    CellType getBorderStyle();

    VerticalPosition getBorderSide();

    PdfFormItemContent getParentItem();

    PathItem asPath();
}
