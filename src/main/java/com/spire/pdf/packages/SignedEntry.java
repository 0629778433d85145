package com.spire.pdf.packages;

/**
 * An entry of a certificate revocation list (RFC 5280, 5.3), with the issuer of the certificate
 * it revokes: in an indirect list an entry's certificate issuer extension names it, and the
 * entries after it keep that issuer until another entry names one; else it is the issuer the
 * entry before handed on.
 */
public class SignedEntry {
    private final ObjectSequence2 context;

    public SignedEntry(EntryRecord entry, boolean indirect, ObjectSequence2 previousIssuer) {
        ObjectSequence2 issuer = previousIssuer;
        if (indirect && entry.hasCatalog()) {
            Extension ext = entry.getCatalog().getAttribute(Extension.entryContext);
            if (ext != null) {
                issuer = ObjectSequence2.getInstance(ext.getParsedValue());
            }
        }
        this.context = issuer;
    }

    /** The issuer (GeneralNames) of the revoked certificate. */
    public ObjectSequence2 getContext() {
        return context;
    }
}
