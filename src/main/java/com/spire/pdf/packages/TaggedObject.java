package com.spire.pdf.packages;

import java.io.IOException;

/**
 * An ASN.1 object under a context-specific tag: the tag number, whether the tag is
 * explicit (the object keeps its own tag inside) and the object it tags.
 * Subclasses write the encoding, each under one of the two names given below for it.
 */
public abstract class TaggedObject extends AsnObject {
    protected int tagNo;
    protected boolean empty = false;
    protected boolean explicit = true;
    protected Asn1Encodable obj = null;

    protected TaggedObject(boolean explicit, int tagNo, Asn1Encodable obj) {
        this.explicit = explicit;
        this.tagNo = tagNo;
        this.obj = obj;
    }

    /** The tagged object in the given object: itself, or what its encoding reads as. */
    public static TaggedObject getInstance(Object obj) {
        if (obj == null || obj instanceof TaggedObject) {
            return (TaggedObject) obj;
        }
        if (obj instanceof byte[]) {
            try {
                return getInstance(AsnObject.fromByteArray((byte[]) obj));
            } catch (IOException e) {
                throw new IllegalArgumentException(e.getMessage());
            }
        }
        if (obj instanceof Asn1Encodable) {
            AsnObject primitive = ((Asn1Encodable) obj).toPrimitive();
            if (primitive instanceof TaggedObject) {
                return (TaggedObject) primitive;
            }
        }
        throw new IllegalArgumentException(obj.getClass().getName());
    }

    public static TaggedObject fromObject(Object obj) {
        return getInstance(obj);
    }

    /** The tagged object that an explicitly tagged object holds. */
    public static TaggedObject getTagged(TaggedObject obj, boolean explicit) {
        if (explicit) {
            return getInstance(obj.getObject());
        }
        throw new IllegalArgumentException(obj.getClass().getName());
    }

    public int getTag() {
        return tagNo;
    }

    public int getTagNo() {
        return tagNo;
    }

    public int getTagNumber() {
        return tagNo;
    }

    public boolean isExplicit() {
        return explicit;
    }

    public boolean isEmpty() {
        return empty;
    }

    /** The object under the tag as it was given. */
    public Asn1Encodable getBaseObject() {
        return obj;
    }

    /** The object under the tag, in its primitive form; null where the tag is empty. */
    public AsnObject getObject() {
        return obj == null ? null : obj.toPrimitive();
    }

    @Override
    public void encode(DerWriter out) throws IOException {
        writeTo(out);
    }

    public void writeTo(DerWriter out) throws IOException {
        encode(out);
    }

    @Override
    public boolean isConstructed() {
        return isEmptyEncoding();
    }

    public boolean isEmptyEncoding() {
        return isConstructed();
    }

    @Override
    public int encodedLength() throws IOException {
        return getEncodedLength();
    }

    public int getEncodedLength() throws IOException {
        return encodedLength();
    }

    @Override
    public boolean asn1Equals(AsnObject other) {
        if (!(other instanceof TaggedObject)) {
            return false;
        }
        TaggedObject that = (TaggedObject) other;
        if (tagNo != that.tagNo || empty != that.empty || explicit != that.explicit) {
            return false;
        }
        if (obj == null) {
            return that.obj == null;
        }
        return that.obj != null && obj.toPrimitive().equals(that.obj.toPrimitive());
    }

    @Override
    public int hashCode() {
        int code = tagNo;
        if (obj != null) {
            code ^= obj.hashCode();
        }
        return code;
    }

    @Override
    public String toString() {
        return "[" + tagNo + "]" + obj;
    }
}
