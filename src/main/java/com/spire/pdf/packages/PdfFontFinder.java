package com.spire.pdf.packages;

/**
 * The background lookup that {@link DnsResolver#openLegacyChannel} starts: it resolves the host
 * name (parsing it as an address first) and {@link DnsResolver#hostEntryFromChannel} hands back
 * the host entry it found.
 */
public final class PdfFontFinder extends DeferredOperation3 {

    public PdfFontFinder() {
        super(null);
    }

    @Override
    public NamedEntries resolveEntry(String name) {
        return DnsResolver.resolveHostChecked(name);
    }
}
