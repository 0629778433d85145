/*
 * Visits draw items, and for each LeveledElement an item carries, sets its attributes' translation
 * from the visitor's owner and scope with 1. The registered table remembers handled elements for
 * the life of this visitor, so an element that is reached again is skipped.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Hashtable;

public class ObjectRegistry extends DrawItemVisitor {
    private Hashtable registered = new Hashtable();

    private void registerDependency(DrawItem obj) {
        if (obj.getElement() instanceof LeveledElement &&
                !registered.containsKey(obj.getElement())) {
            ((LeveledElement) obj.getElement()).getAttributes()
                                       .setTranslation(getOwner(), getScope(), 1);
            registered.addItem(obj.getElement(), null);
        }
    }

    @Override
    public void onEntry(DrawItem obj) {
        // The base class handles the entry first, and only then is the element registered.
        super.onEntry(obj);
        registerDependency(obj);
    }
}
