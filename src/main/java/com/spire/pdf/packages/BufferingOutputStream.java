/*
 * Collects written bytes in a caller-supplied buffer and passes each full buffer to
 * ByteStream2.writeBytes over a DerOutput built on the owner's backing; close sends the unfilled
 * remainder as a trimmed copy and then calls owner.closeStream.
 */
package com.spire.pdf.packages;

import java.io.IOException;
import java.io.OutputStream;

public class BufferingOutputStream extends OutputStream
{
	private byte[] buffer;
    private DerOutput sink;
    private int count;
    public final StreamOwner owner;

    public BufferingOutputStream(StreamOwner handler, byte[] buffer)
    {
    	this.owner = handler;
        this.buffer = buffer;
        this.count = 0;
        this.sink = new DerOutput(this.owner.backing);
    }

	@Override
	public void write(int b) throws IOException {
		// count stays below buffer.length between calls; reaching it empties the buffer at once.
		buffer[count++] = (byte)b;
        if (count == buffer.length)
        {
            ByteStream2.writeBytes(sink, buffer);
            count = 0;
        }
		
	}

	@Override
    public void write(byte[] b, int off, int len) throws IOException
    {
        int nBytes;
        while (len > 0)
        {
            nBytes = Math.min(len, buffer.length - count);
            System.arraycopy(b, off, buffer, count, nBytes);
            count += nBytes;
            // A buffer that is not full means all of len fit, so nothing is left to copy.
            if (count < buffer.length)
            {
                break;
            }
            ByteStream2.writeBytes(sink, buffer);
            count = 0;
            off += nBytes;
            len -= nBytes;
        }
    }    

    @Override
	public void close() throws IOException
    {
        if (count != 0)
        {
            // Copying keeps stale tail bytes of the buffer out of the output.
            byte[] nBuf = new byte[count];
            System.arraycopy(buffer, 0, nBuf, 0, count);
            ByteStream2.writeBytes(sink, nBuf);
        }

        owner.closeStream();
    }
}
