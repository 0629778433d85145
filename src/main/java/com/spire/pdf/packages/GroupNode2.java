/*
 * Group node in an element tree. accept brackets its children's visits between beginGroup, which
 * receives the attributes and rectangle state, and endGroup, so a visitor sees nested groups as
 * matched begin and end pairs.
 */
package com.spire.pdf.packages;

import java.util.Iterator;

public class GroupNode2 extends ElementList3 {

    private PdfRectangle2 state = PdfRectangle2.EMPTY_RECT.Clone();

    public GroupNode2(ObjectKeyMap attributes) {
        super(attributes);
    }

    @Override
    public void accept(ContentHandler2 visitor) {
        visitor.beginGroup(getAttributes(), getState());
        Iterator it = iterator();
        while (it.hasNext()) {
            ((ElementList3) it.next()).accept(visitor);
        }
        visitor.endGroup();
    }

    public void setState(PdfRectangle2 state) {
        this.state = state;
    }

    public PdfRectangle2 getState() {
        return this.state;
    }

    @Override
    public void remove() {

    }
}
