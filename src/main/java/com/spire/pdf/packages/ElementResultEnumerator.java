/*
 * Wraps an enumerator of SourceItem values and converts each one to an ElementResult through
 * toElementResult, one item per next call. Position and reset are left to the wrapped enumerator.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericEnumerable;
import com.spire.ms.System.Collections.Generic.IGenericEnumerator;

public class ElementResultEnumerator implements IGenericEnumerator<ElementResult>
{
    private IGenericEnumerator<SourceItem> delegate;
    
    public ElementResultEnumerator(
            IGenericEnumerable<SourceItem> enumerable)
    {
        delegate = enumerable.iterator();
    }
    
    @Override
    public void dispose()
    {
        // After dispose the delegate is null, so any later call to hasNext, next or reset throws
        // NullPointerException.
        delegate = null;
    }
    
    @Override
    public boolean hasNext()
    {
        return delegate.hasNext();
    }
    
    @Override
    public void remove()
    {
        // Removal is not supported, because the view is read-only.
        throw new UnsupportedOperationException();
    }
    
    @Override
    public void reset()
    {
        delegate.reset();
    }
    
    @Override
    public ElementResult next()
    {
        return delegate.next().toElementResult();
    }
}
