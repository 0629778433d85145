/*
 * Passes the key and value types to BidirectionalMap, then adds 17 fixed string-to-long mappings
 * whose strings alternate between two string sources.
 */
package com.spire.pdf.packages;

/**
 * Two-way map filled with a fixed set of string keys and numeric values.
 */
public final class TypedTokenMap extends BidirectionalMap
{
	public TypedTokenMap(Class keyType, Class valueType)
	{
		super(keyType, valueType);
		
		addMapping(EntryListBuilder.unmaskString(""), 1L);
		addMapping(CurveSpec.decodeString(""), 2L);
		addMapping(EntryListBuilder.unmaskString(""), 3L);
		
		// The numbering skips 4, so the values run 1 to 3 and then 5 to 18.
		addMapping(CurveSpec.decodeString(""), 5L);
		addMapping(EntryListBuilder.unmaskString(""), 6L);
		addMapping(CurveSpec.decodeString(""), 7L);
		addMapping(EntryListBuilder.unmaskString(""), 8L);
		addMapping(CurveSpec.decodeString(""), 9L);
		addMapping(EntryListBuilder.unmaskString(""), 10L);
		addMapping(CurveSpec.decodeString(""), 11L);
		addMapping(EntryListBuilder.unmaskString(""), 12L);
		addMapping(CurveSpec.decodeString(""), 13L);
		addMapping(EntryListBuilder.unmaskString(""), 14L);
		addMapping(CurveSpec.decodeString(""), 15L);
		addMapping(EntryListBuilder.unmaskString(""), 16L);
		addMapping(CurveSpec.decodeString(""), 17L);
		addMapping(EntryListBuilder.unmaskString(""), 18L);

	}
}
