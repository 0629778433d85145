/*
 * Reads details from one ProtectionEntry and keeps its trailer as the store that the extension
 * lookups query through ExtensionWriter. Dates come from the entry's digest and footer through
 * DateHelper, and getSigner chooses its result from the tag on the entry's body.
 */
package com.spire.pdf.packages;

import java.util.Date;
import java.util.List;
import java.util.Set;

public class SignerDetails {

    private ProtectionEntry source;
    private ContextSource store;

    public SignerDetails(ProtectionEntry source) {
        this.source = source;
        // The store may be null; hasStore reports this, and findEntry then returns null without
        // querying it.
        this.store = source.getTrailer();
    }

    public List getCertificates() {
        return ExtensionWriter.getExtensionOids(this.store);
    }

    public Date getCreationDate() {
        return DateHelper.toDate(this.source.getDigest());
    }

    public boolean hasStore() {
        return this.store!=null;
    }

    public Set getKeys() {
        return ExtensionWriter.getCriticalExtensionOids(this.store);
    }

    public SignerBase getSigner() {
        SignerBase signer = null;
        TaggedChoice3 arrayField = this.source.getBody();
        // Tag 0 gives no signer, tag 1 wraps the choice as a CrlDistributionPoint inside PdfDate2,
        // and any other tag yields StatusUnknown.
        if (arrayField.getTag()==0) {
            signer = null;
        } else if (arrayField.getTag()==1) {
            signer = new PdfDate2(CrlDistributionPoint.getInstance(arrayField.getChoice()));
        } else {
            signer = new StatusUnknown();
        }
        return signer;
    }

    public Set getRevocations() {
        return ExtensionWriter.getNonCriticalExtensionOids(this.store);
    }

    public SigningKey getTimestamp() {
        return new SigningKey(this.source.getHeader());
    }

    public Extension findEntry(ObjectIdentifier2 oid) {
        Extension obj = null;
        if (this.store!=null) {
            obj = this.store.findEntry(oid);
        }
        return obj;
    }

    public Date getModifiedDate() {
        return this.source.getFooter()==null ? null : DateHelper.toDate(this.source.getFooter());
    }
}
