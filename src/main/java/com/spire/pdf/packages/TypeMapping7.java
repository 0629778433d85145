package com.spire.pdf.packages;

/**
 * Type mapping with two named entries, mapped to 1 and 2.
 */
public final class TypeMapping7 extends TypeMapBase {

	public TypeMapping7(Class rfcTypeId, Class objTypeId) {
		super(rfcTypeId, objTypeId);

		addMapping(StringDecoder4
				.decode(""),
				1L);
		addMapping(StringDecoder5
				.decode(""),
				2L);

	}

}
