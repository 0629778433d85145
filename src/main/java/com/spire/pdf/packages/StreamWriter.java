package com.spire.pdf.packages;

/**
 * Interface for stream writing operations.
 */
public interface StreamWriter extends Disposable2 {

	/** Flush this StreamWriter. */
	void flush();

	/**
	 * Set the bytes for a named key.
	 *
	 * @param encodedKey
	 *            The key name.
	 * @param value
	 *            The byte array value.
	 */
	void putBytes(String encodedKey, byte[] value);

	/**
	 * Set the string for a named key.
	 *
	 * @param encodedKey
	 *            The key name.
	 * @param value
	 *            The string value.
	 */
	void putString(String encodedKey, String value);

	/**
	 * Set an arbitrary attribute value.
	 *
	 * @param encodedKey
	 *            The attribute name.
	 * @param value
	 *            The attribute value.
	 */
	void setAttribute(String encodedKey, Object value);

	/** Close the stream. */
	void close();

}
