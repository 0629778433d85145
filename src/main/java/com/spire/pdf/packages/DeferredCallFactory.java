package com.spire.pdf.packages;

/**
 * The background lookup that {@link DnsResolver#openAddress} starts: it resolves the address to
 * its host entry, which the end of the lookup hands back.
 */
public final class DeferredCallFactory extends DeferredTask10 {

    public DeferredCallFactory() {
        super(null);
    }

    @Override
    public NamedEntries transform(IpAddress2 address) {
        return DnsResolver.resolveAddress(address);
    }
}
