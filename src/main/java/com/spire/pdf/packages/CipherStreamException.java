package com.spire.pdf.packages;

import java.io.IOException;

/** Thrown by a cipher stream when the cipher fails to finish the data. */
public class CipherStreamException extends IOException {
    private static final long serialVersionUID = 1L;

    public CipherStreamException(String message, Throwable cause) {
        super(message, cause);
    }
}
