package com.spire.pdf.packages;

/**
 * An object that wants to hear when a {@link HandlerRegistry2} has registered it.
 */
public interface Registrable {

	/**
	 * Called once the registry has registered this object.
	 *
	 * @param context the registry's handler context
	 * @param interf the handler type it was registered for, or null when it was registered
	 *            for every type it is assignable to
	 */
	void onRegistration(HandlerContext context, Class<?> interf);
}
