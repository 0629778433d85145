package com.spire.pdf.packages;

/** A handler of the event a switch map raises when its source is bound: told the sender and the event's data. */
public abstract class SourceEventHandler extends PageRenderer<Callback2> {
}
