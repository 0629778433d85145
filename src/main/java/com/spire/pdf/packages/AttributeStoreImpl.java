/*
 * Stores attributes in a hash table for lookup and in a vector that fixes the listing order. It
 * overrides the three setBagAttribute, getBagAttribute and getBagAttributeKeys names, so the
 * interface's other names end here instead of handing on in a circle. readState and writeState
 * save that order along with each value's DER bytes.
 */
package com.spire.pdf.packages;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

/**
 * The attributes of a key or certificate by object identifier, listed in the order they were
 * first set; a key's serialized form carries them as their DER encodings.
 */
public class AttributeStoreImpl implements AttributeStore2 {
    private Hashtable<ObjectIdentifier2, Asn1Encodable> attributes = new Hashtable<>();
    private Vector<ObjectIdentifier2> order = new Vector<>();

    @Override
    public void setBagAttribute(ObjectIdentifier2 oid, Asn1Encodable attribute) {
        // A repeated oid replaces the value but keeps its first place in order, so order holds
        // each oid once.
        if (!attributes.containsKey(oid)) {
            order.addElement(oid);
        }
        attributes.put(oid, attribute);
    }

    @Override
    public Asn1Encodable getBagAttribute(ObjectIdentifier2 oid) {
        return attributes.get(oid);
    }

    @Override
    public Enumeration getBagAttributeKeys() {
        return order.elements();
    }

    public void readState(ObjectInputStream in) throws IOException, ClassNotFoundException {
        // Both collections are replaced before reading, so earlier contents are dropped, not
        // merged.
        attributes = new Hashtable<>();
        order = new Vector<>();
        int count = in.readInt();
        for (int i = 0; i < count; i++) {
            ObjectIdentifier2 oid = new ObjectIdentifier2(in.readUTF());
            byte[] encoded = (byte[]) in.readObject();
            setBagAttribute(oid, AsnObject.fromByteArray(encoded));
        }
    }

    public void writeState(ObjectOutputStream out) throws IOException {
        out.writeInt(order.size());
        for (ObjectIdentifier2 oid : order) {
            out.writeUTF(oid.getId());
            // Each entry is the oid string and then a byte array, the form that readState reads
            // back with AsnObject.fromByteArray.
            out.writeObject(attributes.get(oid).toAsn1Object().getEncoded("DER"));
        }
    }

    public void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        readState(in);
    }

    public void writeObject(ObjectOutputStream out) throws IOException {
        writeState(out);
    }
}
