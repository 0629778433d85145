/*
 * Gives subclasses a dispose pattern. dispose runs disposeUnmanaged and then disposeManaged at
 * most once and marks the object disposed. It then calls HandleRegistry.suppressFinalize.
 * throwIfDisposed lets members reject calls made after disposal.
 */
package com.spire.pdf.packages;

@Retained
public class DisposableBase implements  Disposable2{

    private boolean disposed;

    public DisposableBase()
    {
    }

    /**
     * Disposes the object.
     *
     * @param disposing            The param disposing
     */
    private void disposeInternal(boolean disposing)
    {
        // The flag is checked first, so a second dispose call runs neither hook.
        if (!disposed)
        {
            try{
                disposeUnmanaged();
                if( disposing ) {
                    disposeManaged();
                }
            }
            finally{
                // This is set in finally, so a hook that throws still leaves the object disposed,
                // and the hooks are not retried.
                disposed = true;
            }
        }
    }
    public void disposeManaged()
    {

    }
    public void disposeUnmanaged() {

    }

    @Override
    public void dispose() {
        disposeInternal(true);
        HandleRegistry.suppressFinalize(this);
    }
    public void throwIfDisposed() {
        if( isDisposed() )
        {
            throw new DisposedObjectException(ObjectUtils.getType(this).getName());
        }
    }
    public boolean isDisposed()
    {
        return disposed;
    }
}
