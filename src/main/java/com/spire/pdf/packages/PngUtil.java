package com.spire.pdf.packages;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.zip.DataFormatException;
import java.util.zip.Deflater;
import java.util.zip.Inflater;

/**
 * Helpers for PNG chunks: the property bits in a chunk type's letter case, Latin-1 names,
 * zlib packing of chunk data and flag tests.
 */
public final class PngUtil {

    private PngUtil() {
    }

    /** Whether all the given bits are set in the mask. */
    public static boolean hasBits(int mask, int bits) {
        return (mask & bits) == bits;
    }

    /** A chunk that must be understood: its type's first letter is upper case. */
    public static boolean isCritical(String type) {
        return Character.isUpperCase(type.charAt(0));
    }

    /** A chunk outside the standard: its type's second letter is lower case. */
    public static boolean isPrivate(String type) {
        return Character.isLowerCase(type.charAt(1));
    }

    /** A chunk an editor may copy unchanged: its type's fourth letter is lower case. */
    public static boolean isSafeToCopy(String type) {
        return Character.isLowerCase(type.charAt(3));
    }

    /** Whether the chunk keeps its text compressed. */
    public static boolean isCompressedChunk(RegisteredElement chunk) {
        return chunk instanceof UnicodeStringObject;
    }

    public static byte[] toLatin1Bytes(String text) {
        return text.getBytes(StandardCharsets.ISO_8859_1);
    }

    public static String toLatin1String(byte[] bytes) {
        return new String(bytes, StandardCharsets.ISO_8859_1);
    }

    /** The index of the first zero byte, or -1 where there is none. */
    public static int indexOfZeroByte(byte[] bytes) {
        for (int i = 0; i < bytes.length; i++) {
            if (bytes[i] == 0) {
                return i;
            }
        }
        return -1;
    }

    /** Compresses the bytes with zlib, or inflates them when compress is false. */
    public static byte[] zlibTransformAll(byte[] data, boolean compress) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        if (compress) {
            Deflater deflater = new Deflater();
            deflater.setInput(data);
            deflater.finish();
            while (!deflater.finished()) {
                out.write(buffer, 0, deflater.deflate(buffer));
            }
            deflater.end();
        } else {
            Inflater inflater = new Inflater();
            inflater.setInput(data);
            try {
                while (!inflater.finished()) {
                    int n = inflater.inflate(buffer);
                    if (n == 0 && (inflater.needsInput() || inflater.needsDictionary())) {
                        break;
                    }
                    out.write(buffer, 0, n);
                }
            } catch (DataFormatException e) {
                throw new IllegalArgumentException(e.getMessage(), e);
            } finally {
                inflater.end();
            }
        }
        return out.toByteArray();
    }
}
