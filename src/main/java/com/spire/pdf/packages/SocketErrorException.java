package com.spire.pdf.packages;

/**
 * Thrown when a socket operation fails; carries the socket error code.
 */
public class SocketErrorException extends RuntimeException {
    public SocketErrorException(int errorCode) {
        super(String.valueOf(errorCode));
    }
}
