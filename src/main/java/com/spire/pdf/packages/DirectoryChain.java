package com.spire.pdf.packages;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The directories of a TIFF file as they are written, with the entries that hold offsets to
 * other written objects: the strip or tile offsets of the image data and single references.
 * Once each object has its offset in the file, the offsets are written into those entries in
 * the file's byte order.
 */
public class DirectoryChain {
    public final int byteOrder;
    public final NameTreeNode rootDirectory;
    /** The directories by their number. */
    public final Map directories;
    private final List<TextRunSet> runSets = new ArrayList<TextRunSet>();
    private final List<AbstractOperator> referencedObjects = new ArrayList<AbstractOperator>();
    private final List<DirectoryEntry> references = new ArrayList<DirectoryEntry>();

    public DirectoryChain(int byteOrder, NameTreeNode rootDirectory, Map directories) {
        this.byteOrder = byteOrder;
        this.rootDirectory = rootDirectory;
        this.directories = directories;
    }

    /** Adds image data whose pieces' offsets go into the set's owning entry. */
    public void addRunSet(TextRunSet runs) {
        this.runSets.add(runs);
    }

    /** Adds an object whose offset goes into the entry. */
    public void addReference(AbstractOperator object, DirectoryEntry reference) {
        this.referencedObjects.add(object);
        this.references.add(reference);
    }

    /** Adds a directory whose offset goes into the entry that points at it. */
    public void attach(NameTreeNode directory, DirectoryEntry pointer) {
        addReference(directory, pointer);
    }

    /** Writes the offsets the objects now have into the entries that refer to them. */
    public void applyByteOrder(int order) throws PackageException {
        for (TextRunSet set : this.runSets) {
            int[] offsets = new int[set.runs.length];
            for (int i = 0; i < offsets.length; i++) {
                offsets[i] = set.runs[i].getValue();
            }
            set.owner.setData(set.owner.fieldType.writeValue(offsets, order));
        }
        for (int i = 0; i < this.references.size(); i++) {
            DirectoryEntry entry = this.references.get(i);
            int[] offset = new int[] {this.referencedObjects.get(i).getValue()};
            entry.setData(entry.fieldType.writeValue(offset, order));
        }
    }

    /** The same as {@link #applyByteOrder(int)}. */
    public void setByteOrder(int order) throws PackageException {
        applyByteOrder(order);
    }
}
