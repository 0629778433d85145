package com.spire.pdf.packages;

/** The base of the data an event carries; the events that pass it carry no data of their own. */
public class EventArgs extends Callback2 {
}
