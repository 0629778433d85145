package com.spire.pdf.packages;

/**
 * The cultures that the current thread formats and reads text with; each thread has
 * its own, starting from the system's. They are the thread's ContextManager cultures, which
 * the formatting code reads, so a culture set here is the one text is formatted with.
 */
public final class ThreadContext {
    private static final ThreadLocal<ThreadContext> CURRENT = new ThreadLocal<ThreadContext>() {
        @Override
        protected ThreadContext initialValue() {
            return new ThreadContext();
        }
    };

    private ThreadContext() {
    }

    /** The context of the calling thread. */
    public static ThreadContext current() {
        return CURRENT.get();
    }

    public static ThreadContext getCurrent() {
        return CURRENT.get();
    }

    public CultureInfo getCulture() {
        return ContextManager.getCurrent().getCulture();
    }

    public void setCulture(CultureInfo culture) {
        ContextManager.getCurrent().setCulture(culture);
    }

    public void setCurrentCulture(CultureInfo culture) {
        ContextManager.getCurrent().setCulture(culture);
    }

    public CultureInfo getSystemUICulture() {
        return ContextManager.getCurrent().getSystemUICulture();
    }
}
