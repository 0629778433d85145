/*
 * Runs CryptoProvider.initialize for the owning provider as a PrivilegedAction, whose run always
 * returns null.
 */
package com.spire.pdf.packages;

import java.security.PrivilegedAction;

public class PrivilegedRunner implements PrivilegedAction
{
	public final CryptoProvider owner;

	public PrivilegedRunner(final CryptoProvider provider)
	{
		owner = provider;
	}

	@Override
	public Object run()
	{
		CryptoProvider.initialize(owner);
		return null;
	}
}
