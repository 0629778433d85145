package com.spire.pdf.graphics;

/** Handles the event a layout raises before it lays out content on a page. */
public abstract class BeginPageLayoutEventHandler {

    public abstract void invoke(Object sender, BeginPageLayoutEventArgs args);
}
