/*
 * Pairs a ReferenceTarget with a name and an integer index, all set only through the public
 * constructor and read-only afterwards. The private no-argument constructor leaves all three
 * unset.
 */
package com.spire.pdf.packages;

public class IndexedReference
	extends Callback2
{

	private ReferenceTarget target;

	private String name;

	private int index;

	public ReferenceTarget getTarget()
	{
		return this.target;
	}

	public int getIndex()
	{
		return this.index;
	}

	public String getName()
	{
		return this.name;
	}

	private IndexedReference()
	{
	}

	public IndexedReference(ReferenceTarget ta, String name, int
			signatureNum)
	{
		this.target = ta;
		this.name = name;
		this.index = signatureNum;
	}

}
