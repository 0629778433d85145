/*
 * Type map between two classes with two string keys from helper lookups, mapped to the long codes
 * 0 and 1.
 */
package com.spire.pdf.packages;

public final class ValueMapping extends TypeMapBase {
	public ValueMapping(Class cls, Class newCls) {
		super(cls, newCls);
		this.put(SelectionNotifier.decodeString(""), 0L);
		this.put(MessageCatalog.decode(""), 1L);
	}
}
