package com.spire.pdf.packages;

public class DataHolder extends ElementBase
{
	private Object data;
	private Object extra;
	public DataHolder(Object data)
	{
		super();
		this.data = data;
	}

	public Object getData()
	{
		return data;
	}
	
	public Object getExtra()
	{
		return extra;
	}
	
	public void setExtra(Object extra)
	{
		this.extra = extra;
	}
	
}
