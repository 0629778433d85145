package com.spire.pdf.packages;

/**
 * Thrown when a key is not in the collection it is looked up in.
 */
public class KeyNotFoundException2 extends RuntimeException {

    public KeyNotFoundException2(String message) {
        super(message);
    }
}
