package com.spire.pdf.packages;

@TypeTag2
public final class StatusFlags extends TypeRegistry4
{
	/**
	 * Numeric code of duple value one, '1'.
	 */
	public static final int ONE = 1;

	/**
	 * Numeric code of duple value zero, '0'.
	 */
	public static final int ZERO = 0;

	static
	{
		// Register the codes of this class.
		TypeRegistry4.register(
				new OptionList(
						StatusFlags.class,
						Integer.class));
	}
}
