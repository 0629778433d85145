/*
 * ASN.1 structure holding an optional object-identifier version and an optional array of
 * GeneralName entries. getInstance returns an existing instance as it is and parses anything else
 * as a sequence with the private constructor. toAsn1Object writes the parts that are present back
 * into a sequence, which getPayload also returns.
 */
package com.spire.pdf.packages;

import java.util.Enumeration;

public class VersionedEntries extends Asn1Base {
    private ObjectIdentifier2 version;
    private GeneralName[] entries;

    /**
     * The first element becomes the version only when it is an ObjectIdentifier2; otherwise it is
     * read as the entries sequence. Elements after the second are never read.
     */
    private VersionedEntries(SequenceReader seq) {
        Enumeration e = seq.getObjects();

        // An empty sequence is rejected, because nextElement below needs at least one element.
        if (seq.size() < 1) {
            throw new IllegalArgumentException(PkixChainBuilder.decodeXor(""));
        }

        Object object = e.nextElement();
        if (object instanceof ObjectIdentifier2) {
            this.version = ObjectIdentifier2.getInstance(object);
            if (e.hasMoreElements()) {
                object = e.nextElement();
            } else {
                object = null;
            }
        }

        // optional sequence of GeneralName entries
        if (object != null) {
            SequenceReader s = SequenceReader.getInstance(object);
            this.entries = new GeneralName[s.size()];
            // count always equals i, so entry i comes from position i of the inner sequence.
            for (int i = 0, count = 0; i < s.size(); i++) {
                GeneralName generalName = GeneralName.getInstance(s.getObjectAt(count));
                count++;
                this.entries[i] = generalName;
            }
        }
    }

    /**
     * Constructor from ObjectIdentifier
     * version
     *
     */
    public VersionedEntries(ObjectIdentifier2 version) {
        this.version = version;
        this.entries = null;
    }

    /**
     * Constructor from a given details.
     * version
     * entries to be included
     *
     */
    public VersionedEntries(ObjectIdentifier2 version, GeneralName[] entries) {
        this.version = version;
        this.entries = entries;
    }

    /**
     * Constructor from a given details.
     * entries to be included
     *
     */
    public VersionedEntries(GeneralName[] entries) {
        this.version = null;
        this.entries = entries;
    }

    /**
     * A null argument yields null instead of an exception.
     */
    public static VersionedEntries getInstance(Object o) {
        if (o instanceof VersionedEntries) {
            return (VersionedEntries) o;
        } else if (o != null) {
            return new VersionedEntries(SequenceReader.getInstance(o));
        }

        return null;
    }

    /**
     * Get version object
     *
     */
    public ObjectIdentifier2 getVersion() {
        return version;
    }

    /** The structure in its primitive (DER sequence) form. */
    public AsnObject getPayload() {
        return toAsn1Object();
    }

    @Override
    public AsnObject toAsn1Object() {
        // Absent parts are left out. Version plus two entries gives SEQUENCE { version, SEQUENCE {
        // e1, e2 } }, and entries alone give SEQUENCE { SEQUENCE { ... } }, which the parsing
        // constructor reads back the same way.
        ObjectList v = new ObjectList();
        if (this.version != null) {
            v.add(this.version);
        }

        if (this.entries != null) {
            ObjectList s = new ObjectList();
            for (int i = 0; i < this.entries.length; i++) {
                s.add(this.entries[i]);
            }

            v.add(new CachedSequence(s));
        }

        return new CachedSequence(v);
    }
    /**
     * Get entries object
     *
     */
    public GeneralName[] getEntries() {
        return entries;
    }
}
