package com.spire.pdf.packages;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * A parser of a constructed OCTET STRING (of indefinite or definite length): its contents are
 * the contents of the octet strings it is made of, one after another, read as one stream or
 * loaded whole as the octet string.
 */
public class OctetStringParser implements Asn1Encodable, Countable, StreamEntry {

    private final ObjectStreamReader reader;

    public OctetStringParser(ObjectStreamReader reader) {
        this.reader = reader;
    }

    /** The contents of the octet string, as a stream that runs through its parts in order. */
    public InputStream getOctetStream() {
        return new PartsStream();
    }

    @Override
    public InputStream getContentStream() {
        return getOctetStream();
    }

    @Override
    public AsnObject getLoadedObject() throws IOException {
        InputStream in = getOctetStream();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int count;
        while ((count = in.read(buffer, 0, buffer.length)) > 0) {
            out.write(buffer, 0, count);
        }
        return new ByteStream2(out.toByteArray());
    }

    @Override
    public AsnObject toPrimitive() {
        try {
            return getLoadedObject();
        } catch (IOException e) {
            throw new IllegalStateException("IOException converting stream to byte array: " + e.getMessage(), e);
        }
    }

    /** Reads the parts' contents one after another; each part is itself an octet string. */
    private final class PartsStream extends InputStream {
        private InputStream current;
        private boolean finished;

        private boolean nextPart() throws IOException {
            Asn1Encodable part = reader.readObject();
            if (part == null) {
                finished = true;
                current = null;
                return false;
            }
            if (part instanceof DefiniteOctetStringParser) {
                current = ((DefiniteOctetStringParser) part).getOctetStream();
            } else if (part instanceof OctetStringParser) {
                current = ((OctetStringParser) part).getOctetStream();
            } else {
                throw new IOException("unknown object encountered in constructed OCTET STRING: " + part.getClass());
            }
            return true;
        }

        @Override
        public int read() throws IOException {
            while (!finished) {
                if (current == null && !nextPart()) {
                    return -1;
                }
                int b = current.read();
                if (b >= 0) {
                    return b;
                }
                current = null;
            }
            return -1;
        }

        @Override
        public int read(byte[] buffer, int offset, int length) throws IOException {
            int total = 0;
            while (total < length && !finished) {
                if (current == null && !nextPart()) {
                    break;
                }
                int count = current.read(buffer, offset + total, length - total);
                if (count > 0) {
                    total += count;
                } else {
                    current = null;
                }
            }
            return total == 0 && finished ? -1 : total;
        }
    }
}
