package com.spire.pdf.packages;

import java.io.IOException;

/**
 * The signature a GIF file opens with, "GIF87a" or "GIF89a", and the reading of the first bytes
 * of an image reader's input without moving it on.
 */
public final class ImageSignature {
    public static final ImageSignature PRIMARY_SIGNATURE = new ImageSignature(new byte[] { 'G', 'I', 'F', '8', '9', 'a' });
    public static final ImageSignature ALTERNATE_SIGNATURE = new ImageSignature(new byte[] { 'G', 'I', 'F', '8', '7', 'a' });

    private final byte[] signature;

    public ImageSignature(byte[] signature) {
        this.signature = signature;
    }

    /** Whether the header starts with this signature. */
    public boolean matches(byte[] header) {
        if (header == null || header.length < signature.length) {
            return false;
        }
        for (int i = 0; i < signature.length; i++) {
            if (header[i] != signature[i]) {
                return false;
            }
        }
        return true;
    }

    /**
     * The first count bytes of the input (fewer where it is shorter), read from where it stands
     * and then given back; null for an input of another kind.
     */
    public static byte[] readHeader(Object source, int count) throws IOException {
        byte[] header = new byte[count];
        int read = 0;
        if (source instanceof DataInput) {
            DataInput input = (DataInput) source;
            input.pushMark();
            try {
                int n;
                while (read < count && (n = input.read(header, read, count - read)) > 0) {
                    read += n;
                }
            } finally {
                input.popMark();
            }
        } else if (source instanceof InputSource) {
            InputSource input = (InputSource) source;
            long position = input.getPosition();
            int n;
            while (read < count && (n = input.read(header, read, count - read)) > 0) {
                read += n;
            }
            input.setPosition(position);
        } else {
            return null;
        }
        if (read < count) {
            byte[] shorter = new byte[read];
            System.arraycopy(header, 0, shorter, 0, read);
            return shorter;
        }
        return header;
    }
}
