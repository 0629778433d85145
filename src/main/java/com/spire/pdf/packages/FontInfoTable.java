package com.spire.pdf.packages;

/**
 * A delegate that a named callback runs on a task thread: it is called with the name.
 */
public abstract class FontInfoTable extends AbstractNumber {

    public abstract void handleCallback(String name);
}
