/*
 * Output item that holds two byte arrays, kept as given, and writes the header and then the body
 * to the stream; the base is built with null.
 */
package com.spire.pdf.packages;

import java.io.IOException;
import java.io.OutputStream;

public class RawContent extends OutputBase
{
    public final byte[] header;
    public final byte[] body;

    public RawContent(byte[] dictionary, byte[] stream){
        super(null);
        this.header = dictionary;
        this.body = stream;
    }

    @Override
    public void writeTo(OutputStream output) throws IOException
    {
        output.write(header);
        output.write(body);
    }
}
