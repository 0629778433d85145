package com.spire.pdf.packages;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;

/**
 * Concatenates a list of byte array chunks.
 */

public class ByteArrayConcatenator extends ChunkBase {

    public final ArrayList chcks;

    public ByteArrayConcatenator(int size, ArrayList infos) {
        super(size);
        this.chcks = infos;
    }

    /**
     * Concatenates the chunks without length bytes.
     *
     * @return the chunks joined into one byte array.
     */
    public byte[] toBytes() throws IOException {

        return this.concatChunks(false);
    }

    /**
     * Joins the chunks; with include_start, every chunk after the first is
     * preceded by a single byte holding its length.
     */
    public byte[] concatChunks(boolean include_start) throws IOException {

        ByteArrayOutputStream baos = new ByteArrayOutputStream();

        for (int i = 0; i < this.chcks.size(); i++) {

            byte[] chunk = (byte[]) this.chcks.get(i);

            if (include_start) {
                if (i > 0) {
                    baos.write(chunk.length);
                }
            }

            baos.write(chunk);
        }

        return baos.toByteArray();
    }
}
