package com.spire.pdf.packages;

/**
 * Thrown when an item of a store can't be read or written.
 */
public class StoreItemException extends RuntimeException {
}
