package com.spire.ms.System.Collections.Generic;

import com.spire.ms.System.Exception;

/**
 * Thrown when a key that a collection is asked for is not in it.
 */
public class KeyNotFoundException extends Exception {
    public KeyNotFoundException() {
        super();
    }

    public KeyNotFoundException(String message) {
        super(message);
    }
}
