package com.spire.pdf.packages;

/**
 * The security handlers a document's encryption dictionary names as its filter.
 */
public enum SecurityHandlerType {
    Standard;

    /** The name the encryption dictionary gives the handler. */
    public String getName() {
        return name();
    }
}
