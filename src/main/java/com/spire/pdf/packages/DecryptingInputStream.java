package com.spire.pdf.packages;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.GeneralSecurityException;

import javax.crypto.Cipher;

public class DecryptingInputStream extends FilterInputStream {

    /**
     * The cipher used to decrypt the contents of the wrapped input
     * stream.
     */
    private final Cipher cipher;

    /**
     * A buffer for decrypted data read from <code>in</code>.
     */
    private byte[] outBuffer;

    /**
     * The buffer for encrypted data read from <code>in</code>.
     */
    private final byte[] inBuffer = new byte[512];

    /**
     * The position in <code>outBuffer</code> at which data can be fetched.
     */
    private int readPos;

    /**
     * The number of valid bytes in <code>outBuffer</code>.
     */
    private int bufferLength;

    /**
     * State flag: if <code>true</code>, the cipher has been finished.
     */
    private boolean finished = false;

    public DecryptingInputStream(InputStream in, Cipher cipher) {
        super(in);
        this.cipher = cipher;
    }

    private byte[] finishCipher() throws CipherStreamException {
        try {
            finished = true;
            return cipher.doFinal();
        } catch (GeneralSecurityException e) {
            throw new CipherStreamException( StringHolder . decodeValue( "" ) , e);
        }
    }

    private int fillBuffer() throws IOException {
        if (finished) {
            return -1;
        }
        readPos = 0;
        bufferLength = 0;

        while (bufferLength == 0) {
            int read = in.read(inBuffer);
            if (read == -1) {
                outBuffer = finishCipher();

                if (outBuffer == null || outBuffer.length == 0) {
                    return -1;
                } else {
                    // doFinal() succeeded
                    bufferLength = outBuffer.length;
                    return bufferLength;
                }
            } else {    // read successfully
                outBuffer = cipher.update(inBuffer, 0, read);
                if (outBuffer != null) {
                    bufferLength = outBuffer.length;
                }
            }
        }
        return bufferLength;
    }

    @Override
    public int available() throws IOException {
        return bufferLength - readPos;
    }

    @Override
    public void close() throws IOException {
        try {
            in.close();
        } finally {
            if (!finished) {
                finishCipher(); // Return values not interesting.
            }
        }
        readPos = 0;
        bufferLength = 0;
    }

    @Override
    public void mark(int readLimit) {
        // Marking is not supported.
    }

    @Override
    public boolean markSupported() {
        return false;
    }

    @Override
    public int read() throws IOException {
        if (readPos >= bufferLength) {
            if (fillBuffer() < 0) {
                return -1;
            }
        }
        return outBuffer[readPos++] & 0xFF;
    }

    @Override
    public int read(byte[] buffer, int offset, int length) throws IOException {
        if (readPos >= bufferLength) {
            if (fillBuffer() < 0) {
                return -1;
            }
        }
        int toCopy = Math.min(length, available());
        System.arraycopy(outBuffer, readPos, buffer, offset, toCopy);
        readPos += toCopy;
        return toCopy;
    }

    @Override
    public void reset() throws IOException {
        // Resetting is not supported.
    }

    @Override
    public long skip(long n) throws IOException {
        if (n <= 0) {
            return 0L;
        }
        int toSkip = (int) Math.min(n, available());
        readPos += toSkip;
        return toSkip;
    }
}
