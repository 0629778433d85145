/*
 * Holds one context per thread through a ThreadLocal, so each thread reads and sets its own
 * cultures without touching any other thread's. A new thread starts from the defaults, not from
 * its creator's values. The format culture and the UI culture are each filled separately on first
 * read from the JVM default locale, and the alias methods reach the same two fields.
 */
package com.spire.pdf.packages;

import java.util.Locale;

/**
 * The context of the running thread: the culture that formats and parses
 * values, the culture that looks up texts, and the logical context that flows
 * with the work. Each thread has its own, made on first use.
 */
public final class ContextManager {

    private static final ThreadLocal<ContextManager> CURRENT = new ThreadLocal<ContextManager>() {
        @Override
        protected ContextManager initialValue() {
            return new ContextManager();
        }
    };

    /**
     * Null until first read, or again after a set to null; the getter then computes the default
     * anew.
     */
    private CultureInfo culture;
    private CultureInfo uiCulture;
    private LogicalContext logicalContext;

    private ContextManager() {
    }

    public static ContextManager getCurrent() {
        return CURRENT.get();
    }

    public static ContextManager getInstance() {
        return getCurrent();
    }

    public static ContextManager current() {
        return getCurrent();
    }

    /**
     * Falls back to the invariant culture when the default locale yields no CultureInfo.
     */
    private static CultureInfo defaultCulture() {
        CultureInfo culture = CultureInfo.fromJavaLocale(Locale.getDefault());
        return culture == null ? CultureInfo.getInvariantCulture() : culture;
    }

    public CultureInfo getCulture() {
        if (this.culture == null) {
            this.culture = defaultCulture();
        }
        return this.culture;
    }

    public CultureInfo getCurrentCulture() {
        return getCulture();
    }

    /**
     * Does not change the UI culture, which is kept separately.
     */
    public void setCulture(CultureInfo culture) {
        this.culture = culture;
    }

    public void setCurrentCulture(CultureInfo culture) {
        setCulture(culture);
    }

    public void setCurrent(CultureInfo culture) {
        setCulture(culture);
    }

    public CultureInfo getSystemUICulture() {
        if (this.uiCulture == null) {
            this.uiCulture = defaultCulture();
        }
        return this.uiCulture;
    }

    public CultureInfo getCurrentUICulture() {
        return getSystemUICulture();
    }

    public void setSystemUICulture(CultureInfo culture) {
        this.uiCulture = culture;
    }

    /**
     * Made on first request, then the same object for the rest of the thread's life.
     */
    public LogicalContext getLogicalContext() {
        if (this.logicalContext == null) {
            this.logicalContext = new LogicalContext();
        }
        return this.logicalContext;
    }
}
