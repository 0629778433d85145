/*
 * An InputStream that writes each byte it hands to the caller into the output as well, so the
 * output ends up with exactly the bytes read. End of stream and zero-length reads write nothing.
 */
package com.spire.pdf.packages;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class TeeInputStream2 extends InputStream {
    private final InputStream input;
    private final OutputStream output;

    public TeeInputStream2(InputStream input, OutputStream output) {
        this.input = input;
        this.output = output;
    }

    public OutputStream getOutput() {
        return output;
    }

    public int read() throws IOException {
        int result = input.read();
        if (result >= 0) {
            output.write(result);
        }
        return result;
    }

    /**
     * Routes through the three-argument read, so each byte is copied once.
     */
    public int read(byte[] buffer) throws IOException {
        return read(buffer, 0, buffer.length);
    }

    public int read(byte[] buffer, int offset, int length) throws IOException {
        int result = input.read(buffer, offset, length);
        if (result > 0) {
            output.write(buffer, offset, result);
        }
        return result;
    }

    /**
     * Closes input before output; if input.close throws, the output stays open.
     */
    public void close() throws IOException {
        input.close();
        output.close();
    }
}
