/*
 * Represents a directory of DirectoryEntry records, written as a 2-byte count, the entries, and a
 * 4-byte value taken from the parent node. buildObjectList replaces the resource and run entries
 * from the current resource and shading pattern, then sorts the entries. It returns this node
 * followed by the out-of-line entry values, the run blocks and the resource object, and registers
 * the run set and the resource reference with the DirectoryChain. getOpcode gives the size that
 * writeTo produces for the current entry count.
 */
package com.spire.pdf.packages;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A directory of entries, written with its entry count and the position of
 * the directory that follows it.
 */
public final class NameTreeNode extends AbstractOperator implements Writable {
    /**
     * The type of table represented by this entry.
     */
    public final int tableType;

    /**
     * The type of table, under the names that the writers read it by.
     */
    public final int number;
    /**
     * tableType, number and tag all hold the same constructor argument.
     */
    public final int tag;

    /**
     * The entries that point at the image data, and the type of their values (4-byte integers).
     */
    private static final FixedWidthCodec valueType = SignatureAttributes2.CONTENT_TYPE;
    /**
     * buildObjectList removes and re-adds the entries under these tags, writing every value with
     * valueType.
     */
    private static final CodecBase resourcePointerTag = EntryTable6.record513;
    private static final CodecBase resourceIndexTag = EntryTable6.record514;
    private static final CodecBase primaryRunsTag = EntryTable6.record273;
    private static final CodecBase primaryIndexTag = EntryTable6.record279;
    private static final CodecBase secondaryRunsTag = EntryTable6.record324;
    private static final CodecBase secondaryIndexTag = EntryTable6.record325;

    /**
     * The entries of this directory.
     */
    private final ArrayList entries = new ArrayList();

    /**
     * Supplies the 4-byte value written after the entries; when it is null, 0 is written.
     */
    private NameTreeNode parentNode = null;

    private SizedByteBlock resource = null;

    private AbstractNode shadingPattern = null;

    public NameTreeNode(int tableType) {
        this.tableType = tableType;
        this.number = tableType;
        this.tag = tableType;
    }

    public void addEntry(DirectoryEntry entry0) {
        entries.add(entry0);
    }

    /**
     * Matches are collected first and removed after the loop, so every entry with the key goes,
     * not only the first.
     */
    public void removeEntriesWithKey(int name) {
        ArrayList toRemove = new ArrayList();

        for (int k = 0; k < entries.size(); ++k) {
            DirectoryEntry entry0 = (DirectoryEntry) entries.get(k);

            if (entry0.tagId == name)
                toRemove.add(entry0);
        }

        entries.removeAll(toRemove);
    }

    public void removeEntry(CodecBase name) {
        removeEntriesWithKey(name.id);
    }

    private void removeEntryFor(CodecBase type) {
        // Only the first entry with the type's id is removed, unlike removeEntry, which removes
        // all of them.
        DirectoryEntry entry = findEntryFor(type);

        if (entry != null)
            entries.remove(entry);
    }

    /**
     * Returns a new list, so adding to or removing from it leaves this directory unchanged; the
     * entry objects themselves are shared.
     */
    public ArrayList getEntriesCopy() {
        return new ArrayList(entries);
    }

    public ArrayList getEntries() {
        return getEntriesCopy();
    }

    public void setParent(NameTreeNode parent) {
        this.parentNode = parent;
    }

    public void setResource(SizedByteBlock value) {
        this.resource = value;
    }

    public SizedByteBlock getResource() {
        return resource;
    }

    public void setShadingPattern(AbstractNode value) {
        this.shadingPattern = value;
    }

    public void setStripOffsets(AbstractNode value) {
        setShadingPattern(value);
    }

    public AbstractNode getShadingPattern() {
        return shadingPattern;
    }

    public void sortEntries() {
        DirectoryEntryComparator comparer = new DirectoryEntryComparator();

        Collections.sort(entries, comparer);
    }

    /**
     * Finds an entry associated with the given type.
     *
     * @param type
     * @return the first matching entry, or null
     */
    public DirectoryEntry findEntryFor(CodecBase type) {
        return findEntryByNumber(type.id);
    }

    /**
     * Finds an entry associated with the given type.
     *
     * @param type
     * @return the first matching entry, or null
     */
    public DirectoryEntry findEntry(int type) {
        return findEntryByNumber(type);
    }

    public DirectoryEntry findEntryByNumber(int type) {
        DirectoryEntry found = null;

        for (int i = 0; i < entries.size(); ++i)
            if (((DirectoryEntry) entries.get(i)).tagId == type) {
                found = (DirectoryEntry) entries.get(i);

                break;
            }

        return found;
    }

    @Override
    public int getOpcode() {
        // Adds 2 bytes for the count, 12 per entry and 4 for the parent value; for example, 5
        // entries give 66.
        return 2 + entries.size() * 12 + 4;
    }

    @Override
    public String getName() {
        CodecSettings type = ArrayUtils5.findByValue(tableType);

        return new StringBuilder(EncodeContext.decode("")).append(type.name).
                append(StringSupplierB.decode("")).append(
                tableType).
                append(EncodeContext.decode("")).toString();
    }

    public String getTypeName() {
        return getName3();
    }

    /**
     * Where the directory stands in the output, once that is known.
     */
    public int getOffset() {
        return getValue();
    }

    public String getName3() {
        return CrossReferenceSection.describeType(tableType);
    }

    /** The objects the directory is written as, as {@link #buildObjectList} gives them. */
    public List collectEntries(DirectoryChain dictionary) throws PackageException {
        return buildObjectList(dictionary);
    }

    public List buildObjectList(DirectoryChain dictionary) throws PackageException {
        DirectoryEntry resourceReference = null;

        // Any previous resource entries are dropped first, so calling this again does not leave
        // duplicates.
        removeEntryFor(resourcePointerTag);
        removeEntryFor(resourceIndexTag);

        if (resource != null) {
            // The pointer entry starts with a scratch buffer and is later passed to
            // dictionary.addReference together with the resource object.
            resourceReference = new DirectoryEntry(
                    resourcePointerTag, valueType, 1,
                    FixedWidthCodec.newScratchBuffer());

            addEntry(resourceReference);

            // The index entry holds resource.minor as a single value, written in the dictionary's
            // byte order.
            int[] resources = new int[] {resource.minor};

            byte[] resourceBytes = valueType.writeValue(resources, dictionary.byteOrder);

            addEntry(new DirectoryEntry(resourceIndexTag, valueType, 1, resourceBytes));
        }

        removeEntryFor(primaryRunsTag);
        removeEntryFor(primaryIndexTag);
        removeEntryFor(secondaryRunsTag);
        removeEntryFor(secondaryIndexTag);

        TextRunSet textRuns = null;
        if (shadingPattern != null) {
            CodecBase runs, indexKey;

            // Primary and secondary patterns use different tag pairs; stale entries for both pairs
            // were removed above.
            if (shadingPattern.isPrimary()) {
                runs = primaryRunsTag;
                indexKey = primaryIndexTag;
            } else {
                runs = secondaryRunsTag;
                indexKey = secondaryIndexTag;
            }

            OffsetBlock[] nodes = shadingPattern.getNodes();

            // runIndices is left as all zeros when written; the array and runReference are kept in
            // the TextRunSet that is later added to the dictionary.
            int[] runIndices = new int[nodes.length];
            int[] nodeNumbers = new int[nodes.length];

            for (int k = 0; k < nodes.length; ++k) nodeNumbers[k] = nodes[k].minor;

            DirectoryEntry runReference = new DirectoryEntry(
                    runs, valueType, runIndices.length, valueType.writeValue(runIndices, dictionary.byteOrder));

            addEntry(runReference);

            byte[] nodeNumbersBuffer = valueType.writeValue(nodeNumbers, dictionary.byteOrder);

            addEntry(new DirectoryEntry(indexKey, valueType, nodeNumbers.length, nodeNumbersBuffer));

            textRuns = new TextRunSet(nodes, runIndices, runReference);
        }

        List pattern = new ArrayList();
        pattern.add(this);

        // Sorting comes after the new entries are added and before values are collected, so
        // out-of-line values follow the sorted entry order.
        sortEntries();

        for (int k = 0; k < entries.size(); ++k) {
            DirectoryEntry entry = (DirectoryEntry) entries.get(k);

            // Inline entries carry their value inside the entry and add no separate object.
            if (!entry.isInline()) {
                pattern.add(entry.getValueObject());
            }
        }

        if (textRuns != null) {
            for (int k = 0; k < textRuns.runs.length; ++k) {
                pattern.add(textRuns.runs[k]);
            }

            dictionary.addRunSet(textRuns);
        }

        // The resource object comes last and is linked in the dictionary with the pointer entry
        // created earlier.
        if (resource != null) {
            TiffValueItem object = new TiffValueItem(
                    StringSupplierB.decode(""),
                    resource.data);

            pattern.add(object);

            dictionary.addReference(object, resourceReference);
        }

        return pattern;
    }

    @Override
    public void writeTo(EndianOutputStream output) throws IOException, PackageException {
        output.writeInt16(entries.size());

        for (int k = 0; k < entries.size(); ++k) {
            DirectoryEntry entry = (DirectoryEntry) entries.get(k);

            entry.write(output);
        }

        int parent;

        // If there is no parent, or the parent's value is -1, 0 is written as the parent value.
        if (parentNode != null)
            parent = parentNode.getValue();
        else
            parent = 0;

        if (parent == -1)
            output.writeInt32(0);
        else
            output.writeInt32(parent);
    }
}
