package com.spire.pdf.packages;

import java.io.IOException;
import java.io.OutputStream;

/**
 * An output stream that puts each byte written to it through an initialised buffered cipher and
 * writes what comes out to the stream beneath; closing it finishes the cipher's last block.
 */
public class EncryptingOutputStream extends OutputStream {
    private final OutputStream out;
    private final BufferedCipherBase cipher;
    private final byte[] single = new byte[1];

    public EncryptingOutputStream(OutputStream out, BufferedCipherBase cipher) {
        this.out = out;
        this.cipher = cipher;
    }

    @Override
    public void write(int b) throws IOException {
        this.single[0] = (byte) b;
        write(this.single, 0, 1);
    }

    @Override
    public void write(byte[] bytes, int offset, int length) throws IOException {
        byte[] result = new byte[Math.max(0, this.cipher.getLastBlockOffset(length))];
        int count = this.cipher.processBytes(bytes, offset, length, result, 0);
        if (count > 0) {
            this.out.write(result, 0, count);
        }
    }

    @Override
    public void flush() throws IOException {
        this.out.flush();
    }

    @Override
    public void close() throws IOException {
        byte[] result = new byte[this.cipher.getOutputSize(0)];
        try {
            int count = this.cipher.doFinal(result, 0);
            if (count > 0) {
                this.out.write(result, 0, count);
            }
        } catch (PdfException8 e) {
            throw new IOException(e.getMessage(), e);
        }
        this.out.close();
    }
}
