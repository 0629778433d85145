package com.spire.pdf.packages;

/**
 * The class whose name the provider entries that ClassNameRegistrar3 and RegistrationInitializer register begin with;
 * like {@link UtilityHolder}, it is used for its name alone.
 */
public final class RegisteredClass {

	private RegisteredClass() {
	}

}
