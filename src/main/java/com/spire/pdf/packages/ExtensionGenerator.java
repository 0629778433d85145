package com.spire.pdf.packages;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Gathers the extensions of a certificate, request or revocation list being built, each
 * identifier once and in the order added, and gives them as the extensions structure.
 */
public class ExtensionGenerator {
    private final List<Extension> extensions = new ArrayList<Extension>();
    private final Set<String> identifiers = new HashSet<String>();

    /** Adds the extension whose value is the DER encoding of the object. */
    public void addExtension(ObjectIdentifier2 oid, boolean critical, Asn1Encodable value) throws IOException {
        addExtension(oid, critical, value.toPrimitive().getEncoded("DER"));
    }

    /** Adds the extension whose value is the encoded bytes. */
    public void addExtension(ObjectIdentifier2 oid, boolean critical, byte[] value) {
        if (!identifiers.add(oid.getId())) {
            throw new IllegalArgumentException("extension " + oid.getId() + " already added");
        }
        extensions.add(new Extension(oid, critical, value));
    }

    /** The same as {@link #addExtension(ObjectIdentifier2, boolean, Asn1Encodable)}, for values that encode without fail. */
    public void add(ObjectIdentifier2 oid, boolean critical, Asn1Encodable value) {
        try {
            addExtension(oid, critical, value);
        } catch (IOException e) {
            throw new IllegalArgumentException("the value of extension " + oid.getId() + " cannot be encoded: " + e.getMessage(), e);
        }
    }

    public boolean isEmpty() {
        return extensions.isEmpty();
    }

    /** The extensions added, in order. */
    public ContextSource generate() {
        return new ContextSource(extensions.toArray(new Extension[0]));
    }

    public ContextSource toContextSource() {
        return generate();
    }
}
