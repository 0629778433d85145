/*
 * Holds a list of ChildEntry nodes: writeTo hands each one to the writer in list order, and
 * readFrom keeps decoding nodes until the source reports that its length equals its size.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;
import com.spire.ms.System.Collections.msArrayList;

import java.util.Iterator;

public class ItemList2 extends PdfNodeEncoder
{
	private ArrayList items = new ArrayList();
	
	public ArrayList getItems()
	{
		return this.items;
	}
	
	@Override
	public void writeTo(PdfDataWriter writer)
	{
		Iterator items = this.getItems().iterator();
		while(items.hasNext())
		{
			ChildEntry node = (ChildEntry)items.next();
			
			node.accept(writer);
		}
	}
	
	@Override
	public void readFrom(InputReader reader)
	{
		try
		{
			// The loop runs until the two values reported by the source agree, decoding one
			// ChildEntry per pass.
			while(reader.getSource().getLength() != reader.getSource().getSize())
			{
				ChildEntry node = new ChildEntry();
				node.encode(reader);
				
				msArrayList.add(this.getItems(), node);
			}
		}
		catch(Exception ex)
		{
			
		}
		
	}
}
