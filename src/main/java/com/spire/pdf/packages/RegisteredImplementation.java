package com.spire.pdf.packages;

/**
 * The class whose name the provider entries that ClassNameRegistrar4 registers begin with;
 * like {@link UtilityHolder}, it is used for its name alone.
 */
public final class RegisteredImplementation {

	private RegisteredImplementation() {
	}

}
