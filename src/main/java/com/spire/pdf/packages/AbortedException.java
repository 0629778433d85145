package com.spire.pdf.packages;

/**
 * Thrown when a socket operation is aborted because the socket was closed.
 */
public class AbortedException extends RuntimeException {
}
