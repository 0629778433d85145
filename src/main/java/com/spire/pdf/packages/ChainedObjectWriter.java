/*
 * Forwards each write unchanged to the wrapped delegate; the primary event source is stored but
 * write never uses it.
 */
package com.spire.pdf.packages;

public class ChainedObjectWriter extends ObjectWriter2
{
	public final EventSource2 primary;
	public final ObjectWriter2 delegate;
	public ChainedObjectWriter(EventSource2 documentFile,ObjectWriter2 lastIndirectReference)
	{
		primary = documentFile;
		delegate = lastIndirectReference;
	}
	@Override
	public void write(Object value,IndexedReference objectInfo)
	{
		delegate.write(value,objectInfo);
	}
}
