/*
 * Wraps a BlockCipher as an OutputStream. Every written byte or slice is handed straight to the
 * cipher's update, and toByteArray collects the result through doFinal into an array sized by
 * getOutputSize.
 */
package com.spire.pdf.packages;

import java.io.IOException;
import java.io.OutputStream;

public class BufferOutputStream extends OutputStream {

    private BlockCipher buffer;
    public final StreamOwner owner;

public BufferOutputStream(StreamOwner owner, BlockCipher buffer) {this.owner = owner;
        this.buffer = buffer;
        }

        /**
         * The array length comes from getOutputSize before doFinal writes into it from offset 0.
         * Each call finalizes the cipher again.
         */
        public byte[] toByteArray() {
        byte[] data = new byte[buffer.getOutputSize()];

        buffer.doFinal(data, 0);

        return data;
    }

    @Override
    public  void write(int b) throws IOException {
        buffer.update((byte) b);

    }

    /**
     * Routes the whole array through the slice overload, so both array forms reach the same update
     * call.
     */
    @Override
    public  void write(byte[] data) throws IOException {
        write(data, 0, data.length);
    }

    @Override
    public  void write(byte[] data, int offset, int length) throws IOException {
        buffer.update(data, offset, length);
    }
}
