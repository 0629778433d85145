package com.spire.pdf.packages;

import java.io.ByteArrayInputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Sizes in DER encodings: how many bytes a length or a tag number takes, and
 * how much a stream can hold at most.
 */
public final class LengthUtils {

    private LengthUtils() {
    }

    /** The bytes that encode the length: one below 128, else one more than its own bytes. */
    public static int lengthOfLength(int length) {
        int size = 1;
        if (length > 127) {
            for (int rest = length; rest != 0; rest >>>= 8) {
                size++;
            }
        }
        return size;
    }

    public static int calculateBodyLength(int length) {
        return lengthOfLength(length);
    }

    public static int computeLength(int length) {
        return lengthOfLength(length);
    }

    public static int encodedLengthOf(int length) {
        return lengthOfLength(length);
    }

    public static int getLengthSize(int length) {
        return lengthOfLength(length);
    }

    public static int lengthFieldSize(int length) {
        return lengthOfLength(length);
    }

    public static int sizeOf(int length) {
        return lengthOfLength(length);
    }

    public static int sizeOfLength(int length) {
        return lengthOfLength(length);
    }

    /** The bytes that encode a tag: one below 31, else one more for each seven bits of the number. */
    public static int tagLength(int tagNo) {
        int size = 1;
        if (tagNo >= 31) {
            for (int rest = tagNo; rest != 0; rest >>>= 7) {
                size++;
            }
        }
        return size;
    }

    /** The most bytes the stream can give. */
    public static int findLimit(InputStream in) {
        if (in instanceof ByteArrayInputStream) {
            return ((ByteArrayInputStream) in).available();
        }
        if (in instanceof FileInputStream) {
            try {
                FileInputStream file = (FileInputStream) in;
                long rest = file.getChannel().size() - file.getChannel().position();
                if (rest < Integer.MAX_VALUE) {
                    return (int) rest;
                }
            } catch (IOException e) {
                // the size is not known; fall back to what memory allows
            }
        }
        long memory = Runtime.getRuntime().maxMemory();
        return memory > Integer.MAX_VALUE ? Integer.MAX_VALUE : (int) memory;
    }
}
