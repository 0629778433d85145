/*
 * Groups child elements under a scale factor and replays them to a ContentHandler2 between begin
 * and end calls.
 */
package com.spire.pdf.packages;

import java.util.Iterator;

public class ScaledGroup extends ElementList3 {

    private float scale;

    public ScaledGroup(float scale) {
        this.scale = scale;
    }

    @Override
    public void accept(ContentHandler2 handler) {
        // Scale and attributes go first, then the children in iteration order, and
        // endScaledElement closes, so handlers see a balanced pair around the children.
        handler.beginElement(scale, this.getAttributes());
        Iterator it = this.iterator();
        while (it.hasNext()) {
            ElementList3 el = (ElementList3) it.next();
            el.accept(handler);
        }
        handler.endScaledElement();
    }

    @Override
    public void addChild(ElementList3 elment) {
        // Only FloatContainer children are accepted. Anything else throws IllegalArgumentException
        // before it reaches the list.
        if (!(elment instanceof FloatContainer)) {
            throw new IllegalArgumentException(GroupStrings.decodeString(""));
        }
        super.addChild(elment);
    }

    @Override
    public void remove() {

    }
}
