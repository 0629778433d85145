/*
 * A node written as a header followed by its child nodes; the header is written again once the
 * children's size is known. Reading consumes a header and then builds children until the byte
 * count recorded in the header is used up. Subclasses supply the header factory, the child factory
 * and the header reading step.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;
import com.spire.ms.System.Collections.msArrayList;

import java.util.Iterator;

public abstract class ContainerAtom extends PdfNodeEncoder
{
	private PackedHeader header = new PackedHeader();
	
	// children array list.
	private ArrayList children = new ArrayList();
	
	public ContainerAtom()
	{
		
	}
	
	public ArrayList getChildren()
	{
		return this.children;
	}
	
	public PackedHeader getHeader()
	{
		return this.header;
	}

	public abstract PackedHeader createHeader();
	
	public void setHeader(PackedHeader value)
	{
		this.header = value;
	}

	@Override
	public void writeContent(PdfDataWriter writer)
	{
		// A fresh header from createHeader replaces any header kept from an earlier read or write.
		setHeader(this.createHeader());
		
		long start_position = writer.getOutput().getPosition();
		
		this.getHeader().accept(writer);
		
		Iterator iterator = this.getChildren().iterator();
		while (iterator.hasNext())
		{
			PdfNodeEncoder container = (PdfNodeEncoder)iterator.next();
			container.accept(writer);	
		}
		
		long end_position = writer.getOutput().getPosition();
		
		// rewrite the header now that the size of the children is known
		writer.getOutput().seek(start_position);
		// The stored size is the total bytes written since start_position minus 8; header plus
		// children of 40 bytes gives 32.
		this.getHeader().setExtra(end_position - start_position - 8);
		// This second write lands over the first, so the header must take the same number of bytes
		// both times or it would overwrite child data.
		this.getHeader().accept(writer);
		// Moves back to the end so later writes follow the children instead of overwriting them.
		writer.getOutput().seek(end_position);
	}
	
	public abstract PdfNodeEncoder createChild();
	
	@Override
	public void readContent(InputReader reader)
	{
		this.readHeader(reader);
		// The header's fields are read here, and the loop below depends on getExtra.
		this.getHeader().encode(reader);
		
		long start_position = reader.getOutput().getPosition();
		long end_position = start_position + this.getHeader().getExtra();

		// Children are read until the position reaches the recorded end; a child that reads past
		// the end also ends the loop.
		while (reader.getOutput().getPosition() < end_position)
		{
			PdfNodeEncoder container = this.createChild(); 
			container.encode(reader);
			msArrayList.add(this.getChildren(), container);
		}
	}
	
	public abstract void readHeader(InputReader reader);
}
