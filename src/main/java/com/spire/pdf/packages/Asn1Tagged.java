package com.spire.pdf.packages;

import java.util.Hashtable;
import java.util.Vector;

/**
 * The extensions of a certificate, in the order they were added: each an object identifier, the
 * flag that makes it critical and its value. It is encoded as a sequence of (identifier,
 * critical flag where set, value octets) sequences.
 */
public class Asn1Tagged extends Asn1Base {
    /** Extended key usage (RFC 5280, 4.2.1.12). */
    public static final ObjectIdentifier2 EXTENDED_KEY_USAGE = Extension.EXTENDED_KEY_USAGE;
    /** Delta CRL indicator (RFC 5280, 5.2.4). */
    public static final ObjectIdentifier2 DELTA_CRL_INDICATOR = new ObjectIdentifier2("2.5.29.27");
    /** Certificate issuer, a CRL entry extension (RFC 5280, 5.3.3). */
    public static final ObjectIdentifier2 CERTIFICATE_ISSUER = Extension.CERTIFICATE_ISSUER;
    /** CRL distribution points (RFC 5280, 4.2.1.13). */
    public static final ObjectIdentifier2 ENTRY_LIST_ID = new ObjectIdentifier2("2.5.29.31");
    /** Authority information access (RFC 5280, 4.2.2.1). */
    public static final ObjectIdentifier2 PAIR_LIST_ID = new ObjectIdentifier2("1.3.6.1.5.5.7.1.1");

    private final Vector ordering = new Vector();
    private final Hashtable extensions = new Hashtable();

    /** Extensions of the given identifiers, in order, each mapped to its {@link KeyDescriptor}. */
    public Asn1Tagged(Vector ordering, Hashtable extensions) {
        for (int i = 0; i < ordering.size(); i++) {
            Object oid = ordering.elementAt(i);
            this.ordering.addElement(oid);
            this.extensions.put(oid, extensions.get(oid));
        }
    }

    /** Whether both hold the same extensions, whatever their order. */
    public boolean isEqualTo(Asn1Tagged other) {
        if (extensions.size() != other.extensions.size()) {
            return false;
        }
        for (int i = 0; i < ordering.size(); i++) {
            Object oid = ordering.elementAt(i);
            if (!extensions.get(oid).equals(other.extensions.get(oid))) {
                return false;
            }
        }
        return true;
    }

    @Override
    public AsnObject toPrimitive() {
        ObjectList all = new ObjectList();
        for (int i = 0; i < ordering.size(); i++) {
            ObjectIdentifier2 oid = (ObjectIdentifier2) ordering.elementAt(i);
            KeyDescriptor ext = (KeyDescriptor) extensions.get(oid);
            ObjectList one = new ObjectList();
            one.add(oid);
            if (ext.isPublicKey()) {
                one.add(DerBoolean.TRUE);
            }
            one.add(ext.getParameters());
            all.add(new CachedSequence(one));
        }
        return new CachedSequence(all);
    }
}
