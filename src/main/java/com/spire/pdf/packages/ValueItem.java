/*
 * A graphics node of type 7 that reports a single child and keeps its level as an Integer in
 * property 21.
 */
package com.spire.pdf.packages;

public class ValueItem extends GraphicsNode
{
	@Override
	public boolean hasSingleChild()
	{
		return true;
	}
	public int getLevel()
	{
		return ((Integer)getProperties().getValue(21)).intValue();
	}
	
	public void setLevel(int value)
	{
		getProperties().setValue(21,value);
	}
	@Override
	public int getType()
	{
		return 7;
	}
}
