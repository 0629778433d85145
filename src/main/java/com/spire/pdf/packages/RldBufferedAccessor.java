package com.spire.pdf.packages;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

/**
 * Writes decoded image samples to a stream as a PNG image: the header for the size, depth and
 * colour type, an optional ICC profile and palette, the rows (unfiltered, deflated) and the end.
 */
public class RldBufferedAccessor {
    private static final byte[] SIGNATURE = {(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'};
    private static final byte[] PROFILE_NAME = {'I', 'C', 'C'};

    private final InputSource output;
    private int height;

    public RldBufferedAccessor(InputSource output) {
        this.output = output;
    }

    /** Writes the signature and the header: colour type 0 grey, 2 RGB, 3 palette indices. */
    public void begin(int width, int height, int bitDepth, int colorType) {
        this.height = height;
        output.write(SIGNATURE, 0, SIGNATURE.length);
        byte[] header = new byte[13];
        putInt(header, 0, width);
        putInt(header, 4, height);
        header[8] = (byte) bitDepth;
        header[9] = (byte) colorType;
        writeChunk("IHDR", header);
    }

    /** Writes the ICC profile the samples are in. */
    public void setProfile(byte[] profile) {
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        body.write(PROFILE_NAME, 0, PROFILE_NAME.length);
        body.write(0);
        body.write(0);
        byte[] compressed = deflate(profile);
        body.write(compressed, 0, compressed.length);
        writeChunk("iCCP", body.toByteArray());
    }

    /** Writes the palette: red, green and blue bytes of each entry. */
    public void setPalette(byte[] palette) {
        writeChunk("PLTE", palette);
    }

    /** Writes the rows of the image, {@code stride} bytes each. */
    public void writeRows(byte[] data, int stride) {
        writeChunk("IDAT", deflateRows(data, stride, height));
    }

    /** Writes the end of the image. */
    public void finish() {
        writeChunk("IEND", new byte[0]);
    }

    // Each row goes after the "no filter" byte; rows the data falls short of are padded with zeros.
    private static byte[] deflateRows(byte[] data, int stride, int rows) {
        byte[] filtered = new byte[rows * (stride + 1)];
        for (int row = 0; row < rows; row++) {
            int length = Math.max(0, Math.min(stride, data.length - row * stride));
            if (length > 0) {
                System.arraycopy(data, row * stride, filtered, row * (stride + 1) + 1, length);
            }
        }
        return deflate(filtered);
    }

    private static byte[] deflate(byte[] data) {
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        try (DeflaterOutputStream deflater = new DeflaterOutputStream(buffer)) {
            deflater.write(data);
        } catch (IOException e) {
            throw new PdfException(e.getMessage(), e);
        }
        return buffer.toByteArray();
    }

    private void writeChunk(String type, byte[] body) {
        byte[] chunk = new byte[body.length + 12];
        putInt(chunk, 0, body.length);
        for (int i = 0; i < 4; i++) {
            chunk[4 + i] = (byte) type.charAt(i);
        }
        System.arraycopy(body, 0, chunk, 8, body.length);
        CRC32 crc = new CRC32();
        crc.update(chunk, 4, body.length + 4);
        putInt(chunk, body.length + 8, (int) crc.getValue());
        output.write(chunk, 0, chunk.length);
    }

    private static void putInt(byte[] buffer, int offset, int value) {
        buffer[offset] = (byte) (value >>> 24);
        buffer[offset + 1] = (byte) (value >>> 16);
        buffer[offset + 2] = (byte) (value >>> 8);
        buffer[offset + 3] = (byte) value;
    }
}
