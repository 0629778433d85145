package com.spire.pdf.packages;

/**
 * The class whose name the provider entries that ReflectionRegistrar registers begin with;
 * like {@link UtilityHolder}, it is used for its name alone.
 */
public final class RegisteredHandler {

	private RegisteredHandler() {
	}

}
