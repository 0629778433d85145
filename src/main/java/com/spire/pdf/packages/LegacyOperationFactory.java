package com.spire.pdf.packages;

/**
 * The background lookup that {@link DnsResolver#openChannel} starts (the old resolve): the host
 * entry of a name, looked up with its aliases first and directly where that finds none, as
 * {@link DnsResolver#lookupHost} does it.
 */
public final class LegacyOperationFactory extends DeferredOperation3 {

    public LegacyOperationFactory() {
        super(null);
    }

    @Override
    public NamedEntries resolveEntry(String name) {
        return DnsResolver.lookupHost(name);
    }
}
