/*
 * Collects entries keyed by object identifier, each made of a critical flag and encoded bytes, and
 * records the order of addition in a separate vector. createSnapshot passes both the order and the
 * table to an Asn1Tagged. clear replaces both containers instead of emptying them.
 */
package com.spire.pdf.packages;

import java.io.IOException;
import java.util.Hashtable;
import java.util.Vector;

public class NamedStreamRegistry {
    private Hashtable entries;
    private Vector order;


    public NamedStreamRegistry() {
        entries = new Hashtable();
        order = new Vector();
    }

    public void clear() {
        entries = new Hashtable();
        order = new Vector();
    }

    public void addFromStream( ObjectIdentifier2 oid, boolean critical, Asn1Encodable packet) {
        try {
            // The encodable is converted to its encoded form, and an IOException is rethrown as
            // IllegalArgumentException with the cause's text appended.
            addEntry(oid, critical, packet.toPrimitive().getEncoded(""));
        } catch (IOException e) {
            throw new IllegalArgumentException(new StringBuilder().insert(0, RegistryMessages.decode("")).append(e).toString());
        }
    }

    public void addEntry(ObjectIdentifier2 oid, boolean critical, byte[] value) {
        // A duplicate identifier is rejected before anything is stored, so order and entries stay
        // in step.
        if (entries.containsKey(oid)) {
            throw new IllegalArgumentException(new StringBuilder().insert(0, DuplicateEntryMessages.decode("")).append(oid).append(RegistryMessages.decode("")).toString());
        }
        order.addElement(oid);
        entries.put(oid, new KeyDescriptor(critical, new ByteStream2(value)));
    }

    /** 由已添加的条目创建Asn1Tagged对象<br>
     * @return 返回Asn1Tagged类型
     */
    public Asn1Tagged createSnapshot() {
        return new Asn1Tagged(order, entries);
    }

    /** 判断集合是否为空<br>
     * @return true或false
     */
    public boolean isEmpty() {
        // order and entries always change together, so checking one is enough.
        return order.isEmpty();
    }
}
