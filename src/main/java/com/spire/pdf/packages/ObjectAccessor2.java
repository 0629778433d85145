package com.spire.pdf.packages;

/**
 * Typed access to entries of a PropertyNode through ObjectResolverBase: each getter passes
 * getEntry a ListKind key and a freshly created default object and returns the result's getValue,
 * and two factories build a NumericQuery or a NodePropertyReader over getContext.
 */
public class ObjectAccessor2 extends ObjectResolverBase
{
	public ObjectAccessor2(PropertyNode provider)
	{
		super(provider);
	}
	
	public EntryNode getNameEntry()
	{
		return getEntry(ListKind.NAME_ENTRY, NameEntryType.create()).getValue();
	}
	
	public FirstSecondValueSpec getNumberEntry()
	{
		return getEntry(ListKind.NUMBER_ENTRY, NumberEntryType.createEmpty9()).getValue();
	}
	
	public FirstSecondValueSpec getArrayEntry()
	{
		return getEntry(ListKind.ARRAY_ENTRY, ContainerNode.createDefault()).getValue();
	}
	
	public ObjectValue getStreamEntry()
	{
		return getEntry(ListKind.STREAM_ENTRY, StreamEntryType.create()).getValue();
	}
	
	public ValueList2 getStringEntry()
	{
		return getEntry(ListKind.STRING_ENTRY, ShapeGroup.create()).getValue();
	}
	
	public EntryNode getBooleanEntry()
	{
		return getEntry(ListKind.BOOLEAN_ENTRY, PdfShapeList.createDefault()).getValue();
	}
	
	public Declaration getDeclarationEntry()
	{
		// The entry is unwrapped through three getValue calls before Declaration.fromValue
		// converts it.
		return Declaration.fromValue(getEntry(ListKind.DECLARATION_ENTRY, RecordList2.createDefault()).getValue().getValue().getValue());
	}
	
	public NumericQuery createNumericQuery()
	{
		return new NumericQuery(getContext());
	}
	
	public NodePropertyReader createNodeReader()
	{
		return new NodePropertyReader(getContext());
	}
}
