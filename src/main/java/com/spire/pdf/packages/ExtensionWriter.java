package com.spire.pdf.packages;

import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * What certificates, revocation lists and their builders share about extensions: the
 * identifiers of the extensions (all, the critical ones, the others), adding one to a builder,
 * and the key usage flags as a BIT STRING.
 */
public final class ExtensionWriter {
    private ExtensionWriter() {
    }

    /** The identifiers of the extensions in order; empty where there are none. */
    public static List getExtensionOids(ContextSource extensions) {
        if (extensions == null) {
            return Collections.EMPTY_LIST;
        }
        List oids = new ArrayList();
        for (Enumeration e = extensions.getExtensionOIDs(); e.hasMoreElements();) {
            oids.add(e.nextElement());
        }
        return Collections.unmodifiableList(oids);
    }

    public static List getFieldNames(ContextSource extensions) {
        return getExtensionOids(extensions);
    }

    /** The identifiers of the critical extensions; empty where there are none. */
    public static Set getCriticalExtensionOids(ContextSource extensions) {
        return oidsByCriticality(extensions, true);
    }

    public static Set getNames(ContextSource extensions) {
        return getCriticalExtensionOids(extensions);
    }

    /** The identifiers of the extensions that are not critical; empty where there are none. */
    public static Set getNonCriticalExtensionOids(ContextSource extensions) {
        return oidsByCriticality(extensions, false);
    }

    public static Set getTypes(ContextSource extensions) {
        return getNonCriticalExtensionOids(extensions);
    }

    private static Set oidsByCriticality(ContextSource extensions, boolean critical) {
        if (extensions == null) {
            return Collections.EMPTY_SET;
        }
        Set oids = new HashSet();
        for (Enumeration e = extensions.getExtensionOIDs(); e.hasMoreElements();) {
            ObjectIdentifier2 oid = (ObjectIdentifier2) e.nextElement();
            if (extensions.getExtension(oid).isCritical() == critical) {
                oids.add(oid);
            }
        }
        return Collections.unmodifiableSet(oids);
    }

    /** Adds the extension to the builder; a value that cannot be encoded is an extension error. */
    public static void addExtension(ExtensionGenerator extensions, ObjectIdentifier2 oid, boolean critical, Asn1Encodable value) throws ExtensionException {
        try {
            extensions.addExtension(oid, critical, value);
        } catch (IOException e) {
            throw new ExtensionException("cannot encode extension: " + e.getMessage(), e);
        }
    }

    /** The flags as a BIT STRING: flag i is bit i, counted from the high bit of the first byte; unused bits padded. */
    public static BitString toBitString(boolean[] flags) {
        byte[] bytes = new byte[(flags.length + 7) / 8];
        for (int i = 0; i != flags.length; i++) {
            if (flags[i]) {
                bytes[i / 8] |= (byte) (1 << (7 - i % 8));
            }
        }
        int pad = flags.length % 8;
        return pad == 0 ? new BitString(bytes) : new BitString(bytes, 8 - pad);
    }

    /** Whether the two identify one algorithm: the same OID, and equal parameters, an absent one matching NULL. */
    public static boolean isSameAlgorithm(AlgorithmIdentifier2 first, AlgorithmIdentifier2 second) {
        if (!first.getName().equals(second.getName())) {
            return false;
        }
        Asn1Encodable a = first.getValue();
        Asn1Encodable b = second.getValue();
        if ((a == null) == (b == null)) {
            return ObjectUtils.equalObjects(a, b);
        }
        Asn1Encodable present = a != null ? a : b;
        return present.toPrimitive() instanceof Asn1Null;
    }

    /** The certificate made of the to-be-signed part and the signer's signature over its DER encoding. */
    public static RawBlock sign(SignatureTarget signer, SecurityInfo tbs) {
        try {
            OutputStream out = signer.getOutputStream();
            out.write(tbs.getEncoded("DER"));
            out.close();
        } catch (IOException e) {
            throw new IllegalStateException("cannot write the certificate to its signer: " + e.getMessage(), e);
        }
        AlgorithmIdentifier2 algorithm = AlgorithmIdentifier2.getInstance(signer.getAlgorithmIdentifier().toPrimitive());
        return new RawBlock(new ThreeFieldSequence(tbs, algorithm, new BitString(signer.getSignature())));
    }
}
