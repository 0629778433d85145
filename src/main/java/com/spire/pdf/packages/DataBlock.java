/*
 * Holds a named region, given by an offset and a length, together with its bytes, and passes a
 * resource holder to the parent as its content. Both constructors wrap the data in a new
 * ByteBuffer4, and getDataLength reports that buffer's size, which is independent of the stored
 * length field.
 */
package com.spire.pdf.packages;

public class DataBlock extends ContentHolder2
{
	private String name;
	private int offset;
	private int length;
	private ByteBuffer4 data;

	public DataBlock(String name, int offset, int length,
			         ByteBuffer4 data, ResourceHolder resources)
	{
		super(false, resources);
		this.name = name;
		this.offset = offset;
		this.length = length;
		this.data = new ByteBuffer4(data);
	}

	public DataBlock(String name, int offset, int length,
			         byte[] data, ResourceHolder resources)
	{
		super(false, resources);
		this.name = name;
		this.offset = offset;
		this.length = length;
		this.data = new ByteBuffer4(data);
	}
	
	public String getName(){ return this.name; }
	public int getDataLength(){ return this.data.getLength(); }

	public int getOffset(){ return this.offset; }
	
	public int getLength(){ return this.length; }
	
	public ByteBuffer4 getData(){ return data; }

	/** The parameters that the block's data goes with. */
	public ResourceHolder getParameters(){ return getContent(); }
}
