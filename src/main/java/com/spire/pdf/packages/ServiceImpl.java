package com.spire.pdf.packages;

/**
 * The class whose name the provider entries that ServiceRegistrar registers begin with;
 * like {@link UtilityHolder}, it is used for its name alone.
 */
public final class ServiceImpl {

	private ServiceImpl() {
	}

}
