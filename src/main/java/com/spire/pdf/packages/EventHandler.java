package com.spire.pdf.packages;

/** Handles an event a writer raises: the number and the key it comes with. */
public interface EventHandler {

    void handleEvent(BaseWriter writer, int number, String key);
}
