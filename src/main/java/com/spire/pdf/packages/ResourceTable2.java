/*
 * Holds a revision with two hashtables; the default constructor sets revision 19 and empty tables,
 * the other stores the caller's objects table and starts index empty.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Hashtable;

public class ResourceTable2
{
	public int revision;
	public Hashtable objects;
	public Hashtable index;
	
	public ResourceTable2()
	{
		this.revision = 19;
		this.objects = new Hashtable();
		this.index = new Hashtable();
	}
	
	public ResourceTable2(int revision, Hashtable objects)
	{
		this.revision = revision;
		this.objects = objects;
		this.index = new Hashtable();
	}
}
