/*
 * Base for blocks whose payload is a raw byte array, either read from a stream for the declared
 * length or taken from a given array, with a bounded dump of its bytes.
 */
package com.spire.pdf.packages;

import java.io.IOException;
import java.io.InputStream;
import java.io.PrintWriter;

public abstract class ByteArrayBlock extends BlockBase {
	// 块的字节数据
    public final byte[] data;

    public ByteArrayBlock(int integrity, int length, InputStream bytes) throws CodecException, IOException {
            super(integrity, length);
            data = readBytes(LabelDecoder.decodeString(""), length, bytes, MessageDecoder.decodeString(""));
    }

    /**
     * The array is kept by reference, so later changes by the caller show in data; its size
     * becomes the block length.
     */
    public ByteArrayBlock(int integrity, byte[] data) throws CodecException, IOException {
            super(integrity, data.length);
            this.data = data;
    }

    @Override
    public void dump(final PrintWriter writer) {
            dumpRange(writer, 0);
    }

    /**
     * Writes one entry per byte from blockStart on, stopping after 50 entries or at the array's
     * end; with 120 bytes and blockStart 100, only 20 entries are written.
     */
    public void dumpRange(final PrintWriter writer, final int blockStart) {
            final int maxChars = 50;
            int charsWritten = 0;
            int i = 0;
            
            while (charsWritten < maxChars && (i + blockStart) < data.length) {
                    dumpEntry(writer, "\t" + (i + blockStart), data[i + blockStart]);
                    charsWritten++;
                    i++;
            }
    }
}
