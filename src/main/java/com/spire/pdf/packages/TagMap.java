/*
 * Type map preloaded with four entries whose values are 0, 1, 2 and 3.
 */
package com.spire.pdf.packages;

public final class TagMap extends TypeMapBase
{
	public TagMap(Class key, Class value)
	{
		super(key, value);
		this.addEntry(PackageException3.unscramble(""), 0L);
		this.addEntry(StringConverter2.convert(""), 1L);
		this.addEntry(PackageException3.unscramble(""), 2L);
		this.addEntry(StringConverter2.convert(""), 3L);
	}
}
