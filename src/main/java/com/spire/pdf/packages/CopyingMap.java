/*
 * Wraps the base map so that each read first checks that the map still has its table and then
 * hands out a deep copy of any value that implements both DeepCloneable and IDisposable. Other
 * values pass through unchanged, so callers can change a returned copy without touching the stored
 * entry.
 */
package com.spire.pdf.packages;

@Marker
public class CopyingMap extends ResourceSet2
{
    public CopyingMap(ByteSink2 hash)
    {
        super(hash);
    }

    public CopyingMap(String value)
    {
        super(value);
    }

    /**
     * A value that lacks either type, including null, fails the instanceof test and is returned as
     * it came in.
     */
    private Object cloneIfDictionary(Object value)
    {
        DeepCloneable dictionary = TypeUtil.tryCast(value, DeepCloneable.class);
        if (dictionary != null && value instanceof IDisposable)
            value = dictionary.deepClone();
        return value;
    }

    @Override
    public Object getValueChecked(String getObject, boolean getStreams)
    {
        // A null table marks the map as disposed, and the check runs before the base lookup, so a
        // disposed map throws ObjectDisposedException instead of returning a value.
        if (table == null)
            throw new ObjectDisposedException(ExceptionMessages.decryptString(""));
        Object value = super.getValueChecked(getObject, getStreams);
        value = cloneIfDictionary(value);
        return value;
    }

    @Override
    public Object getValue(String key)
    {
        if (table == null)
            throw new ObjectDisposedException(DiagnosticText.decodeString(""));
        Object value = super.getValue(key);
        value = cloneIfDictionary(value);
        return value;
    }
}
