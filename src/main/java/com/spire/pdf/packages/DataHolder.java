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

	// A holder of data is no element of a document: like the other state holders it has nothing to
	// prepare or read from a node and makes none, and is always valid.
	@Override
	public void prepare()
	{
	}

	@Override
	public boolean isValid()
	{
		return true;
	}

	@Override
	public org.w3c.dom.Node createNode(String namespace)
	{
		return null;
	}

	@Override
	public void populate(String namespace, org.w3c.dom.Node node)
	{
	}
}
