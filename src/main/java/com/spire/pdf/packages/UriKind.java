package com.spire.pdf.packages;

/** The kind of a path value's leading token: a url. */
public enum UriKind {
    Url
}
