package com.spire.pdf.packages;

/**
 * A floating shape the layout places apart from the text: the graphic element it shows,
 * whether it lies behind the text, whether other shapes may overlap it, whether it is shown,
 * and its position and size (offset, height, x and width) as the layouter measured them.
 * Walked, it hands the picture to the content handler at that position and size.
 */
public class ShapeInfo extends ElementList3 {
    public final ImageElement element;
    public final boolean visible;
    private final boolean behindText;
    private final boolean allowOverlap;

    public ShapeInfo(ImageElement element, boolean behindText, boolean allowOverlap, boolean visible,
            ObjectKeyMap attributes) {
        super(attributes);
        this.element = element;
        this.visible = visible;
        this.behindText = behindText;
        this.allowOverlap = allowOverlap;
    }

    @Override
    public void writeTo(ContentHandler2 handler) {
        ObjectKeyMap attributes = getAttributes();
        handler.addImage(new Point4((Float) attributes.get(AttrKey.X), (Float) attributes.get(AttrKey.OffsetY)),
                new SizeVector((Float) attributes.get(AttrKey.Width), (Float) attributes.get(AttrKey.Height)),
                element.getData(), behindText, allowOverlap, visible, attributes);
    }
}
