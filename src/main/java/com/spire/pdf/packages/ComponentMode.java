package com.spire.pdf.packages;

/** How an image stream's components are taken; the parameters start with the default way. */
public enum ComponentMode {
    DEFAULT
}
