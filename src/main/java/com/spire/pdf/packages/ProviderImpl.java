package com.spire.pdf.packages;

/**
 * The class whose name the provider entries that ProviderRegistrar registers begin with;
 * like {@link ServiceImpl}, it is used for its name alone.
 */
public final class ProviderImpl {

	private ProviderImpl() {
	}

}
