package com.spire.pdf.packages;

import java.util.Iterator;
import java.util.List;

/** The listener a widget's change event sets on its owner: hands each change on to the event's handlers. */
public class OwnerListener extends PageRenderer<Callback2> {
    public final CollectionEvent owner;

    public OwnerListener(CollectionEvent owner) {
        this.owner = owner;
    }

    @Override
    public void dispatch(Object sender, Callback2 args) {
        Iterator i = ((List) CollectionEvent.getItems(this.owner)).iterator();
        while (i.hasNext()) {
            ((PageRenderer) i.next()).dispatch(sender, args);
        }
    }
}
