/*
 * Holds a byte array with a separate size count, exposed through both public fields and getters.
 */
package com.spire.pdf.packages;

public class SizedBytes {
	
	public int size;
	public byte[] data;
	public SizedBytes(int size,byte[] data) 
	{
		this.size = size;
		this.data = data;
	}
	
	public int getSize()
	{
		return size;
	}
	
	public byte[] getData()
	{
		return data;
	}

}
