/*
 * Holds an ASN.1 sequence of a version, an algorithm identifier, a nested sequence of 2 to 16
 * chain entries and, for version 1, an options element. It is built from parts by the two public
 * constructors or from a decoded sequence through fromObject, and toPrimitive writes the fields
 * back in the order the decoder reads them.
 */
package com.spire.pdf.packages;

import java.util.Enumeration;

/**
 * ASN.1 structure holding a version, an algorithm identifier, a list of entries and an optional extension.
 */
public class VersionedItemSequence extends Asn1Base implements Asn1Convertible {

    /**
     * Starts at 0; the constructor taking options sets it to 1, and the decoding constructor
     * replaces it with the encoded value.
     */
    private IntegerValue version = new IntegerValue(0L);
    private NameValuePair2 algorithm;
    private ChainEntry[] items;
    private ChainOptions extension;

    /** Maximum number of items allowed in the chain. */
    public static final int MAX_ITEMS = 16;

    public VersionedItemSequence(NameValuePair2 algorithm, ChainEntry[] items) {
        this.algorithm = algorithm;
        this.items = items;
        validateCount(items.length);
    }

    public VersionedItemSequence(NameValuePair2 algorithm, ChainEntry[] items, ChainOptions options) {
        // Giving options marks the structure as version 1, the only version for which the decoder
        // reads an options element.
        this.version = new IntegerValue(1L);
        this.algorithm = algorithm;
        this.items = items;
        this.extension = options;
        validateCount(items.length);
    }

    private VersionedItemSequence(SequenceReader sequence) {
        if (sequence == null || sequence.size() == 0)
            throw new IllegalArgumentException(ErrorMessages7.decodeString(""));
        Enumeration objects = sequence.getObjects();
        version = IntegerValue.fromObject(objects.nextElement());
        algorithm = NameValuePair2.fromObject(objects.nextElement());
        SequenceReader inner = SequenceReader.fromObject(objects.nextElement());
        // The options element is read only when the version is 1; any other version leaves
        // extension null, and it is read after the entry sequence, matching the order toPrimitive
        // writes.
        if (version.getValue().intValue() == 1) {
            extension = ChainOptions.fromObject(objects.nextElement());
        }
        // The count is checked before the array is made, so an entry sequence of 1 or 17 elements
        // fails before any entry is decoded.
        validateCount(inner.size());
        items = new ChainEntry[inner.size()];
        int index = 0;
        while (index < inner.size()) {
            ChainEntry entry = ChainEntry.fromObject(inner.getObjectAt(index));
            items[index++] = entry;
        }
    }

    public static VersionedItemSequence fromObject(Object obj) {
        if (obj instanceof VersionedItemSequence) return (VersionedItemSequence) obj;
        // A null object gives null, and an existing instance is returned as it is; anything else
        // is decoded as a sequence.
        return obj != null ? new VersionedItemSequence(SequenceReader.fromObject(obj)) : null;
    }

    /**
     * Accepts 2 to 16 entries inclusive; for example 2 and 16 pass, while 1 and 17 throw.
     */
    private void validateCount(int count) {
        if (count < 2 || count > MAX_ITEMS)
            throw new IllegalArgumentException(ArgumentMessages2.decodeString(""));
    }

    public ChainOptions getExtension() {
        return extension;
    }

    @Override
    public AsnObject toPrimitive() {
        ObjectList primary = new ObjectList();
        primary.add(version);
        primary.add(algorithm);
        ObjectList inner = new ObjectList();
        int index = 0;
        while (index < items.length) {
            inner.add(items[index++]);
        }
        primary.add(new CachedSequence(inner));
        // Written only when set, so a version-0 structure ends with the entry sequence.
        if (extension != null) primary.add(extension);
        return new CachedSequence(primary);
    }

    public int getVersion() {
        return version.getValue().intValue();
    }

    public NameValuePair2 getAlgorithm() {
        return algorithm;
    }

    public ChainEntry[] getItems() {
        return items;
    }
}
