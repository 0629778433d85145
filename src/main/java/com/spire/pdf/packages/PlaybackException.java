package com.spire.pdf.packages;

/**
 * An error found while playing back recorded drawing.
 */
public class PlaybackException extends RuntimeException {

    public PlaybackException(String message) {
        super(message);
    }
}
