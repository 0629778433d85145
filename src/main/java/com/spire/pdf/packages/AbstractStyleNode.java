/*
 * Abstract processor node with type code 25 that holds two ColorModel operands, an attribute map
 * and a flag taken from that map.
 */
package com.spire.pdf.packages;

public abstract class AbstractStyleNode implements Processor
{
	public final int typeCode = 25;
	public ColorModel leftOperand;
	public ColorModel rightOperand;
	public KeyedValueMap2 attributes;
	public boolean flag;

	public AbstractStyleNode(ColorModel left, ColorModel right, KeyedValueMap2 _attributes)
	{
		leftOperand = left;
		rightOperand = right;
		attributes = _attributes;

		if (_attributes != null)
		{
			// The flag is true only when the attribute holds a Boolean true; a missing map or a
			// missing or non-Boolean value leaves it false.
			Object value = _attributes.get(ContentContext.flagAttribute);
			if(value != null && value instanceof  Boolean)
				flag = (Boolean)value;
			else
				flag = false;
		}
		else
			flag = false;
	}

	@Override
	public void reset() {}


}
