package com.spire.pdf.packages;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Expands a buffered sink to functional parity with <code>OutputStream</code>.
 */
public class OutputStreamAdapter
        extends OutputStream
{

    //
    // Construction
    //

    /**
     * Creates a new adapter.
     *
     * @param out
     *      the sink to write to
     */
    public OutputStreamAdapter(BufferedSink out)
    {
        this.out = out;
    }


    //
    // Closeable and Flushable methods
    //

    @Override
    public void close() throws IOException
    {
        // intentionally does nothing; the sink is not closed
    }

    @Override
    public void flush() throws IOException
    {
       out.flush();
    }


    //
    // Output methods
    //

    @Override
    public void write(int data) throws IOException
    {
        out.write(data);
    }

    @Override
    public void write(byte[] data) throws IOException
    {
        out.write(data);
    }

    @Override
    public void write(byte[] data, int from, int bytes)
            throws IOException
    {
        out.write(data, from, bytes);
    }


    //
    // Fields
    //

    /** Sink to write to. */
    private BufferedSink out;

}
