package com.spire.pdf.packages;

/**
 * Makes the request for an address whose scheme (or prefix) it is registered under with
 * {@link WebRequest#registerPrefix}.
 */
public interface WebRequestCreator {

    WebRequest create(ContentStream5 uri);
}
