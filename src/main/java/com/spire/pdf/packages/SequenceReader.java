package com.spire.pdf.packages;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Enumeration;
import java.util.Vector;

/**
 * ASN.1 {@code SEQUENCE}: an ordered collection of ASN.1 elements, the basis of the DER and
 * definite-length sequences. Callers read its elements by index or as an enumeration, and get a
 * sequence out of an object, its encoding or a tagged object.
 */
public abstract class SequenceReader extends AsnObject {
    private Vector elements = new Vector();

    /**
     * Constructs an empty sequence.
     */
    public SequenceReader() {
    }

    /**
     * Constructs a sequence holding one element.
     */
    public SequenceReader(Asn1Encodable element) {
        elements.addElement(element);
    }

    /**
     * Constructs a sequence holding the elements of a list, in order.
     */
    public SequenceReader(ObjectList source) {
        for (int i = 0; i != source.size(); i++) {
            elements.addElement(source.get(i));
        }
    }

    /**
     * Constructs a sequence holding the elements of an array, in order.
     */
    public SequenceReader(Asn1Encodable[] array) {
        for (int i = 0; i != array.length; i++) {
            elements.addElement(array[i]);
        }
    }

    /**
     * Returns a sequence from an object: a sequence, a convertible object, an encoding or an
     * encodable whose primitive is a sequence. Returns {@code null} for {@code null}.
     */
    public static SequenceReader getInstance(Object obj) {
        if (obj == null || obj instanceof SequenceReader) {
            return (SequenceReader) obj;
        }

        if (obj instanceof byte[]) {
            try {
                return getInstance(AsnObject.fromByteArray((byte[]) obj));
            } catch (IOException e) {
                throw new IllegalArgumentException(ErrorMessagesB.decodeString("") + e.getMessage());
            }
        }

        if (obj instanceof Asn1Encodable) {
            AsnObject primitive = ((Asn1Encodable) obj).toPrimitive();
            if (primitive instanceof SequenceReader) {
                return (SequenceReader) primitive;
            }
        }

        throw new IllegalArgumentException(EncodedBytes.decodeString("") + obj.getClass().getName());
    }

    public static SequenceReader fromObject(Object obj) {
        return getInstance(obj);
    }

    public static SequenceReader of(Object obj) {
        return getInstance(obj);
    }

    public static SequenceReader fromBytes(byte[] data) {
        return getInstance(data);
    }

    /**
     * Returns the sequence that a tagged object holds. If {@code explicit} is {@code true} the
     * tagged object must be explicitly tagged; an implicitly tagged one holds the sequence's
     * elements directly.
     */
    public static SequenceReader getInstance(TaggedObject obj, boolean explicit) {
        if (explicit) {
            if (!obj.isExplicit()) {
                throw new IllegalArgumentException(ErrorMessagesB.decodeString(""));
            }
            return getInstance(obj.getObject().toPrimitive());
        }

        AsnObject inner = obj.getObject().toPrimitive();
        if (obj.isExplicit()) {
            return new LazySequence(inner);
        }
        if (inner instanceof SequenceReader) {
            return (SequenceReader) inner;
        }

        throw new IllegalArgumentException(EncodedBytes.decodeString("") + obj.getClass().getName());
    }

    public static SequenceReader getTagged(TaggedObject obj, boolean explicit) {
        return getInstance(obj, explicit);
    }

    public static SequenceReader fromTagged(TaggedObject obj, boolean explicit) {
        return getInstance(obj, explicit);
    }

    public static SequenceReader fromTaggedObject(TaggedObject obj, boolean explicit) {
        return getInstance(obj, explicit);
    }

    public static SequenceReader getInstanceTagged(TaggedObject obj, boolean explicit) {
        return getInstance(obj, explicit);
    }

    public static SequenceReader getInstanceFromTagged(TaggedObject obj, boolean explicit) {
        return getInstance(obj, explicit);
    }

    /**
     * Returns the element at an index.
     */
    public Asn1Encodable getObjectAt(int index) {
        return (Asn1Encodable) elements.elementAt(index);
    }

    public Asn1Encodable getElementAt(int index) {
        return getObjectAt(index);
    }

    public Asn1Encodable getElement(int index) {
        return getObjectAt(index);
    }

    public Asn1Encodable get(int index) {
        return getObjectAt(index);
    }

    public Asn1Encodable getItem(int index) {
        return getObjectAt(index);
    }

    public Asn1Encodable itemAt(int index) {
        return getObjectAt(index);
    }

    public Asn1Encodable readObject(int index) {
        return getObjectAt(index);
    }

    /**
     * Returns the elements, in order.
     */
    public Enumeration getObjects() {
        return elements.elements();
    }

    public Enumeration getElements() {
        return getObjects();
    }

    public Enumeration elements() {
        return getObjects();
    }

    /** A parser that reads the elements of this sequence one at a time. */
    public StreamSequenceParser toParser() {
        return new StreamSequenceParser(this);
    }

    /**
     * Returns the number of elements.
     */
    public int size() {
        return elements.size();
    }

    /**
     * Returns the elements as an array.
     */
    public Asn1Encodable[] toArray() {
        Asn1Encodable[] values = new Asn1Encodable[size()];
        for (int i = 0; i != size(); i++) {
            values[i] = getObjectAt(i);
        }
        return values;
    }

    // A missing element (null) reads as ASN.1 NULL.
    private Asn1Encodable nextNonNull(Enumeration e) {
        Asn1Encodable o = (Asn1Encodable) e.nextElement();
        return o == null ? NullParameters.INSTANCE : o;
    }

    // The encodings of the elements, one after another.
    private byte[] encodeContents() throws IOException {
        ByteArrayOutputStream bOut = new ByteArrayOutputStream();
        DerWriter derOut = new DerWriter(bOut);
        for (Enumeration e = getObjects(); e.hasMoreElements(); ) {
            derOut.writeEncodable((Asn1Encodable) e.nextElement());
        }
        return bOut.toByteArray();
    }

    /**
     * Writes the definite-length encoding: the constructed SEQUENCE tag (0x30), the length and
     * the elements.
     */
    @Override
    public void encode(DerWriter out) throws IOException {
        byte[] contents = encodeContents();
        out.writeByte(0x30);
        out.writeLength(contents.length);
        out.writeBytes(contents);
    }

    /**
     * Writes the definite-length encoding to an ASN.1 output stream.
     */
    public void encodeTo(DerWriter out) throws IOException {
        out.writeByte(0x30);
        out.writeLength(encodeContents().length);
        for (Enumeration e = getObjects(); e.hasMoreElements(); ) {
            out.writeEncodable((Asn1Encodable) e.nextElement());
        }
    }

    @Override
    public int encodedLength() throws IOException {
        int length = encodeContents().length;
        int lengthOfLength = 1;
        if (length > 127) {
            for (int v = length; v != 0; v >>>= 8) {
                lengthOfLength++;
            }
        }
        return 1 + lengthOfLength + length;
    }

    @Override
    public boolean isConstructed() {
        return true;
    }

    /**
     * Compares this sequence with another ASN.1 object, element by element.
     */
    @Override
    public boolean asn1Equals(AsnObject obj) {
        if (!(obj instanceof SequenceReader)) {
            return false;
        }

        SequenceReader other = (SequenceReader) obj;
        if (this.size() != other.size()) {
            return false;
        }

        Enumeration s1 = this.getObjects();
        Enumeration s2 = other.getObjects();
        while (s1.hasMoreElements()) {
            AsnObject o1 = nextNonNull(s1).toPrimitive();
            AsnObject o2 = nextNonNull(s2).toPrimitive();
            if (o1 != o2 && !o1.equals(o2)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        Enumeration e = getObjects();
        int hc = size();
        while (e.hasMoreElements()) {
            hc *= 17;
            hc ^= nextNonNull(e).hashCode();
        }
        return hc;
    }

    /**
     * Returns the DER form of this sequence, sharing its elements.
     */
    public AsnObject toDerObject() {
        CachedSequence der = new CachedSequence();
        ((SequenceReader) der).elements = elements;
        return der;
    }

    /**
     * Returns the definite-length form of this sequence, sharing its elements.
     */
    @Override
    public AsnObject toDerPrimitive() {
        LazySequence dl = new LazySequence();
        ((SequenceReader) dl).elements = elements;
        return dl;
    }

    @Override
    public String toString() {
        return elements.toString();
    }

    /** The encoding of the sequence, as a certificate made from it is read. */
    public byte[] getContent() throws IOException {
        return getEncoded();
    }
}
