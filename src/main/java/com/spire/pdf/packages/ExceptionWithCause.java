package com.spire.pdf.packages;

/** An exception that carries the one that caused it. */
public interface ExceptionWithCause {

    Throwable getCause();
}
