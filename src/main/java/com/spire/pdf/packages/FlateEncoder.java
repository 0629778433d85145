package com.spire.pdf.packages;

import com.spire.pdf.PdfCompressionLevel;

import java.io.ByteArrayOutputStream;
import java.util.zip.DataFormatException;
import java.util.zip.Deflater;
import java.util.zip.Inflater;

/**
 * The FlateDecode stream filter: zlib (deflate) compression of stream data, at the level that
 * the document's compression level gives. Decoding keeps what inflates from data that ends
 * early or is damaged, as readers of such streams do.
 */
public class FlateEncoder implements PdfFilter {
    private final PdfCompressionLevel level;

    public FlateEncoder() {
        this(PdfCompressionLevel.Normal);
    }

    public FlateEncoder(PdfCompressionLevel level) {
        this.level = level;
    }

    private int deflaterLevel() {
        return this.level == PdfCompressionLevel.None ? Deflater.NO_COMPRESSION : Deflater.DEFAULT_COMPRESSION;
    }

    @Override
    public byte[] encodeBytes(byte[] input) {
        Deflater deflater = new Deflater(deflaterLevel());
        try {
            deflater.setInput(input);
            deflater.finish();
            ByteArrayOutputStream out = new ByteArrayOutputStream(Math.max(64, input.length / 2));
            byte[] buffer = new byte[8192];
            while (!deflater.finished()) {
                int n = deflater.deflate(buffer);
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        } finally {
            deflater.end();
        }
    }

    @Override
    public byte[] decodeBytes(byte[] input) {
        // past a zlib header the body is inflated bare: a wrong Adler-32 check would throw away the last bytes
        int header = input.length > 2 && (input[0] & 0x0F) == 8 && (input[1] & 0x20) == 0
                && ((input[0] & 0xFF) << 8 | (input[1] & 0xFF)) % 31 == 0 ? 2 : 0;
        Inflater inflater = new Inflater(true);
        ByteArrayOutputStream out = new ByteArrayOutputStream(Math.max(64, input.length * 2));
        try {
            inflater.setInput(input, header, input.length - header);
            byte[] buffer = new byte[8192];
            while (!inflater.finished()) {
                int n = inflater.inflate(buffer);
                if (n == 0) {
                    if (inflater.needsInput() || inflater.needsDictionary()) {
                        break;
                    }
                    continue;
                }
                out.write(buffer, 0, n);
            }
        } catch (DataFormatException e) {
            // damaged data: what inflated before the fault is kept
        } finally {
            inflater.end();
        }
        return out.toByteArray();
    }

    /** Compresses the text's bytes (UTF-8, as the other filters take text). */
    @Override
    public byte[] encodeString(String text) {
        return encodeBytes(CodePageEncoding.utf8Bom().encodeString(text));
    }

    /** Inflates the text's bytes (UTF-8, as the other filters take text). */
    @Override
    public byte[] decodeString(String text) {
        return decodeBytes(CodePageEncoding.utf8Bom().encodeString(text));
    }

    @Override
    public InputSource decodeStream(InputSource stream) {
        byte[] decoded = decodeBytes(readAll(stream));
        ByteArrayStream result = new ByteArrayStream();
        result.write(decoded, 0, decoded.length);
        return result;
    }

    @Override
    public InputSource encodeStream(InputSource stream) {
        return new ByteArrayStream(encodeBytes(readAll(stream)));
    }

    /** Inflates the whole of the stream into a new memory stream. */
    public InputSource decode(InputSource stream) {
        return decodeStream(stream);
    }

    private static byte[] readAll(InputSource stream) {
        byte[] bytes = new byte[(int) stream.getSize()];
        stream.setPosition(0L);
        int done = 0;
        while (done < bytes.length) {
            int n = stream.read(bytes, done, bytes.length - done);
            if (n <= 0) {
                break;
            }
            done += n;
        }
        return bytes;
    }

    @Override
    public String getFilterName() {
        return "FlateDecode";
    }

    @Override
    public FilterType getFilterType() {
        return FilterType.FLATE;
    }
}
