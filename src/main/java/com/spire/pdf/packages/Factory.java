package com.spire.pdf.packages;

/** Makes a new object each time it is asked. */
public interface Factory {

    Object create() throws Exception;
}
