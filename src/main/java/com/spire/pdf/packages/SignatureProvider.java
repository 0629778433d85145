package com.spire.pdf.packages;

/**
 * The class whose name the provider entries that ComponentRegistrar registers begin with;
 * like {@link UtilityHolder}, it is used for its name alone.
 */
public final class SignatureProvider {

	private SignatureProvider() {
	}

}
