/*
 * Adapts a decryption cipher to the stream filter interface. filter wraps a source stream in
 * CipherInput, which decrypts the bytes as they are read. decodeParams selects the cipher: a
 * BufferedCipherBase is used as a buffered block cipher, and any other value must be a
 * StreamCipher. getParameters returns the dictionary given to the constructor.
 */
package com.spire.pdf.packages;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public class InputFilter implements StreamFilter
{
    public final FilterParams parameters;
    
    public final NameValuePair2 dictionary;
    
    public final Object decodeParams;
    
    public InputFilter(FilterParams parameters, NameValuePair2 dictionary, Object decodeParams) {
        this.parameters = parameters;
        this.dictionary = dictionary;
        this.decodeParams = decodeParams;
    }
    
    @Override
    public NameValuePair2 getParameters() {
        return dictionary;
    }

    @Override
    public InputStream filter(InputStream source) {
        if (decodeParams instanceof BufferedCipherBase) {
            return new CipherInput(source, (BufferedCipherBase) decodeParams, null);
        }
        else {
            return new CipherInput(source, null, (StreamCipher) decodeParams);
        }
    }

    /**
     * The source decrypted as it is read, by a buffered block cipher (its last block given at the
     * end of the source) or by a stream cipher (byte for byte).
     */
    private static final class CipherInput extends FilterInputStream {
        private final BufferedCipherBase blockCipher;
        private final StreamCipher streamCipher;
        /**
         * Ciphertext is pulled from the source in chunks of up to 512 bytes.
         */
        private final byte[] inBuffer = new byte[512];
        /**
         * Holds the plaintext of the latest chunk. It starts empty, so the first read calls
         * fillBuffer.
         */
        private byte[] outBuffer = new byte[0];
        /**
         * readPos up to bufferLength is the unread part of outBuffer.
         */
        private int readPos;
        private int bufferLength;
        /**
         * Set once the source reports end of stream, so the final block is produced at most once.
         */
        private boolean finished;

        CipherInput(InputStream in, BufferedCipherBase blockCipher, StreamCipher streamCipher) {
            super(in);
            this.blockCipher = blockCipher;
            this.streamCipher = streamCipher;
        }

        /**
         * Refills outBuffer with the next decrypted bytes and returns their count, or -1 at the
         * end. It loops because a block cipher can return 0 bytes for a chunk and hold that input
         * for later. At the end of the source, whatever doFinal yields is the last data.
         */
        private int fillBuffer() throws IOException {
            readPos = 0;
            bufferLength = 0;
            while (bufferLength == 0) {
                if (finished) {
                    return -1;
                }
                int read = in.read(inBuffer);
                if (read == -1) {
                    finished = true;
                    if (blockCipher != null) {
                        // getOutputSize(0) sizes the buffer for what the cipher still holds. A
                        // failure in doFinal surfaces as an IOException that keeps the cause.
                        outBuffer = new byte[blockCipher.getOutputSize(0)];
                        try {
                            bufferLength = blockCipher.doFinal(outBuffer, 0);
                        } catch (Exception e) {
                            throw new IOException("cannot finish the decryption: " + e.getMessage(), e);
                        }
                    }
                    return bufferLength == 0 ? -1 : bufferLength;
                }
                if (blockCipher != null) {
                    outBuffer = new byte[blockCipher.getLastBlockOffset(read)];
                    bufferLength = blockCipher.processBytes(inBuffer, 0, read, outBuffer, 0);
                } else {
                    outBuffer = new byte[read];
                    // The output buffer is as long as the chunk just read.
                    bufferLength = streamCipher.processBytes(inBuffer, 0, read, outBuffer, 0);
                }
            }
            return bufferLength;
        }

        @Override
        public int read() throws IOException {
            // The buffer is refilled only once it is used up. The & 0xFF returns bytes as 0..255,
            // so -1 stays reserved for end of stream.
            if (readPos >= bufferLength && fillBuffer() < 0) {
                return -1;
            }
            return outBuffer[readPos++] & 0xFF;
        }

        @Override
        public int read(byte[] b, int off, int len) throws IOException {
            // Returns at most what remains in the current buffer; asking for 100 with 30 unread
            // gives 30, so callers must loop to get more.
            if (readPos >= bufferLength && fillBuffer() < 0) {
                return -1;
            }
            int count = Math.min(len, bufferLength - readPos);
            System.arraycopy(outBuffer, readPos, b, off, count);
            readPos += count;
            return count;
        }

        @Override
        public long skip(long n) throws IOException {
            long skipped = 0;
            while (skipped < n && read() >= 0) {
                skipped++;
            }
            return skipped;
        }

        @Override
        public int available() {
            return bufferLength - readPos;
        }

        @Override
        public boolean markSupported() {
            return false;
        }
    }
}
