package com.spire.pdf.packages;

/**
 * The kind of a NamedPair: which of its subclasses joined the key and the value.
 */
public enum Sequencer {
	DEFAULT,
	fontMatrix,
	DEFAULT_MODE,
	ENTRY_2,
	SEPARATOR
}
