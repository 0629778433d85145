package com.spire.pdf.lists;

import com.spire.pdf.packages.ListItemPageRef;

/** Handles the event a list raises when it has laid out one of its items. */
public abstract class EndItemLayoutEventHandler {

    public abstract void invoke(Object sender, ListItemPageRef args);
}
