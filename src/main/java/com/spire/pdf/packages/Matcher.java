package com.spire.pdf.packages;

// A selector: it tells whether an object (a certificate, a key and value, ...) matches it, and
// copies itself.
public interface Matcher {

    boolean matches(Object obj);

    Object deepClone();
}
