package com.spire.pdf.packages;

/**
 * Defines methods that return declared filter conditions
 */
public interface ItemFilter
{
	/**
	 * Tests if a specified object matches the filter conditions
	 *
	 * @param obj The object to match the filter condition
	 * @return <b>true</b> if the object matches the filter condition; <b>false</b> otherwise
	 */
    boolean accepts(CmapKey obj);

	/**
	 * Tests a record of a font's name table: a filter of character map keys looks at its
	 * platform and encoding.
	 */
    default boolean matches(int platformId, int encodingId, int languageId, int nameId) {
        return accepts(CmapKey.of(platformId, encodingId));
    }
}
