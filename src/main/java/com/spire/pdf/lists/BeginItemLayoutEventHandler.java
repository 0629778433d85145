package com.spire.pdf.lists;

import com.spire.pdf.packages.ListItemContext;

/** Handles the event a list raises before it lays out one of its items. */
public abstract class BeginItemLayoutEventHandler {

    public abstract void invoke(Object sender, ListItemContext args);
}
