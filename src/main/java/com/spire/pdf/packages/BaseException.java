package com.spire.pdf.packages;

/** The base of the library's unchecked exceptions: it carries its message. */
public class BaseException extends RuntimeException {

    public BaseException(String message) {
        super(message);
    }
}
