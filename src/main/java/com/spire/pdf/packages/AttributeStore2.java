package com.spire.pdf.packages;

import java.util.Enumeration;

/**
 * Keeps the attributes (friendly name, local key id, ...) that a PKCS#12 bag gives a key or a
 * certificate, by object identifier. Implementations give each of its three jobs (set, get,
 * list the keys) under one of the names below; each name hands on to the next, round to the
 * first, so that a call under any name reaches the one that the implementation gives. An
 * implementation gives at least one name of each job.
 */
public interface AttributeStore2 {
    default void setBagAttribute(ObjectIdentifier2 oid, Asn1Encodable attribute) {
        setAttribute(oid, attribute);
    }

    default void setAttribute(ObjectIdentifier2 oid, Asn1Encodable attribute) {
        putAttribute(oid, attribute);
    }

    default void putAttribute(ObjectIdentifier2 oid, Asn1Encodable attribute) {
        setValue(oid, attribute);
    }

    default void setValue(ObjectIdentifier2 oid, Asn1Encodable attribute) {
        setBagAttribute(oid, attribute);
    }

    default Asn1Encodable getBagAttribute(ObjectIdentifier2 oid) {
        return getAttribute(oid);
    }

    default Asn1Encodable getAttribute(ObjectIdentifier2 oid) {
        return getValue(oid);
    }

    default Asn1Encodable getValue(ObjectIdentifier2 oid) {
        return getBagAttribute(oid);
    }

    default Enumeration getBagAttributeKeys() {
        return getAttributeKeys();
    }

    default Enumeration getAttributeKeys() {
        return keys();
    }

    default Enumeration keys() {
        return getBagAttributeKeys();
    }
}
