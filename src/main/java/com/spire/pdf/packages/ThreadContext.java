package com.spire.pdf.packages;

/**
 * The cultures that the current thread formats and reads text with; each thread has
 * its own, starting from the system's.
 */
public final class ThreadContext {
    private static final ThreadLocal<ThreadContext> CURRENT = new ThreadLocal<ThreadContext>() {
        @Override
        protected ThreadContext initialValue() {
            return new ThreadContext();
        }
    };

    private CultureInfo culture = CultureInfo.getCurrentCulture();
    private CultureInfo uiCulture = CultureInfo.getSystemUICulture();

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
        return culture;
    }

    public void setCulture(CultureInfo culture) {
        this.culture = culture;
    }

    public void setCurrentCulture(CultureInfo culture) {
        this.culture = culture;
    }

    public CultureInfo getSystemUICulture() {
        return uiCulture;
    }
}
