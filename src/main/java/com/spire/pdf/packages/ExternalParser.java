package com.spire.pdf.packages;

import java.io.IOException;

/**
 * A parser of an ASN.1 EXTERNAL (universal tag 8) read from a stream. Its contents are an
 * implicit sequence of the reference, the data value descriptor and the encoding; the loaded
 * object holds them as that sequence.
 */
public class ExternalParser implements Asn1Encodable, Countable {

    private final ObjectStreamReader reader;

    public ExternalParser(ObjectStreamReader reader) {
        this.reader = reader;
    }

    @Override
    public AsnObject getLoadedObject() throws IOException {
        return new CachedSequence(reader.readAll());
    }

    @Override
    public AsnObject toASN1Primitive() {
        try {
            return getLoadedObject();
        } catch (IOException e) {
            throw new IllegalStateException("unable to get DER object: " + e.getMessage(), e);
        }
    }
}
