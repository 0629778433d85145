/*
 * Dispatches a value and callback through the value's registry, falling back to defaultHandler
 * when that registry is null.
 */
package com.spire.pdf.packages;

/**
 *
 * Class for value binding.
 */
public class ValueBinder
{
    public ContextRegistry defaultHandler;

    private ValueBinder()
    {

    }

    public ValueBinder(DefaultOperation operation)
    {
        this();
    }

    public void bind(Object value, Callback2 callback)
    {
        // The cast throws ClassCastException for values that are not AsyncOperation.
        ContextRegistry registry = ((AsyncOperation) value).registry;
        ContextRegistry.dispatch(registry == null ? defaultHandler : registry, value, callback);
    }
}
