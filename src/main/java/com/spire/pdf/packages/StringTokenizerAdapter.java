/*
 * Passes null to its base and resolves names through DnsResolver.resolveAddresses.
 */
package com.spire.pdf.packages;

public final class StringTokenizerAdapter extends TokenizerBase {
	public StringTokenizerAdapter(){
		super(null);
	}

	@Override
	public IpAddress2[] resolve(String name) {
		return DnsResolver.resolveAddresses(name);
	}
}
