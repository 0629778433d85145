/*
 * Builds and reads the body of a PNG iTXt chunk: the keyword in Latin-1 and a zero, a compression
 * flag byte and method byte, the language tag in ASCII and the translated keyword in UTF-8, each
 * ended by a zero, then the UTF-8 text, deflated when the flag is set. getRecord writes that
 * layout into a new record; readFrom splits a record on the same zeros and stores keyword and text
 * through setEntry; copyFrom takes every field of another entry. The keyword and text live in the
 * base class, the other four fields here.
 */
package com.spire.pdf.packages;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.zip.DataFormatException;
import java.util.zip.Deflater;
import java.util.zip.Inflater;

/**
 * The PNG international text chunk (iTXt): a keyword and its UTF-8 text, which may be
 * compressed, with the language the text is in and the keyword translated into it.
 */
public class InternationalTextEntry extends DocumentInfo2 {
    public static final String TYPE = "iTXt";

    /**
     * Set only by readFrom and copyFrom; when true, getRecord deflates the text.
     */
    private boolean compressed;
    /**
     * Kept as the byte read and written back unchanged; the text is deflated whatever its value.
     */
    private int compressionMethod;
    private String languageTag = "";
    private String translatedKeyword = "";

    public InternationalTextEntry(ImageLayout layout) {
        super(TYPE, layout);
    }

    /** Sets the language tag the text is given under, as the metadata keys it. */
    public void setKey(String languageTag) {
        // Sets the language tag, not the keyword.
        this.languageTag = languageTag;
    }

    /** Whether the text is compressed. */
    public boolean isFlagged() {
        return this.compressed;
    }

    /** The compression method (0, deflate). */
    public int getReservedByte() {
        return this.compressionMethod;
    }

    /** The language tag. */
    public String getPayload() {
        return this.languageTag;
    }

    /** The keyword translated into the language. */
    public String getExtra() {
        return this.translatedKeyword;
    }

    @Override
    public ChecksumBlock getRecord() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // A null keyword writes nothing, leaving the field empty before its zero.
        writeText(out, getKey(), StandardCharsets.ISO_8859_1);
        out.write(0);
        out.write(this.compressed ? 1 : 0);
        // Only the low 8 bits are written.
        out.write(this.compressionMethod);
        writeText(out, this.languageTag, StandardCharsets.US_ASCII);
        out.write(0);
        writeText(out, this.translatedKeyword, StandardCharsets.UTF_8);
        out.write(0);
        // A null text is written as an empty one, compressed too if flagged.
        byte[] text = getValue() == null ? new byte[0] : getValue().getBytes(StandardCharsets.UTF_8);
        if (this.compressed) {
            text = deflate(text);
        }
        out.write(text, 0, text.length);
        byte[] data = out.toByteArray();
        // The body is copied into the record's data from its start.
        ChecksumBlock record = newRecord(data.length, true);
        System.arraycopy(data, 0, record.data, 0, data.length);
        return record;
    }

    @Override
    public void readFrom(ChecksumBlock record) {
        byte[] data = record.data;
        int length = record.length;
        // The first zero ends the keyword; indexOfZero throws if there is none.
        int end = indexOfZero(data, 0, length);
        String key = new String(data, 0, end, StandardCharsets.ISO_8859_1);
        // Any nonzero flag byte counts as compressed.
        this.compressed = data[end + 1] != 0;
        this.compressionMethod = data[end + 2] & 0xFF;
        int start = end + 3;
        end = indexOfZero(data, start, length);
        this.languageTag = new String(data, start, end - start, StandardCharsets.US_ASCII);
        start = end + 1;
        end = indexOfZero(data, start, length);
        this.translatedKeyword = new String(data, start, end - start, StandardCharsets.UTF_8);
        start = end + 1;
        // The text runs to record.length, the limit every search here also keeps, not to the end
        // of the array.
        byte[] text = new byte[length - start];
        System.arraycopy(data, start, text, 0, text.length);
        if (this.compressed) {
            text = inflate(text);
        }
        setEntry(key, new String(text, StandardCharsets.UTF_8));
    }

    @Override
    public void copyFrom(RegisteredElement property) {
        // Throws ClassCastException for any other kind of element.
        InternationalTextEntry other = (InternationalTextEntry) property;
        setEntry(other.getKey(), other.getValue());
        this.compressed = other.compressed;
        this.compressionMethod = other.compressionMethod;
        this.languageTag = other.languageTag;
        this.translatedKeyword = other.translatedKeyword;
    }

    private static void writeText(ByteArrayOutputStream out, String text, java.nio.charset.Charset charset) {
        if (text != null) {
            byte[] bytes = text.getBytes(charset);
            out.write(bytes, 0, bytes.length);
        }
    }

    private static int indexOfZero(byte[] data, int from, int length) {
        // Searches from 'from' up to but not including length.
        for (int i = from; i < length; i++) {
            if (data[i] == 0) {
                return i;
            }
        }
        throw new PdfRuntimeException5("iTXt: field not terminated");
    }

    static byte[] deflate(byte[] data) {
        // The default Deflater writes the zlib stream that PNG's compression method 0 names.
        Deflater deflater = new Deflater();
        deflater.setInput(data);
        // finish lets deflate drain all input, so the loop ends once the stream is complete.
        deflater.finish();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        while (!deflater.finished()) {
            int n = deflater.deflate(buffer);
            out.write(buffer, 0, n);
        }
        // Frees the native compressor at once rather than at collection.
        deflater.end();
        return out.toByteArray();
    }

    static byte[] inflate(byte[] data) {
        Inflater inflater = new Inflater();
        inflater.setInput(data);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        try {
            while (!inflater.finished()) {
                int n = inflater.inflate(buffer);
                // No output while wanting input or a dictionary means the stream stopped short;
                // without this break the loop would never end, and the text read so far is
                // returned.
                if (n == 0 && (inflater.needsInput() || inflater.needsDictionary())) {
                    break;
                }
                out.write(buffer, 0, n);
            }
        } catch (DataFormatException e) {
            throw new PdfRuntimeException5("iTXt: bad compressed text: " + e.getMessage());
        } finally {
            // Runs on success and on failure, so the native inflater is always freed.
            inflater.end();
        }
        return out.toByteArray();
    }
}
