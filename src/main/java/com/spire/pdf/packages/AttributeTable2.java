/*
 * Holds an ordered table of ASN.1 entries, each an object identifier mapped to a KeyDescriptor
 * whose boolean flag serves as criticality, read from or written as a SEQUENCE of two- or
 * three-element SEQUENCEs. The entries hashtable gives lookup by OID while the order vector keeps
 * the OID sequence; every method that lists or encodes walks order and fetches from entries, so
 * both must name the same OIDs. getInstance accepts an existing table, a sequence, a convertible
 * or a tagged object, and toAsn1Object writes entries in the form the sequence constructor reads.
 */
package com.spire.pdf.packages;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

public class AttributeTable2
extends Asn1Base {
    /**
     * OID constants for callers; none of them is read anywhere in this class.
     */
    public static final ObjectIdentifier2 ATTR_OID_1 = new ObjectIdentifier2(BufferSlice.decodeString(""));
    public static final ObjectIdentifier2 ATTR_OID_2 = new ObjectIdentifier2("");
    public static final ObjectIdentifier2 ATTR_OID_3 = new ObjectIdentifier2("");
    public static final ObjectIdentifier2 ATTR_OID_4 = new ObjectIdentifier2(StringDecoder.decodeString(""));
    public static final ObjectIdentifier2 ATTR_OID_5 = new ObjectIdentifier2("");
    public static final ObjectIdentifier2 ATTR_OID_6 = new ObjectIdentifier2(BufferSlice.decodeString(""));
    public static final ObjectIdentifier2 ATTR_OID_7 = new ObjectIdentifier2("");
    public static final ObjectIdentifier2 ATTR_OID_8 = new ObjectIdentifier2(StringDecoder.decodeString(""));
    public static final ObjectIdentifier2 ATTR_OID_9 = new ObjectIdentifier2(BufferSlice.decodeString(""));
    public static final ObjectIdentifier2 ATTR_OID_10 = new ObjectIdentifier2(StringDecoder.decodeString(""));
    public static final ObjectIdentifier2 ATTR_OID_11 = new ObjectIdentifier2(BufferSlice.decodeString(""));
    public static final ObjectIdentifier2 ATTR_OID_12 = new ObjectIdentifier2(StringDecoder.decodeString(""));
    public static final ObjectIdentifier2 ATTR_OID_13 = new ObjectIdentifier2(BufferSlice.decodeString(""));
    public static final ObjectIdentifier2 ATTR_OID_14 = new ObjectIdentifier2(StringDecoder.decodeString(""));
    public static final ObjectIdentifier2 ATTR_OID_15 = new ObjectIdentifier2(BufferSlice.decodeString(""));
    public static final ObjectIdentifier2 ATTR_OID_16 = new ObjectIdentifier2(StringDecoder.decodeString(""));
    public static final ObjectIdentifier2 ATTR_OID_17 = new ObjectIdentifier2(BufferSlice.decodeString(""));
    public static final ObjectIdentifier2 ATTR_OID_18 = new ObjectIdentifier2(StringDecoder.decodeString(""));
    public static final ObjectIdentifier2 ATTR_OID_19 = new ObjectIdentifier2("");
    public static final ObjectIdentifier2 ATTR_OID_20 = new ObjectIdentifier2(BufferSlice.decodeString(""));
    public static final ObjectIdentifier2 ATTR_OID_21 = new ObjectIdentifier2("");
    public static final ObjectIdentifier2 ATTR_OID_22 = new ObjectIdentifier2(StringDecoder.decodeString(""));
    public static final ObjectIdentifier2 ATTR_OID_23 = new ObjectIdentifier2(BufferSlice.decodeString(""));
    public static final ObjectIdentifier2 ATTR_OID_24 = new ObjectIdentifier2("");
    public static final ObjectIdentifier2 ATTR_OID_25 = new ObjectIdentifier2(StringDecoder.decodeString(""));
    public static final ObjectIdentifier2 ATTR_OID_26 = new ObjectIdentifier2(BufferSlice.decodeString(""));
    public static final ObjectIdentifier2 ATTR_OID_27 = new ObjectIdentifier2(StringDecoder.decodeString(""));
    public static final ObjectIdentifier2 ATTR_OID_28 = new ObjectIdentifier2(BufferSlice.decodeString(""));
    public static final ObjectIdentifier2 ATTR_OID_29 = new ObjectIdentifier2(StringDecoder.decodeString(""));
    public static final ObjectIdentifier2 ATTR_OID_30 = new ObjectIdentifier2(BufferSlice.decodeString(""));
    public static final ObjectIdentifier2 ATTR_OID_31 = new ObjectIdentifier2(StringDecoder.decodeString(""));
    /** Key usage (2.5.29.15). */
    public static final ObjectIdentifier2 KEY_USAGE = new ObjectIdentifier2("");
    /** Basic constraints (2.5.29.19). */
    public static final ObjectIdentifier2 BASIC_CONSTRAINTS = new ObjectIdentifier2("");
    /** The reason a CRL entry's certificate was revoked (2.5.29.21). */
    public static final ObjectIdentifier2 REASON_CODE = new ObjectIdentifier2("");
    /** The issuer of a CRL entry's certificate, in an indirect CRL (2.5.29.29). */
    public static final ObjectIdentifier2 CERTIFICATE_ISSUER = new ObjectIdentifier2("");
    /** The targets an attribute certificate is meant for (2.5.29.55). */
    public static final ObjectIdentifier2 TARGET_INFORMATION = new ObjectIdentifier2("");
    /**
     * OID to KeyDescriptor; Hashtable rejects null values, so every stored descriptor is non-null.
     */
    private Hashtable entries = new Hashtable();
    /**
     * OIDs in encoding order; listing and encoding read this rather than the hashtable's unordered
     * keys.
     */
    private Vector order = new Vector();

    /**
     * Each element is read as [oid, critical boolean, octets] or [oid, octets], the two-element
     * form defaulting the flag to false; any other size, such as four, throws
     * IllegalArgumentException with the size appended. An OID seen twice keeps the later
     * descriptor in entries but appears twice in order.
     */
    public AttributeTable2(SequenceReader sequence) {
        Enumeration enumeration = sequence.getElements();
        while (enumeration.hasMoreElements()) {
            SequenceReader entry = SequenceReader.getInstance(enumeration.nextElement());
            if (entry.size() == 3) {
                this.entries.put(entry.getObjectAt(0), new KeyDescriptor(DerBoolean.getInstance(entry.getObjectAt(1)), Asn1Octets.getInstance(entry.getObjectAt(2))));
            } else if (entry.size() == 2) {
                this.entries.put(entry.getObjectAt(0), new KeyDescriptor(false, Asn1Octets.getInstance(entry.getObjectAt(1))));
            } else {
                throw new IllegalArgumentException(new StringBuilder().insert(0, StringDecoder.decodeString("")).append(entry.size()).toString());
            }
            this.order.addElement(entry.getObjectAt(0));
        }
    }

    /**
     * Order comes from the hashtable's key enumeration, which Hashtable does not define, so
     * encoding order is not fixed.
     */
    public AttributeTable2(Hashtable hashtable) {
        this(null, hashtable);
    }

    /**
     * A non-null vector sets the order and picks which descriptors are kept, dropping hashtable
     * keys it does not name. An OID with no descriptor makes Hashtable.put throw
     * NullPointerException.
     */
    public AttributeTable2(Vector vector, Hashtable hashtable) {
        Enumeration enumeration = vector == null ? hashtable.keys() : vector.elements();
        while (enumeration.hasMoreElements()) {
            this.order.addElement(ObjectIdentifier2.getInstance(enumeration.nextElement()));
        }
        enumeration = this.order.elements();
        while (enumeration.hasMoreElements()) {
            ObjectIdentifier2 oid = ObjectIdentifier2.getInstance(enumeration.nextElement());
            this.entries.put(oid, (KeyDescriptor)hashtable.get(oid));
        }
    }

    /**
     * Pairs OIDs and descriptors by position, the first OID taking element 0. Extra descriptors
     * are ignored; fewer descriptors than OIDs makes elementAt throw
     * ArrayIndexOutOfBoundsException.
     */
    public AttributeTable2(Vector vector, Vector descriptors) {
        Enumeration enumeration = vector.elements();
        while (enumeration.hasMoreElements()) {
            this.order.addElement(enumeration.nextElement());
        }
        enumeration = this.order.elements();
        int index = 0;
        while (enumeration.hasMoreElements()) {
            ObjectIdentifier2 oid = (ObjectIdentifier2)enumeration.nextElement();
            KeyDescriptor descriptor = (KeyDescriptor)descriptors.elementAt(index++);
            this.entries.put(oid, descriptor);
        }
    }

    /**
     * Returns, in order, the OIDs whose descriptor flag equals flag: for order [A true, B false, C
     * true], true gives [A, C] and false gives [B].
     */
    private ObjectIdentifier2[] filterByFlag(boolean flag) {
        int index = 0;
        Vector vector = new Vector();
        int count = 0;
        // index and count rise together, so each position of order is visited once.
        while (count != this.order.size()) {
            Object oid = this.order.elementAt(index);
            KeyDescriptor descriptor = (KeyDescriptor)this.entries.get(oid);
            if (descriptor.isPublicKey() == flag) {
                vector.addElement(oid);
            }
            ++index;
            ++count;
        }
        return this.toOidArray(vector);
    }

    /**
     * explicit is passed straight to SequenceReader; the unwrapped sequence then goes through
     * getInstance.
     */
    public static AttributeTable2 getInstanceTagged(TaggedObject taggedObject, boolean explicit) {
        return AttributeTable2.getInstance(SequenceReader.getInstanceTagged(taggedObject, explicit));
    }

    /**
     * Copies into a new array, so changing the result leaves order untouched; a
     * non-ObjectIdentifier2 element throws ClassCastException.
     */
    private ObjectIdentifier2[] toOidArray(Vector vector) {
        ObjectIdentifier2[] oids = new ObjectIdentifier2[vector.size()];
        int index = 0;
        int count = 0;
        while (count != oids.length) {
            ObjectIdentifier2 oid = (ObjectIdentifier2)vector.elementAt(index);
            oids[index++] = oid;
            ++count;
        }
        return oids;
    }

    /**
     * Null returns null and an existing table returns itself, since that test comes first; a
     * ContextSource must convert to a SequenceReader, and a tagged object is unwrapped and retried
     * recursively. Anything else throws IllegalArgumentException with the class name appended.
     */
    public static AttributeTable2 getInstance(Object object) {
        AttributeTable2 table;
        if (object == null || object instanceof AttributeTable2) {
            table = (AttributeTable2)object;
        } else if (object instanceof SequenceReader) {
            table = new AttributeTable2((SequenceReader)object);
        } else if (object instanceof ContextSource) {
            table = new AttributeTable2((SequenceReader)((ContextSource)object).toAsn1Object());
        } else if (object instanceof TaggedObject) {
            table = AttributeTable2.getInstance(((TaggedObject)object).getObject());
        } else {
            throw new IllegalArgumentException(new StringBuilder().insert(0, BufferSlice.decodeString("")).append(object.getClass().getName()).toString());
        }
        return table;
    }

    /**
     * Every OID in encoding order, as a fresh array.
     */
    public ObjectIdentifier2[] getOids() {
        return this.toOidArray(this.order);
    }

    /**
     * Equal when both hold the same OIDs with descriptors equal by KeyDescriptor.equals; order is
     * ignored. A null argument throws NullPointerException at the size check.
     */
    public boolean isEqualTo(AttributeTable2 other) {
        if (this.entries.size() != other.entries.size()) {
            return false;
        }
        Enumeration enumeration = this.entries.keys();
        while (enumeration.hasMoreElements()) {
            Object key = enumeration.nextElement();
            if (this.entries.get(key).equals(other.entries.get(key))) continue;
            return false;
        }
        return true;
    }

    /**
     * Enumerates the live order vector, not a copy.
     */
    public Enumeration getOidEnumeration() {
        return this.order.elements();
    }

    /**
     * Each OID becomes a SEQUENCE of the OID, DerBoolean.TRUE only when the flag is set, then the
     * parameters. Omitting a false flag yields the two-element form, which the sequence
     * constructor reads back as false.
     */
    @Override
    public AsnObject toAsn1Object() {
        ObjectList sequence = new ObjectList();
        Enumeration enumeration = this.order.elements();
        while (enumeration.hasMoreElements()) {
            ObjectIdentifier2 oid = (ObjectIdentifier2)enumeration.nextElement();
            KeyDescriptor descriptor = (KeyDescriptor)this.entries.get(oid);
            ObjectList entry = new ObjectList();
            entry.add(oid);
            if (descriptor.isPublicKey()) {
                entry.add(DerBoolean.TRUE);
            }
            entry.add(descriptor.getParameters());
            sequence.add(new CachedSequence(entry));
        }
        return new CachedSequence(sequence);
    }

    public ObjectIdentifier2[] getNonCriticalOids() {
        return this.filterByFlag(false);
    }

    /**
     * Critical here means descriptors whose isPublicKey() is true.
     */
    public ObjectIdentifier2[] getCriticalOids() {
        return this.filterByFlag(true);
    }

    /**
     * Returns null when the OID is absent.
     */
    public KeyDescriptor getAttribute(ObjectIdentifier2 oid) {
        return (KeyDescriptor)this.entries.get(oid);
    }
}
