package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Hashtable;
import com.spire.ms.System.Collections.IDictionaryEnumerator;

/**
 * The resources of one culture, read whole from a resource stream or file: each name with its
 * value, looked up by name with or without regard to case. A string or stream resource is
 * given only where it is one.
 */
public class ResourceSet2 implements IDisposable {
    protected Hashtable table;
    private Hashtable caseInsensitiveTable;

    public ResourceSet2(ByteSink2 stream) {
        this(new HashtableStore(stream));
    }

    public ResourceSet2(String fileName) {
        this(new HashtableStore(fileName));
    }

    private ResourceSet2(HashtableStore reader) {
        this.table = new Hashtable();
        try {
            IDictionaryEnumerator entries = reader.iterator();
            while (entries.hasNext()) {
                table.put(entries.getKey(), entries.getValue());
            }
        } finally {
            reader.close();
        }
    }

    /**
     * The value of a resource, or null where the set has none of that name.
     */
    public Object getValueChecked(String name, boolean ignoreCase) {
        if (name == null) {
            throw new NullValueException("");
        }
        Object value = table.get(name);
        if (value != null || !ignoreCase) {
            return value;
        }
        if (caseInsensitiveTable == null) {
            caseInsensitiveTable = new Hashtable();
            for (Object key : table.keySet()) {
                caseInsensitiveTable.put(((String) key).toLowerCase(), table.get(key));
            }
        }
        return caseInsensitiveTable.get(name.toLowerCase());
    }

    public Object getValue(String key) {
        return getValueChecked(key, false);
    }

    public Object getObjectValue(String name, boolean ignoreCase) {
        return getValueChecked(name, ignoreCase);
    }

    public String getStringValue(String name, boolean ignoreCase) {
        Object value = getValueChecked(name, ignoreCase);
        if (value != null && !(value instanceof String)) {
            throw new InvalidStateException(StringDecoder.decodeString(""));
        }
        return (String) value;
    }

    public ByteSink2 getStreamValue(String name, boolean ignoreCase) {
        Object value = getValueChecked(name, ignoreCase);
        if (value != null && !(value instanceof ByteSink2)) {
            throw new InvalidStateException(StringDecoder.decodeString(""));
        }
        return (ByteSink2) value;
    }

    public void close() {
        dispose();
    }

    @Override
    public void dispose() {
        table = null;
        caseInsensitiveTable = null;
    }
}
