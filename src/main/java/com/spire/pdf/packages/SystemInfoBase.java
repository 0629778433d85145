package com.spire.pdf.packages;

/**
 * What the local machine tells about itself and its network: its host names,
 * whether it is reachable, and its statistics and settings. Each platform's
 * subclass gives what it can find out.
 */
public abstract class SystemInfoBase {

    public abstract boolean isReachable();

    public abstract GeometryProvider[] getGeometries();

    public abstract LocaleInfo getLocale();

    public abstract LocaleInfo getLocaleFallback();

    public abstract StatsProvider getStats();

    public abstract StatsProvider getStatsAlt();

    public abstract ProcessInfo getProcess();

    public abstract MessageCatalog getMessages();

    public abstract MessageCatalog getMessagesAlt();

    public abstract ElementRef[] getElementRefs();

    public abstract ElementRef[] getElementRefsAlt();

    public abstract int getCount();

    public abstract ThreadInfo getThread();

    public abstract String getHostName();

    public abstract String getCanonicalHostName();

    public abstract String getLabel();
}
