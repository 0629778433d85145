/*
 * Abstract source whose subclasses read from an input stream, list their entries, or return the
 * next object; the last two may throw WrappedException6.
 */
package com.spire.pdf.packages;

import java.io.InputStream;
import java.util.Collection;

public abstract class DataSource3 {
    public abstract void readFrom(InputStream input);

    public abstract Collection listEntries() throws WrappedException6;

    public abstract Object readNext() throws WrappedException6;
}
