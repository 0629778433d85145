/*
 * Bit masks of a submit-form action's /Flags entry; getValue gives each mask, and masks are ORed
 * into one integer, e.g. HTML with METHOD_POST gives 4 | 8 = 12.
 */
package com.spire.pdf.packages;

/**
 * Bits of a submit-form action's /Flags entry.
 */
public enum SubmitFlags {
	INCLUDE_EXCLUDE(1),
	INCLUDE_NO_VALUE_FIELDS(1 << 1),
	HTML(1 << 2),
	METHOD_POST(1 << 3),
	SUBMIT_COORDINATES(1 << 4),
	XFDF(1 << 5),
	INCLUDE_INCREMENTAL_UPDATES(1 << 6),
	INCLUDE_ANNOTATIONS(1 << 7),
	XML(1 << 8),
	CANONICAL_DATE_TIME_FORMAT(1 << 9),
	EXCLUDE_NON_USER_ANNOTATIONS(1 << 10),
	EXCLUDE_F_KEY(1 << 11),
	EMBED_FORM(1 << 13);

	private final int value;

	SubmitFlags(int value) {
		this.value = value;
	}

	public int getValue() {
		return value;
	}
}
