package com.spire.pdf.packages;

/**
 * Two-way map filled with a fixed set of string keys and numeric values.
 */
public final class TypedTokenMap extends BidirectionalMap
{
	public TypedTokenMap(Class keyType, Class valueType)
	{
		super(keyType, valueType);
		
		addEntry(EntryListBuilder.unmaskString(""), 1L);
		addEntry(CurveSpec.decodeString(""), 2L);
		addEntry(EntryListBuilder.unmaskString(""), 3L);
		
		addEntry(CurveSpec.decodeString(""), 5L);
		addEntry(EntryListBuilder.unmaskString(""), 6L);
		addEntry(CurveSpec.decodeString(""), 7L);
		addEntry(EntryListBuilder.unmaskString(""), 8L);
		addEntry(CurveSpec.decodeString(""), 9L);
		addEntry(EntryListBuilder.unmaskString(""), 10L);
		addEntry(CurveSpec.decodeString(""), 11L);
		addEntry(EntryListBuilder.unmaskString(""), 12L);
		addEntry(CurveSpec.decodeString(""), 13L);
		addEntry(EntryListBuilder.unmaskString(""), 14L);
		addEntry(CurveSpec.decodeString(""), 15L);
		addEntry(EntryListBuilder.unmaskString(""), 16L);
		addEntry(CurveSpec.decodeString(""), 17L);
		addEntry(EntryListBuilder.unmaskString(""), 18L);

	}
}
