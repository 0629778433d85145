/*
 * Builds its value lazily by passing currentSource() to createItem, caches it, and hands it out
 * from takeValue after calling onCreated. notifyChanged drops the cache so the next request builds
 * the value again.
 */
package com.spire.pdf.packages;

/**
 * Base for sources that create their value lazily and cache it.
 */
public abstract class LazyCachedSource< T extends BaseFilter> extends TypedWrapper<T>
{
    private T cachedValue;

    public LazyCachedSource(PageContext lexicalContext)
    {
        super(lexicalContext);
    }

    public LazyCachedSource(PageContext lexicalContext, AnnotationSettings syntaxSource)
    {
        super(lexicalContext, syntaxSource);
    }

        public LazyCachedSource(PageContext lexicalContext, ByteBuffer3 bytes)
    {
        super(lexicalContext, bytes);
    }

    @Override
    public T takeValue()
    {
        // hasCapacity returns true here, so this null result can only come from a subclass
        // override.
        if (!hasCapacity())
        {
            return null;
        }

        BaseFilter focus = getOrCreate();
        // onCreated runs on every takeValue, including calls that reuse the cached value.
        onCreated((T) focus);
        return (T) focus;
    }

    @Override
    public int getCount()
    {
        return 0;
    }

    @Override
    public void notifyChanged()
    {
        cachedValue = null;
    }

    @Override
    public int fillBuffer(ByteBuffer3 targetBuffer)
    {
        return 0;
    }

    @Override
    public boolean hasCapacity()
    {
        return true;
    }

     /**
     * Gets the cached value, creating it on first use.
     */
    public T getOrCreate()
    {
        if (cachedValue == null)
        {
            // If createItem yields null, the cache stays empty and the next call builds again.
            cachedValue = (T)createItem(currentSource());
        }
        return cachedValue;
    }
}
