/*
 * A ContentWriter5 that names states and attributes by their getName() text passed through
 * StringUtils2.toLowerCurrent. The constructor only passes its value on to the parent.
 */
package com.spire.pdf.packages;

public class NamedStringFormatter 
	extends ContentWriter5 
{
	public NamedStringFormatter (String value)
	{
		
		super(value);

	}
	@Override
	public String nameOfState(ContentState state)
	{
		String result = StringUtils2.toLowerCurrent(state.getName());

		return result;
	}
	@Override
	public String nameOfAttribute(AttributeNames attribute)
	{
		String result = StringUtils2.toLowerCurrent(attribute.getName());

		return result;
	}
}
