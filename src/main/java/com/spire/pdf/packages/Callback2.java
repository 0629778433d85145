package com.spire.pdf.packages;

/**
 * The base of the data that an event hands to its handlers; EMPTY is the event that carries
 * none.
 */
public class Callback2 {
    public static final Callback2 EMPTY = new Callback2();

    public Callback2() {
    }
}
