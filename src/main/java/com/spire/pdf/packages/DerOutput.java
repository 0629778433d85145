package com.spire.pdf.packages;

import java.io.IOException;
import java.io.OutputStream;

/**
 * A DER writer over a stream that also takes any encodable object, writing the primitive it
 * stands for.
 */
public class DerOutput extends DerWriter {
    public DerOutput(OutputStream stream) {
        super(stream);
    }

    public void writeObject(Object obj) throws IOException {
        writeEncodable((Asn1Encodable) obj);
    }
}
