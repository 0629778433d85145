package com.spire.pdf.packages;

/**
 * The request methods a web request can use.
 */
public enum HttpMethod {
    GET, POST
}
