/*
 * Base for objects that write themselves to an output stream; toString shows only the runtime
 * class name in brackets.
 */
package com.spire.pdf.packages;

import java.io.IOException;
import java.io.OutputStream;

public abstract class Writable2
{
    public abstract void writeTo(OutputStream os) throws IOException;

    @Override
    public String toString()
    {
        return "[" + getClass().getName() + "]";
    }

}
