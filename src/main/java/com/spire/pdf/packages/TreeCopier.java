/*
 * Builds a TreeCopier from an ElementList3 by taking its attributes, appending each element of the
 * list as a chunk, and then removing COPY_EXCLUDED from the result's attributes.
 */
package com.spire.pdf.packages;

import java.util.Iterator;

public class TreeCopier extends GroupNode2 {
    private int counter = 0;

    public TreeCopier(ObjectKeyMap attributes) {
        super(attributes);
    }

    public static TreeCopier fromIterable(final ElementList3 line) {
        TreeCopier tc = new TreeCopier(line.getAttributes());

        Iterator it = line.iterator();
        while (it.hasNext()) {
            // Every element must be an ElementList3; any other type throws ClassCastException.
            ElementList3 chunk = (ElementList3) it.next();
            tc.append(chunk);
        }

        if (tc.getAttributes().containsKey(AttrKey.COPY_EXCLUDED)) {
            tc.getAttributes().remove(AttrKey.COPY_EXCLUDED);
        }
        return tc;
    }
}
