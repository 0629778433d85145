package com.spire.pdf.packages;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Enumeration;
import java.util.Vector;

/**
 * ASN.1 {@code SET} implementation.
 * <p/>
 * A collection of ASN.1 elements used as the basis for DER/BER SET objects.
 * Elements can be sorted into DER canonical order.
 */
public abstract class Asn1Set
        extends AsnObject {
    private Vector elements = new Vector();
    private boolean sorted = false;

    /**
     * Constructs an empty set.
     */
    public Asn1Set() {
    }

    /**
     * Constructs a set containing a single element.
     */
    public Asn1Set(Asn1Encodable element) {
        elements.addElement(element);
    }

    /**
     * Constructs a set from a collection of elements.
     * If {@code sort} is {@code true}, elements are sorted according to
     * DER canonical ordering.
     */
    public Asn1Set(ObjectList source, boolean sort) {
        for (int i = 0; i != source.size(); i++) {
            elements.addElement(source.get(i));
        }

        if (sort) {
            sort();
        }
    }

    /**
     * Constructs a set from an array of elements.
     * If {@code sort} is {@code true}, elements are sorted according to
     * DER canonical ordering.
     */
    public Asn1Set(Asn1Encodable[] array, boolean sort) {
        for (int i = 0; i != array.length; i++) {
            elements.addElement(array[i]);
        }

        if (sort) {
            sort();
        }
    }

    /**
     * Retrieves the next element from the enumeration.
     * If a {@code null} element is encountered, an empty {@link NullParameters}
     * object is returned instead.
     */
    private Asn1Encodable nextNonNull(Enumeration enumeration) {
        Asn1Encodable o = (Asn1Encodable) enumeration.nextElement();
        return o == null ? NullParameters.INSTANCE : o;
    }

    /**
     * Encodes a single element to its DER representation.
     */
    private byte[] encodeElement(Asn1Encodable asn1Encodable) {
        ByteArrayOutputStream bOut = new ByteArrayOutputStream();
        DerWriter derOut = new DerWriter(bOut);

        try {
            derOut.writeEncodable(asn1Encodable);
        } catch (IOException e) {
            throw new IllegalArgumentException(ErrorMessagesB.decodeString(""));
        }

        return bOut.toByteArray();
    }

    /**
     * Returns a SET instance from an ASN.1 tagged object.
     * If {@code explicit} is {@code true}, the tagged object must contain
     * an explicit SET object.
     */
    public static Asn1Set getTagged(
            TaggedObject obj,
            boolean explicit) {
        Asn1Set set;

        if (explicit) {
            if (!obj.isExplicit()) {
                throw new IllegalArgumentException(ErrorMessagesB.decodeString(""));
            }

            set = (Asn1Set) obj.getObject();
        } else if (obj.isExplicit()) {
            if (obj instanceof BerTaggedObject) {
                set = new BerIndefiniteSequence(obj.getObject());
            } else {
                set = new DefiniteLengthSequence(obj.getObject());
            }
        } else {
            if (obj.getObject() instanceof Asn1Set) {
                set = (Asn1Set) obj.getObject();
            } else if (obj.getObject() instanceof SequenceReader) {
                if (obj instanceof BerTaggedObject) {
                    set = new BerIndefiniteSequence(((SequenceReader) obj.getObject()).toArray());
                } else {
                    set = new DefiniteLengthSequence(((SequenceReader) obj.getObject()).toArray());
                }
            } else {
                throw new IllegalArgumentException(new StringBuilder().insert(0, EncodedBytes.decodeString("")).append(obj.getClass().getName()).toString());
            }

        }

        return set;
    }

    /**
     * Compares two encoded byte arrays for ordering purposes.
     * Returns {@code true} if {@code a} is less than {@code b}.
     */
    private boolean compareBytes(byte[] a, byte[] b) {
        int len = a.length <= b.length ? a.length : b.length;

        for (int i = 0; i != len; i++) {
            if (a[i] == b[i]) {
                continue;
            }

            return (a[i] & 0xff) < (b[i] & 0xff);
        }

        return len == a.length;
    }

    /**
     * Returns a SET instance from an object.
     * Returns {@code null} for {@code null} input and throws
     * {@link IllegalArgumentException} if the object cannot be converted.
     * <p/>
     * Supports SET objects, convertible parser objects, encoded bytes, or objects convertible to ASN.1.
     */
    public static Asn1Set fromObject(Object obj) {
        if (obj == null || obj instanceof Asn1Set) {
            return (Asn1Set) obj;
        }

        if (obj instanceof Asn1Convertible2) {
            return Asn1Set.fromObject(((Asn1Convertible2) obj).toPrimitive());
        }

        if (obj instanceof byte[]) {
            try {
                return Asn1Set.fromObject(AsnObject.fromByteArray((byte[]) obj));
            } catch (IOException e) {
                throw new IllegalArgumentException(new StringBuilder().insert(0, ErrorMessagesB.decodeString("")).append(e.getMessage()).toString());
            }
        }

        if (obj instanceof Asn1Encodable) {
            AsnObject primitive = ((Asn1Encodable) obj).toPrimitive();
            if (primitive instanceof Asn1Set) {
                return (Asn1Set) primitive;
            }
        }

        throw new IllegalArgumentException(new StringBuilder().insert(0, EncodedBytes.decodeString("")).append(obj.getClass().getName()).toString());
    }

    /**
     * Returns an enumeration of the elements in this set.
     */
    public Enumeration getElements() {
        return elements.elements();
    }

    /**
     * Writes the encoding of this SET to the supplied output stream.
     */
    @Override
    public abstract void encode(DerWriter out)
            throws IOException;

    /**
     * Compares this SET with another ASN.1 object for equality,
     * element by element in their current order.
     */
    @Override
    public boolean asn1Equals(AsnObject obj) {
        if (!(obj instanceof Asn1Set)) {
            return false;
        }

        Asn1Set other = (Asn1Set) obj;

        if (this.size() != other.size()) {
            return false;
        }

        Enumeration s1 = this.getElements();
        Enumeration s2 = other.getElements();

        while (s1.hasMoreElements()) {
            AsnObject o1 = this.nextNonNull(s1).toPrimitive();
            AsnObject o2 = this.nextNonNull(s2).toPrimitive();

            if (o1 == o2 || o1.equals(o2)) {
                continue;
            }

            return false;
        }

        return true;
    }

    @Override
    public boolean isConstructed() {
        return true;
    }

    /**
     * Returns the elements of this set as an array.
     */
    public Asn1Encodable[] toArray() {
        Asn1Encodable[] values = new Asn1Encodable[this.size()];

        for (int i = 0; i != this.size(); i++) {
            values[i] = getElementAt(i);
        }

        return values;
    }

    /**
     * Sorts the elements using DER canonical ordering.
     * This method is idempotent.
     */
    public void sort() {
        if (!sorted) {
            sorted = true;
            if (elements.size() > 1) {
                boolean swapped = true;
                int lastSwap = elements.size() - 1;

                while (swapped) {
                    int index = 0;
                    swapped = false;
                    byte[] a = encodeElement((Asn1Encodable) elements.elementAt(0));

                    for (int i = 0; i != lastSwap; i++) {
                        byte[] b = encodeElement((Asn1Encodable) elements.elementAt(i + 1));

                        if (compareBytes(a, b)) {
                            a = b;
                        } else {
                            Object o = elements.elementAt(i);
                            elements.setElementAt(elements.elementAt(i + 1), i);
                            elements.setElementAt(o, i + 1);

                            swapped = true;
                            index = i;
                        }
                    }

                    lastSwap = index;
                }
            }
        }
    }

    /**
     * Returns an ASN.1 parser for reading this object.
     */
    public Asn1Convertible2 getParser() {
        return new SetParser(this, this);
    }

    /**
     * Returns the number of elements in this set.
     */
    public int size() {
        return elements.size();
    }

    /**
     * Returns the hash code for this object.
     */
    @Override
    public int hashCode() {
        Enumeration e = this.getElements();
        int hc = this.size();

        while (e.hasMoreElements()) {
            hc *= 17;
            hc ^= this.nextNonNull(e).hashCode();
        }

        return hc;
    }

    /**
     * Returns the element at the specified index.
     */
    public Asn1Encodable getElementAt(int index) {
        return (Asn1Encodable) elements.elementAt(index);
    }

    /**
     * Returns the DER representation of this SET.
     * The returned object has been sorted according to DER canonical rules.
     */
    @Override
    public AsnObject toDerObject() {
        Asn1Set instance;

        if (this.sorted) {
            instance = new DerSet();
            instance.elements = elements;
        } else {
            Vector v = new Vector();

            for (int i = 0; i != elements.size(); i++) {
                v.addElement(elements.elementAt(i));
            }

            instance = new DerSet();
            instance.elements = v;
            instance.sort();
        }

        return instance;
    }

    /**
     * Returns a string representation of the elements.
     */
    @Override
    public String toString() {
        return elements.toString();
    }

    /**
     * Returns a definite-length representation of this object sharing the same elements.
     */
    @Override
    public AsnObject toDerPrimitive() {
        Asn1Set s = new DefiniteLengthSequence();
        s.elements = elements;
        return s;
    }
}
