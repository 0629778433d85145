package com.spire.pdf.packages;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

/**
 * Base of the ASN.1 objects: two are equal when their primitive forms are, and an object is
 * encoded as its primitive form.
 */
public abstract class Asn1Base implements Asn1Encodable {
    /**
     * The encoding of the primitive form.
     */
    public byte[] getEncoded() throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        new DerWriter(out).writeEncodable(this);
        return out.toByteArray();
    }

    /**
     * The encoding of the primitive form, in its distinguished (DER) form where that is asked for.
     */
    public byte[] getEncoded(String encoding) throws IOException {
        if ("DER".equals(encoding)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            new DerWriter(out).writeEncodable(toPrimitive().toDerPrimitive());
            return out.toByteArray();
        }
        return getEncoded();
    }

    @Override
    public int hashCode() {
        return toPrimitive().hashCode();
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof Asn1Encodable)) {
            return false;
        }
        return toPrimitive().equals(((Asn1Encodable) obj).toPrimitive());
    }
}
