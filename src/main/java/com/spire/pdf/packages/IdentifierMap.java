package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Hashtable;
import com.spire.ms.System.Collections.IDictionaryEnumerator;
import com.spire.ms.System.Collections.IEnumerable;
import com.spire.ms.System.Collections.IEnumerator;

/**
 * The IdentifierMap class keeps entries registered either for a file and name
 * or for an owner, index and name.
 */
public class IdentifierMap implements EntryRegistry, IEnumerable, EntryCollection {
    /**
     * Cached empty object
     */
    public static TextHolder3 EMPTY =new TextHolder3(StringUtils2.EMPTY,StringUtils2.EMPTY,StringUtils2.EMPTY);
    /**
     * Map with file keys which is used by findFileEntry method
     */
    private Hashtable entriesByFile;
    /**
     * Map with parameters as a keys which is used by findEntry method
     */
    private Hashtable entriesByParams;

    /**
     * Constructs an empty EntryRegistry.<br/>
     */
    public IdentifierMap() {
        this.entriesByFile = new Hashtable();
        this.entriesByParams = new Hashtable();
    }

    /**
     * Gets the shared empty entry as a registry.<br/>
     *
     * @return entry
     */
    public static EntryRegistry getInstance() {
        return EMPTY;
    }

    /**
     * Gets the shared empty entry.<br/>
     *
     * @return entry
     */
    public static TextHolder3 getEmptyEntry() {
        return EMPTY;
    }

    /**
     * Adds an entry.<br/>
     *
     * @param owner owner of the entry
     * @param index index of the corresponding entry
     * @param name name of the entry.
     * @param entry the entry
     * @throws NullValueException if owner is null
     * @throws CalendarException if index is negative
     * @throws CalendarException if name is null
     */
    public void addEntry(String owner, int index, String name, TextHolder3 entry) {
        if (owner == null) {
            throw new NullValueException(ErrorMessages12.decodeString(""));
        }
        if (index < 0) {
            throw new CalendarException(MessageStrings2.decodeString(""));
        }
        if (name == null) {
            throw new CalendarException(ErrorMessages12.decodeString(""));
        }
        this.entriesByParams.addItem(new ParamKey(owner, index, name), entry);
    }

    /**
     * Removes a file entry. <br/>
     * If no entry with specified name and file is identified then does nothing
     *
     * @param file the original file to be treated as search entry
     * @param name entry name.
     * @throws NullValueException Thrown if file is null.
     * @throws NullValueException Thrown if name is null.
     */
    public void removeFileEntry(ContentStream5 file, String name) {
        if (file == null) {
            throw new NullValueException(ErrorMessages12.decodeString(""));
        }
        if (name == null) {
            throw new NullValueException(MessageStrings2.decodeString(""));
        }
        this.entriesByFile.removeItem(new CachedResource(file, name));
    }

    /**
     * Removes specified entry from registry.<br/>
     * If no entry is identified then does nothing
     *
     * @param owner owner of the entry
     * @param index index of the corresponding entry
     * @param name entry name.
     */
    public void removeEntry(String owner,  int index,String name) {
        if (owner != null && name != null) {
            this.entriesByParams.removeItem(new ParamKey(owner, index, name));
        }
    }

    /**
     * Finds entry by owner, index and name.<br/>
     *
     * @param owner owner of the entry
     * @param index index of the corresponding entry
     * @param name entry name.
     * @return the entry, <code>null</code> if no entry has been found.
     */
    @Override
    public TextHolder3 findEntry(String owner, int index, String name) {
        TextHolder3 entry = null;
        if (owner != null && (index >= 0) && name != null) {
            IDictionaryEnumerator iterator = this.entriesByParams.iterator();
            while (iterator.hasNext()) {
                ParamKey currKey = TypeUtil.cast(iterator.getKey(), ParamKey.class);
                if (StringUtils2.compareInvariantCase(currKey.getName(), name, true) == 0) {
                    if (StringUtils2.equalsNullSafe(currKey.getOwner(), owner) && currKey.getIndex() == index) {
                        entry = (TextHolder3) iterator.getValue();
                    }
                }
            }
        }
        return entry;
    }

    /**
     * Iterates over the values of the file entries.
     *
     * @return iterator over the file entries
     */
    @Override
    public IEnumerator iterator() {
        return this.entriesByFile.getValues().iterator();
    }

    /**
     * Finds entry for specified file, preferring the key with the greatest length.
     *
     * @param file the original file to be treated as search entry
     * @param name entry name.
     * @return the entry, <code>null</code> if no entry has been found.
     */
    @Override
    public TextHolder3 findFileEntry(ContentStream5 file, String name) {
        TextHolder3 entry = null;
        if (file != null && name != null) {
            int longestMatch = -1;
            String fileName = file.getPath();
            String fileDir = StringUtils2.substringRange(fileName, 0, StringUtils2.lastIndexOfChar(fileName, '/'));
            IDictionaryEnumerator it = this.entriesByFile.iterator();
            while (it.hasNext()) {
                CachedResource key = TypeUtil.cast(it.getKey(), CachedResource.class);
                if (key.getLength() > longestMatch && StringUtils2.compareInvariantCase(key.getName(), name, true) == 0) {
                    ContentStream5 original = key.getSource();
                    if (!StringUtils2.equalsNullSafe(original.getScheme(), file.getScheme())) {
                        continue;
                    }
                    if (original.getPort() != file.getPort()) {
                        continue;
                    }
                    if (!StringUtils2.equalsNullSafe(original.getHost(), file.getHost())) {
                        continue;
                    }
                    if (!StringUtils2.startsWithInvariant(fileDir, key.getDirectory())) {
                        continue;
                    }
                    longestMatch = key.getLength();
                    entry = (TextHolder3) it.getValue();
                }
            }
        }
        return entry;
    }

    /**
     * Adds an entry for a file.<br/>
     *
     * @param file the original file corresponding to the entry
     * @param name name of the entry.
     * @param entry the entry
     * @throws NullValueException Thrown if file is null.
     * @throws NullValueException Thrown if name is null.
     */
    public void putFileEntry(ContentStream5 file, String name, TextHolder3 entry) {
        if (file == null) {
            throw new NullValueException(ErrorMessages12.decodeString(""));
        }
        if (name == null) {
            throw new NullValueException(MessageStrings2.decodeString(""));
        }
        this.entriesByFile.addItem(new CachedResource(file, name), entry);
    }
}
