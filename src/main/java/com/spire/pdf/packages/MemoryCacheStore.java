package com.spire.pdf.packages;

import java.util.Date;
import java.util.Hashtable;
import java.util.Map;

/**
 * The maker of a signer's signed attributes (RFC 5652, 5.3 and 11): the attributes it was given,
 * with the content type, the signing time and the message digest added where they are not among
 * them. The content type and the digest come from the parameters of the signing ("contentType",
 * "digest"); a counter-signature has no content type, and gets none.
 */
public class MemoryCacheStore implements SignatureOptions {
    private static final ObjectIdentifier2 CONTENT_TYPE = new ObjectIdentifier2("1.2.840.113549.1.9.3");
    private static final ObjectIdentifier2 MESSAGE_DIGEST = new ObjectIdentifier2("1.2.840.113549.1.9.4");
    private static final ObjectIdentifier2 SIGNING_TIME = new ObjectIdentifier2("1.2.840.113549.1.9.5");

    private final Hashtable table;

    public MemoryCacheStore() {
        this.table = new Hashtable();
    }

    /** A maker that starts from the given attributes. */
    public MemoryCacheStore(MultiValueTable attributes) {
        this.table = new Hashtable(attributes.getTable());
    }

    @Override
    public MultiValueTable resolve(Map parameters) throws WrappedException4 {
        Hashtable attributes = new Hashtable(this.table);
        Object contentType = parameters.get("contentType");
        if (!attributes.containsKey(CONTENT_TYPE) && contentType != null) {
            attributes.put(CONTENT_TYPE, new PairSequence3(CONTENT_TYPE, new DerSet((Asn1Encodable) contentType)));
        }
        if (!attributes.containsKey(SIGNING_TIME)) {
            attributes.put(SIGNING_TIME, new PairSequence3(SIGNING_TIME, new DerSet(new Asn1Time(new Date()))));
        }
        if (!attributes.containsKey(MESSAGE_DIGEST)) {
            byte[] digest = (byte[]) parameters.get("digest");
            attributes.put(MESSAGE_DIGEST, new PairSequence3(MESSAGE_DIGEST, new DerSet(new DerOctetString(digest))));
        }
        return new MultiValueTable(attributes);
    }
}
