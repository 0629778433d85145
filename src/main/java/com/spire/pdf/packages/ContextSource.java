package com.spire.pdf.packages;

import java.io.IOException;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

/**
 * The extensions of a certificate, a revocation list or a signed message: a SEQUENCE of
 * extensions, each found by its object identifier, kept in the order they were given.
 */
public class ContextSource extends Asn1Base {

    private final Hashtable<String, Extension> extensions = new Hashtable<String, Extension>();
    private final Vector<ObjectIdentifier2> order = new Vector<ObjectIdentifier2>();

    private ContextSource(SequenceReader sequence) {
        for (Enumeration e = sequence.getObjects(); e.hasMoreElements();) {
            Asn1Encodable element = (Asn1Encodable) e.nextElement();
            try {
                add(new Extension(new DerNode2(element.toPrimitive().getEncoded("DER"))));
            } catch (IOException ex) {
                throw new IllegalArgumentException("an extension cannot be read: " + ex.getMessage(), ex);
            }
        }
    }

    public ContextSource(Extension[] extensions) {
        for (Extension extension : extensions) {
            add(extension);
        }
    }

    private void add(Extension extension) {
        String oid = extension.getOid();
        if (this.extensions.containsKey(oid)) {
            throw new IllegalArgumentException("repeated extension found: " + oid);
        }
        this.extensions.put(oid, extension);
        this.order.addElement(new ObjectIdentifier2(oid));
    }

    public static ContextSource getInstance(Object obj) {
        if (obj == null || obj instanceof ContextSource) {
            return (ContextSource) obj;
        }
        if (obj instanceof TaggedObject) {
            return getInstance(((TaggedObject) obj).getObject());
        }
        if (obj instanceof Asn1Encodable) {
            return new ContextSource(SequenceReader.getInstance(((Asn1Encodable) obj).toPrimitive()));
        }
        return new ContextSource(SequenceReader.getInstance(obj));
    }

    /** The extensions held in a tagged object, explicitly tagged or not. */
    public static ContextSource getInstance(TaggedObject obj, boolean explicit) {
        return getInstance(SequenceReader.getInstance(obj, explicit));
    }

    public static ContextSource fromObject(Object obj) {
        return getInstance(obj);
    }

    public static ContextSource fromTagged(TaggedObject obj, boolean explicit) {
        return getInstance(obj, explicit);
    }

    public static ContextSource getTaggedInstance(TaggedObject obj, boolean explicit) {
        return getInstance(obj, explicit);
    }

    /** The extensions read from their DER encoding. */
    public static ContextSource fromBytes(byte[] encoded) {
        return getInstance(SequenceReader.fromBytes(encoded));
    }

    /** The extension under the identifier, or null when there is none. */
    public Extension getExtension(ObjectIdentifier2 oid) {
        return extensions.get(oid.getId());
    }

    public Extension getAttribute(ObjectIdentifier2 oid) {
        return getExtension(oid);
    }

    public Extension findEntry(ObjectIdentifier2 oid) {
        return getExtension(oid);
    }

    /** The value of the extension under the identifier read as an ASN.1 object, or null. */
    public Asn1Encodable getParsedValue(ObjectIdentifier2 oid) {
        Extension extension = getExtension(oid);
        return extension == null ? null : extension.getParsedValue();
    }

    public Asn1Encodable getValue(ObjectIdentifier2 oid) {
        return getParsedValue(oid);
    }

    public Asn1Encodable getExplicit(ObjectIdentifier2 oid) {
        return getParsedValue(oid);
    }

    public Asn1Encodable getTagged(ObjectIdentifier2 oid) {
        return getParsedValue(oid);
    }

    public Asn1Encodable getTaggedChild(ObjectIdentifier2 oid) {
        return getParsedValue(oid);
    }

    /** The identifiers of the extensions, in their order. */
    /** The identifiers of the extensions, in the order they were given. */
    public Enumeration getExtensionOIDs() {
        return order.elements();
    }

    public ObjectIdentifier2[] getEntries() {
        return order.toArray(new ObjectIdentifier2[order.size()]);
    }

    /** The extensions as the SEQUENCE they are written as. */
    @Override
    public AsnObject toPrimitive() {
        ObjectList items = new ObjectList();
        for (ObjectIdentifier2 oid : order) {
            try {
                items.add(AsnObject.fromByteArray(extensions.get(oid.getId()).getAsn1().getEncoded()));
            } catch (IOException e) {
                throw new IllegalStateException("extension " + oid + " cannot be encoded: " + e.getMessage(), e);
            }
        }
        return new CachedSequence(items);
    }

    /** The encoding of the extensions, in DER where that is asked for. */
    public byte[] toBytes(String encoding) throws IOException {
        return getEncoded(encoding);
    }
}
