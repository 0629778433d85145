package com.spire.pdf.packages;

import java.io.IOException;
import java.io.InputStream;

/**
 * A parser of an OCTET STRING of definite length: its contents can be read as a stream, or loaded
 * whole as the octet string.
 */
public class DefiniteOctetStringParser implements Asn1Encodable, Countable, StreamEntry {

    private final DefiniteLengthStream stream;

    public DefiniteOctetStringParser(DefiniteLengthStream stream) {
        this.stream = stream;
    }

    /** The contents of the octet string, as a stream. */
    public InputStream getOctetStream() {
        return stream;
    }

    @Override
    public InputStream getContentStream() {
        return getOctetStream();
    }

    @Override
    public AsnObject getLoadedObject() throws IOException {
        return new ByteStream2(stream.toByteArray());
    }

    @Override
    public AsnObject toPrimitive() {
        try {
            return getLoadedObject();
        } catch (IOException e) {
            throw new IllegalStateException("IOException converting stream to byte array: " + e.getMessage(), e);
        }
    }
}
