/*
 * Writes a fixed set of seven entries into an InfoWriter, each keyed by a decoded key string; five
 * of the values are the qualified name of RegisteredClass followed by a decoded suffix.
 */
package com.spire.pdf.packages;

/**
 * register class name in info list
 * 
 */
public class ClassNameRegistrar3 extends BaseRegistrar {
	/**
	 * Resolved once when the class loads, so every prefixed entry shares the same name.
	 */
	private static final String className = RegisteredClass.class.getName();

	@Override
	public void process(InfoWriter scue) {
		// Inserting at position 0 of an empty builder just starts the value with the class name,
		// and the decoded suffix follows it.
		scue.put(KeyStringDecoder.decode(""), new StringBuilder().insert(0, className).append(ValueStringDecoder.decode("")).toString());
		scue.put(KeyStringDecoder.decode(""), new StringBuilder().insert(0, className).append(ValueStringDecoder.decode("")).toString());
		scue.put(KeyStringDecoder.decode(""), new StringBuilder().insert(0, className).append(ValueStringDecoder.decode("")).toString());
		scue.put(KeyStringDecoder.decode(""), new StringBuilder().insert(0, className).append(ValueStringDecoder.decode("")).toString());
		// This entry and the last one hold only a decoded value, with no class name prefix.
		scue.put(KeyStringDecoder.decode(""), ValueStringDecoder.decode(""));
		scue.put(KeyStringDecoder.decode(""), new StringBuilder().insert(0, className).append(ValueStringDecoder.decode("")).toString());
		scue.put(KeyStringDecoder.decode(""), ValueStringDecoder.decode(""));
	}

}
