package com.spire.pdf.packages;

import java.util.Hashtable;
import java.util.Map;

/**
 * The maker of the authenticated attributes of authenticated CMS data (RFC 5652, 9.2): the
 * content type and the message digest, which the attributes have to carry, from the parameters
 * of the authentication ("contentType", "digest").
 */
public class DefaultAttributeFactory implements SignatureOptions {
    private static final ObjectIdentifier2 CONTENT_TYPE = new ObjectIdentifier2("1.2.840.113549.1.9.3");
    private static final ObjectIdentifier2 MESSAGE_DIGEST = new ObjectIdentifier2("1.2.840.113549.1.9.4");

    @Override
    public MultiValueTable resolve(Map parameters) throws WrappedException4 {
        Hashtable attributes = new Hashtable();
        Object contentType = parameters.get("contentType");
        if (contentType != null) {
            attributes.put(CONTENT_TYPE, new PairSequence3(CONTENT_TYPE, new DerSet((Asn1Encodable) contentType)));
        }
        byte[] digest = (byte[]) parameters.get("digest");
        attributes.put(MESSAGE_DIGEST, new PairSequence3(MESSAGE_DIGEST, new DerSet(new DerOctetString(digest))));
        return new MultiValueTable(attributes);
    }
}
