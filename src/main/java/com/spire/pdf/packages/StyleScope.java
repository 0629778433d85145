package com.spire.pdf.packages;

import java.util.Iterator;

/**
 * A laid-out block whose attributes (its style) apply to all it holds: its walk opens a style
 * set with them, walks the children, and closes the set.
 */
public class StyleScope extends ElementList3 {

    public StyleScope(ObjectKeyMap attributes) {
        super(attributes);
    }

    @Override
    public void accept(ContentHandler2 handler) {
        handler.beginStyleSet(getAttributes());
        Iterator it = iterator();
        while (it.hasNext()) {
            ((ElementList3) it.next()).accept(handler);
        }
        handler.endStyleSet();
    }
}
