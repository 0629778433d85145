/*
 * Holds a table header template and a byte payload. The setters and getters deep-clone the header
 * and clone the array on every call, and deepClone builds a new instance from those copies.
 */
package com.spire.pdf.packages;

public class PatternData extends OpenTypeTable
{
	public TableHeader2 template;
	public byte[] bytes;

	public PatternData(TableHeader2 tableHeader2, byte[] bytes)
	{
		setTemplate(tableHeader2);
		setBytes(bytes);
	}

	public void setTemplate(TableHeader2 tableHeader2)
	{
		this.template = (TableHeader2) tableHeader2.deepClone();
	}

	public TableHeader2 getTemplate()
	{
		return (TableHeader2) template.deepClone();
	}

	public byte[] getBytes()
	{
		return (byte[])bytes.clone();
	}

	public void setBytes(byte[] value)
	{
		this.bytes = (byte[]) value.clone();
	}

	@Override
	public Object deepClone()
	{
		return new PatternData(getTemplate(), getBytes());
	}

	@Override
	public long getDataLength()
	{
		// Reads the stored array's length directly, without the copy getBytes makes.
		return this.bytes.length;
	}
}
