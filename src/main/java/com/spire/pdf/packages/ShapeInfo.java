package com.spire.pdf.packages;

/**
 * A floating shape the layout places apart from the text: the graphic element it shows,
 * whether it lies behind the text, whether other shapes may overlap it, whether it is shown,
 * and its position and size (offset, height, x and width) as the layouter measured them.
 */
public class ShapeInfo {
    public final ImageElement element;
    public final boolean visible;

    public ShapeInfo(ImageElement element, boolean behindText, boolean allowOverlap, boolean visible,
            ObjectKeyMap attributes) {
        this.element = element;
        this.visible = visible;
    }
}
