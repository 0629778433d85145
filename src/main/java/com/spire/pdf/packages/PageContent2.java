/*
 * Parses and rebuilds a structure of three to seven elements, read strictly in position order. An
 * optional leading integer version comes first, then an algorithm, a name and a time. After those,
 * an optional second time, an optional untagged entry sequence and an optional explicitly tagged
 * extensions block are each taken only when the next element's type matches. toAsn1Object writes
 * back the fields that are set, in the same order.
 */
package com.spire.pdf.packages;

import java.util.Enumeration;

public class PageContent2 extends Asn1Base {
    public IntegerValue version;
    public AlgorithmIdentifier2 algorithm;
    public DistinguishedName serialNumber;
    public Asn1Time notBefore;
    public Asn1Time notAfter;
    public SequenceReader certificates;
    public ContextSource extensions;

    static public PageContent2 fromTagged(TaggedObject taggedObject, boolean explicit) {
        return PageContent2.getInstance(SequenceReader.getInstanceTagged(taggedObject, explicit));
    }

    /**
     * Returns an existing instance as it is, null for null, and otherwise parses obj as a
     * sequence.
     */
    static public PageContent2 getInstance(Object obj) {
        if (obj instanceof PageContent2) {
            return (PageContent2) obj;
        } else if (obj != null) {
            return new PageContent2(SequenceReader.getInstance(obj));
        }
        return null;
    }

    public PageContent2(SequenceReader seq) {
        if (seq.size() < 3 || seq.size() > 7) {
            throw new IllegalArgumentException(CertificateListTexts.decodeString("") + seq.size());
        }
        int n = 0;
        // A missing version leaves the field null, which getVersionNumber reports as 1.
        if (seq.getObjectAt(n) instanceof IntegerValue) {
            version = IntegerValue.getInstance(seq.getObjectAt(n++));
        } else {
            version = null;
        }
        algorithm = AlgorithmIdentifier2.getInstance(seq.getObjectAt(n++));
        serialNumber = DistinguishedName.getInstance(seq.getObjectAt(n++));
        notBefore = Asn1Time.getInstance(seq.getObjectAt(n++));

        // Each optional element is checked against the remaining count first, so a four-element
        // sequence that starts with a version stops after notBefore and leaves notAfter,
        // certificates and extensions null.
        if (n < seq.size()
                && ((seq.getObjectAt(n) instanceof MediaBoxSource) || (seq.getObjectAt(n) instanceof DateValue) || (seq.getObjectAt(n) instanceof Asn1Time))) {

            notAfter = Asn1Time.getInstance(seq.getObjectAt(n++));
        }
        // Any untagged element here is read as the entry sequence, and a tagged one is left for
        // extensions.
        if (n < seq.size() && !(seq.getObjectAt(n) instanceof TaggedObject)) {
            certificates = SequenceReader.getInstance(seq.getObjectAt(n++));

        }
        if (n < seq.size() && (seq.getObjectAt(n) instanceof TaggedObject)) {
            extensions = ContextSource
                    .getInstance(SequenceReader.getInstanceTagged((TaggedObject) seq.getObjectAt(n++), true));
        }

    }

    public AlgorithmIdentifier2 getAlgorithm() {
        return algorithm;
    }

    public Asn1Time getNotBefore() {
        return notBefore;
    }

    public Enumeration getCertificates() {
        if (certificates == null) {
            // Callers get an empty enumeration instead of null when no entries were parsed.
            return new EmptyEnumeration(this, null);
        }

        return new WrappingEnumeration(this, certificates.getObjects());
    }

    public CertificateEntry[] getCertificateArray() {
        CertificateEntry[] certs;

        if (certificates == null) {
            certs = new CertificateEntry[0];
        } else {
            certs = new CertificateEntry[certificates.size()];

            int count = 0;
            for (int i = 0; i != certs.length; i++) {
                // count advances in step with i, so entry i comes from element i.
                certs[i] = CertificateEntry.getInstance(certificates.getObjectAt(count++));
            }
        }

        return certs;
    }

    /** The revoked certificates' entries; none where the list has no revokedCertificates. */
    public EntryRecord[] getRevokedCertificates() {
        if (certificates == null) {
            return new EntryRecord[0];
        }
        EntryRecord[] entries = new EntryRecord[certificates.size()];
        for (int i = 0; i != entries.length; i++) {
            entries[i] = EntryRecord.getInstance(certificates.getObjectAt(i));
        }
        return entries;
    }

    public ContextSource getExtensions() {
        return extensions;
    }

    public int getVersionNumber() {
        // A stored version of 1 gives 2.
        return version == null ? 1 : version.getValue().intValue() + 1;
    }

    @Override
    public AsnObject toAsn1Object() {
        ObjectList sec = new ObjectList();

        if (version != null) {
            sec.add(version);
        }

        sec.add(algorithm);
        sec.add(serialNumber);
        sec.add(notBefore);
        if (notAfter != null) {
            sec.add(notAfter);
        }
        if (certificates != null) {
            sec.add(certificates);
        }
        if (extensions != null) {
            // Extensions are wrapped with 0 instead of being stored bare, which matches the tagged
            // element the constructor unwraps.
            sec.add(new Asn1Wrapper(0, extensions));
        }
        return new CachedSequence(sec);
    }

    public IntegerValue getVersionTag() {
        return version;
    }

    public DistinguishedName getSerial() {
        return serialNumber;
    }

    public Asn1Time getNotAfter() {
        return notAfter;
    }
}
