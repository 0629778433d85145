package com.spire.pdf.packages;

/**
 * How the text of a run is rendered: the kinds a text element and its runs are given. The system's
 * own rendering is the kind the platform factory makes runs with.
 */
public enum Encoding {
    System
}
