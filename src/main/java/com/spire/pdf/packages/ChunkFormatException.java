package com.spire.pdf.packages;

/** Thrown when an image chunk's data does not have the form its type requires. */
public class ChunkFormatException extends com.spire.ms.System.Exception {

    public ChunkFormatException(String message, Throwable innerException) {
        super(message, innerException);
    }
}
