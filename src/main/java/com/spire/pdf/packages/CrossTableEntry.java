package com.spire.pdf.packages;

/**
 * An entry of the cross-reference table a document is written with: an object in use at a byte
 * offset, a free object, or an object kept compressed in an object stream. For a free object the
 * entry gives the number of the next free object; for a compressed one, the number of the object
 * stream (found when the entry is written, as the stream is numbered last) and the index of the
 * object in the stream.
 */
public class CrossTableEntry {

    /** The generation number of the object. */
    public int generation;

    /** The kind of entry. */
    public CrossTableEntryType type;

    private long objectNumber;

    private final long offset;

    private final ObjectResolver resolver;

    private final ObjectStreamWriter archive;

    /**
     * An entry of an object in use.
     *
     * @param offset the byte offset of the object in the file
     * @param key the object's number and generation
     */
    public CrossTableEntry(long offset, NumericPair key) {
        this(offset, key, false);
    }

    /**
     * An entry of an object in use, or of a free object.
     *
     * @param offset the byte offset of the object in the file
     * @param key the object's number and generation
     * @param free whether the object is free
     */
    public CrossTableEntry(long offset, NumericPair key, boolean free) {
        this.offset = offset;
        this.objectNumber = key.primary;
        this.generation = key.secondary;
        this.type = free ? CrossTableEntryType.FREE : CrossTableEntryType.Normal;
        this.resolver = null;
        this.archive = null;
    }

    /**
     * An entry of an object kept in an object stream.
     *
     * @param resolver the cross-reference writer that numbers the object stream
     * @param archive the object stream the object is kept in
     * @param key the object's number
     */
    public CrossTableEntry(ObjectResolver resolver, ObjectStreamWriter archive, NumericPair key) {
        this.resolver = resolver;
        this.archive = archive;
        this.offset = key.primary;
        this.objectNumber = 0;
        this.generation = 0;
        this.type = CrossTableEntryType.COMPRESSED;
    }

    /**
     * The object number the entry gives: the object's own for an object in use or free, that of
     * the object stream for a compressed object.
     */
    public long getNextFree() {
        if (objectNumber == 0 && archive != null) {
            objectNumber = resolver.getReference(archive).primary;
        }
        return objectNumber;
    }

    /**
     * The byte offset of an object in use, or the index of a compressed object in its object
     * stream.
     */
    public long getOffset() {
        if (archive != null) {
            return archive.getIndex(offset);
        }
        return offset;
    }

}
