package com.spire.pdf.packages;

/** Thrown when an image refers to a colour component that its frame does not define. */
public class ComponentNotFoundException extends com.spire.ms.System.Exception {

    public ComponentNotFoundException(String message, Throwable innerException) {
        super(message, innerException);
    }
}
