/*
 * Collects ElementSequence4 entries in insertion order and turns them into a DistinguishedName
 * that uses the chosen value binder. Each add method appends exactly one entry and returns the
 * builder so calls can be chained. A single key/value pair, a prebuilt pair, or a whole array of
 * pairs each becomes one entry, and string values are first turned into encodable values by
 * binder.createValue for their key. build snapshots the entries in order, so the builder can still
 * be reused after it.
 */
package com.spire.pdf.packages;

import java.util.Vector;

/**
 * Helper for DistinguishedName construction.
 */

public class EntryListBuilder {
    /**
     * The string is walked from its end, two characters per pass: positions max-1, max-3 and so on
     * are XORed with 'C', and positions max-2, max-4 and so on with '$'. For length 4, indices 3
     * and 1 use 'C', and indices 2 and 0 use '$'. A non-String argument throws ClassCastException.
     */
    public static String unmaskString(Object obj) {
        String x = (String)obj;
        int max = x.length();
        char[] ar = new char[max];

        for (int i = max - 1; i >= 0; i--) {
            ar[i] = (char)(x.charAt(i) ^ 'C');
            if (--i < 0) {
                break;
            }

            ar[i] = (char)(x.charAt(i) ^ '$');
        }

        return new String(ar);
    }
    /**
     * Each element is one ElementSequence4, kept in the order it was added.
     */
    private Vector entries = new Vector();
    private BaseNameCodec binder;

    public EntryListBuilder() {
        // Without an explicit binder, string values are converted by ObjectNameTable.instance.
        this(ObjectNameTable.instance);
    }

    public EntryListBuilder(BaseNameCodec binder) {
        this.binder = binder;
    }

    public EntryListBuilder addEntries(PairSequence8[] items) {
        // The whole array becomes a single entry rather than one entry per pair.
        entries.addElement(new ElementSequence4(items));
        return this;
    }

    public DistinguishedName build() {
        // The entries are copied into a fresh array, so entries added after build do not change
        // the returned name.
        ElementSequence4[] vec = new ElementSequence4[entries.size()];
        int i = 0;
        while (i != vec.length) {
           vec[i] = (ElementSequence4)entries.elementAt(i);
           i++;
        }
        return new DistinguishedName(binder, vec);
    }

    public EntryListBuilder addPairs(ObjectIdentifier2[] keys,
        Asn1Encodable[] beans) {
        // The keys array sets the length, so beans must be at least as long; any extra beans are
        // ignored.
        PairSequence8[] vec = new PairSequence8[keys.length];
        int i = 0;
        while (i != keys.length) {
            vec[i] = new PairSequence8(keys[i], beans[i]);
            i++;
        }
        return addEntries(vec);
    }

    public EntryListBuilder addEntry(ObjectIdentifier2 key, Asn1Encodable label) {
        entries.addElement(new ElementSequence4(key, label));
        return this;
    }

    public EntryListBuilder addNamedEntry(ObjectIdentifier2 key, String label) {
        addEntry(key, binder.createValue(key, label));
        return this;
    }

    public EntryListBuilder addSpec(PairSequence8 item) {
        entries.addElement(new ElementSequence4(item));
        return this;
    }

    public EntryListBuilder addNamedList(ObjectIdentifier2[] keys, String[] labels) {
        // keys and labels must have equal length: this loop is sized by labels, but addPairs is
        // sized by keys.
        Asn1Encodable[] respList = new Asn1Encodable[labels.length];
        int i = 0;
        while (i != respList.length) {
            respList[i] = binder.createValue(keys[i], labels[i]);
            i++;
        }
        return addPairs(keys, respList);
    }

    /**
     * Returns its argument unchanged.
     */
    public static String decodeString(String value) {
        return value;
    }
}
