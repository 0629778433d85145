/*
 * Keeps a named set of RegistryEntry objects indexed two ways, by generated id and by normalized
 * path. getOrAddId normalizes the path, then either returns the id already stored for it or
 * creates the next numbered id and records the entry in both indexes. size, getEntry, iteration
 * and findEntryByValue all use the id index.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.IEnumerable;
import com.spire.ms.System.Collections.IEnumerator;

import java.util.Iterator;

public class NameRegistry implements IEnumerable {
    private String name;
    private StringSet entriesByName;
    private StringSet entriesById;
    /**
     * Starts at 1 and only increases, so ids that getOrAddId formats from it are never built from
     * the same number twice within one registry.
     */
    private int nextId;

    public NameRegistry(String name) {
        this.nextId = 1;
        this.name = name;
        this.entriesByName = new StringSet(true);
        this.entriesById = new StringSet(false);
    }

    public RegistryEntry getEntry(String key) {
        return (RegistryEntry)this.entriesByName.get_Item(key);
    }

    public int size() {
        return this.entriesByName.size();
    }

    public String getName() {
        return this.name;
    }

    @Override
    public IEnumerator iterator() {
        return new ListEnumerator(this.entriesByName.getValueList());
    }

    /**
     * Puts the same entry object into both indexes, so a lookup by id and a lookup by path reach
     * one object.
     */
    public void addEntry(String id, String value, String path, boolean external) {
        RegistryEntry entry = new RegistryEntry(id, value, path, external);
        this.entriesByName.set_Item(id, entry);
        this.entriesById.set_Item(path, entry);
    }

    public String getOrAddId(String value, String path, boolean external) {
        if (external) {
            // An external path is changed only when it has a drive or UNC root: a prefix is placed
            // in front and the result is encoded if needed. Other external paths are used as
            // given.
            if (FilePaths.hasDriveOrUncRoot(path)) {
                path = FilePaths.encodeIfNeeded(new StringBuilder().insert(0, FieldDescriptor.decode("")).append(path).toString());
            }
        } else {
            // An internal path is combined with the registry name before lookup, so the same
            // relative path in two registries gives different keys.
            path = FilePaths.combine(this.name, path);
        }

        RegistryEntry entry = (RegistryEntry)this.entriesById.get_Item(path);
        if (entry != null) {
            return entry.getId();
        } else {
            // The id is formatted from the counter before it is incremented; with nextId at 3, the
            // new id is built from 3 and the next new path uses 4.
            String newId = StringUtils2.format(ScrambledStrings.decodeString(""), this.nextId);
            ++this.nextId;
            this.addEntry(newId, value, path, external);
            return newId;
        }
    }

    /**
     * Scans the id index's values in order and compares each entry's value with a null-safe
     * equality. The first match is returned; null means no entry matched.
     */
    public RegistryEntry findEntryByValue(String targetId) {
        Iterator iterator = this.entriesByName.getValueList().iterator();

        RegistryEntry entry;
        do {
            if (!iterator.hasNext()) {
                return null;
            }

            entry = (RegistryEntry)iterator.next();
        } while(!StringUtils2.equalsNullSafe(entry.getValue(), targetId));

        return entry;
    }
}
