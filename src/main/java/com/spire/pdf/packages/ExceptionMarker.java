package com.spire.pdf.packages;

/** An exception that wraps the one that caused it. */
public interface ExceptionMarker {

    Throwable getCause();
}
