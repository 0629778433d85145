/*
 * Matches a key only when it is a `TagValue` whose handle is this exact instance, compared by
 * identity.
 */
package com.spire.pdf.packages;

public class TagKey extends MapKey {

	public TagKey(int index) {
		super(index);
	}

	@Override
	public boolean matches(Object key) {
		return key instanceof TagValue
                && TagValue.getHandle((TagValue) key) == this;
	}

}
