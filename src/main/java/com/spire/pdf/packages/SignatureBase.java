package com.spire.pdf.packages;

/**
 * Base of the certificate and CRL-entry structures that carry an extension table: looks up the
 * value of one extension by its OID. Each subclass hands in its table under the name that fits it;
 * the three accessors stand for one another, so a subclass overrides one of them.
 */
public abstract class SignatureBase {

    public AttributeTable2 getSignedAttributes() {
        return getSignatureDictionary();
    }

    public AttributeTable2 getSignatureDictionary() {
        return getSubjectAttributes();
    }

    public AttributeTable2 getSubjectAttributes() {
        return getSignedAttributes();
    }

    /** Returns the value octets of the extension with the given OID, or null when it is absent. */
    protected Asn1Octets readExtension(ObjectIdentifier2 oid) {
        AttributeTable2 extensions = getSignedAttributes();
        if (extensions != null) {
            KeyDescriptor extension = extensions.getAttribute(oid);
            if (extension != null) {
                return extension.getParameters();
            }
        }
        return null;
    }

    public Asn1Octets getExtensionValue(String oid) {
        return readExtension(new ObjectIdentifier2(oid));
    }
}
