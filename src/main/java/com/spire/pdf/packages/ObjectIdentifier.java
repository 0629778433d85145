/*
 * Wraps an ObjectIdentifier2 as an ASN.1 object and publishes a set of shared identifier
 * constants. Most constants are branches of OID_BASE, one branches from
 * Attribute2.BASE_IDENTIFIER, and the last is built directly; each is created once when the class
 * loads. fromObject converts loose input, and toAsnObject hands back the wrapped identifier, so
 * encoding uses it unchanged.
 */
package com.spire.pdf.packages;

public class ObjectIdentifier extends Asn1Base {
    /**
     * Must stay declared before the constants that branch from it. Static fields initialize in
     * text order, so a later declaration would still be null when those constants are built.
     */
    private static final ObjectIdentifier2 OID_BASE = new ObjectIdentifier2(CryptoException.decode(""));
    public static final ObjectIdentifier OID_ROOT = new ObjectIdentifier(Attribute2.BASE_IDENTIFIER.branch(""));
    public static final ObjectIdentifier OID_ENTRY_01 = new ObjectIdentifier(OID_BASE.branch(""));
    public static final ObjectIdentifier OID_ENTRY_02 = new ObjectIdentifier(OID_BASE.branch(""));
    public static final ObjectIdentifier OID_ENTRY_03 = new ObjectIdentifier(OID_BASE.branch(StringTableA.decode("")));
    public static final ObjectIdentifier OID_ENTRY_04 = new ObjectIdentifier(OID_BASE.branch(""));
    public static final ObjectIdentifier OID_ENTRY_05 = new ObjectIdentifier(OID_BASE.branch(CryptoException.decode("")));
    public static final ObjectIdentifier OID_ENTRY_06 = new ObjectIdentifier(OID_BASE.branch(StringTableA.decode("")));
    public static final ObjectIdentifier OID_ENTRY_07 = new ObjectIdentifier(OID_BASE.branch(CryptoException.decode("")));
    public static final ObjectIdentifier OID_ENTRY_08 = new ObjectIdentifier(OID_BASE.branch(StringTableA.decode("")));
    public static final ObjectIdentifier OID_ENTRY_09 = new ObjectIdentifier(OID_BASE.branch(CryptoException.decode("")));
    public static final ObjectIdentifier OID_ENTRY_10 = new ObjectIdentifier(OID_BASE.branch(StringTableA.decode("")));
    public static final ObjectIdentifier OID_ENTRY_11 = new ObjectIdentifier(OID_BASE.branch(CryptoException.decode("")));
    public static final ObjectIdentifier OID_ENTRY_12 = new ObjectIdentifier(OID_BASE.branch(StringTableA.decode("")));
    public static final ObjectIdentifier OID_ENTRY_13 = new ObjectIdentifier(OID_BASE.branch(CryptoException.decode("")));
    public static final ObjectIdentifier OID_ENTRY_14 = new ObjectIdentifier(OID_BASE.branch(StringTableA.decode("")));
    public static final ObjectIdentifier OID_ENTRY_15 = new ObjectIdentifier(OID_BASE.branch(CryptoException.decode("")));
    public static final ObjectIdentifier OID_ENTRY_16 = new ObjectIdentifier(OID_BASE.branch(StringTableA.decode("")));
    public static final ObjectIdentifier OID_ENTRY_17 = new ObjectIdentifier(OID_BASE.branch(CryptoException.decode("")));
    public static final ObjectIdentifier OID_ENTRY_18 = new ObjectIdentifier(OID_BASE.branch(StringTableA.decode("")));
    public static final ObjectIdentifier OID_ENTRY_19 = new ObjectIdentifier(OID_BASE.branch(CryptoException.decode("")));
    /**
     * Unlike the entries above, this one is not a branch of OID_BASE.
     */
    public static final ObjectIdentifier OID_ENTRY_20 = new ObjectIdentifier(new ObjectIdentifier2(StringTableA.decode("")));
    private ObjectIdentifier2 identifier;

    /**
     * Private, so only this class wraps a ready-made ObjectIdentifier2; outside code goes through
     * the string constructor or through fromObject.
     */
    private ObjectIdentifier(ObjectIdentifier2 _id) {
        this.identifier = _id;
    }

    public ObjectIdentifier(String _identifier) {
        this(new ObjectIdentifier2(_identifier));
    }

    /**
     * An existing ObjectIdentifier is returned as the same instance and null gives null. Anything
     * else is converted by ObjectIdentifier2.fromObject and then wrapped.
     */
    public static ObjectIdentifier fromObject(Object _obj) {
        return _obj instanceof ObjectIdentifier ? (ObjectIdentifier)_obj : (_obj != null ? new ObjectIdentifier(ObjectIdentifier2.fromObject(_obj)) : null);
    }

    public String getString() {
        return this.identifier.getString();
    }

    /** The identifier's dotted text, as getString gives it. */
    public String getValue() {
        return getString();
    }

    @Override
    public AsnObject toAsnObject() {
        // Returns the held identifier object itself rather than a new encoding.
        return this.identifier;
    }
}
