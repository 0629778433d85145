package com.spire.pdf.tables;

/** Handles the event a table raises before it lays out one of its rows. */
public abstract class BeginRowLayoutEventHandler {

    public abstract void invoke(Object sender, BeginRowLayoutEventArgs args);
}
