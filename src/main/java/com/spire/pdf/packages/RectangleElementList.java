/*
 * Element group that wraps the visit of its children in a rectangular region built from its
 * properties.
 */
package com.spire.pdf.packages;

import java.util.Iterator;

public class RectangleElementList extends ElementList3 {

    private RectF2 rect;

    public RectangleElementList(ObjectKeyMap properties) {
        super(properties);
        // Each of X, TOP, Width and Height must be present as a Float. A missing one throws
        // NullPointerException and another type throws ClassCastException.
        rect = new RectF2(((Float) properties.get(AttrKey.X)).floatValue(),
                ((Float) properties.get(AttrKey.TOP)).floatValue(),
                ((Float) properties.get(AttrKey.Width)).floatValue(),
                ((Float) properties.get(AttrKey.Height)).floatValue());
    }

    @Override
    public void visit(ContentHandler2 handler) {
        // Children are visited between beginRegion and endRegion, so every handler call they make
        // comes between the two.
        handler.beginRegion(rect);
        Iterator itor = iterator();
        while (itor.hasNext()) {
            ElementList3 content = (ElementList3) itor.next();
            content.accept(handler);
        }
        handler.endRegion();
    }

    @Override
    public void remove() {
    }
}
