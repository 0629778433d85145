package com.spire.pdf.packages;

/** The kind of a path value: a url, or none. */
public enum UriKind {
    Url,
    NONE
}
