/*
 * Serves as the base for sinks that wrap another ByteSink2 and keep the flag passed as autoClose;
 * subclasses report their state through the abstract queries.
 */
package com.spire.pdf.packages;

public abstract class WrappedStreamBase
extends ByteSink2
{

    private boolean ownsWrapped;

    private ByteSink2 wrapped;

    public WrappedStreamBase(ByteSink2 wrapped, boolean autoClose)
    {
        this.wrapped=wrapped;
        this.ownsWrapped=autoClose;
    }

    public abstract boolean isBounded();

    @Override
    public void releaseRef(boolean disposing)
    {
        // Runs only when disposing with an inner sink still held. Clearing it makes repeat calls
        // do nothing, and getWrapped returns null afterward.
        if (disposing && wrapped!=null)
        {
            if (!ownsWrapped)
            {
                this.wrapped.close();
            }

            this.wrapped=null;
        }
    }

    public abstract boolean isFinished();

    public abstract boolean isOpen2();

    public abstract boolean isClosed2();

    public boolean isOwned(){
        return ownsWrapped;
    }

    public abstract boolean isAtEnd();

    public ByteSink2 getWrapped(){
        return wrapped;
    }
}
