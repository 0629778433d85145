/*
 * Content holding a minimum and maximum NumberValue parsed from one or two tokens. Both bounds are
 * formatted back to text through the NumberValue converter found by ServiceLocator. The
 * no-argument constructor sets both bounds to NumberValue.DEFAULT_VALUE.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

public class VersionRange extends Content
{
	private NumberValue minimum;
	private NumberValue maximum;

	public VersionRange()
	{
		super(Token3.empty());
		minimum = maximum = NumberValue.DEFAULT_VALUE;
	}

	public VersionRange(IGenericList<Token3> items)
	{
		super(items.get_Item(0));
		BaseConverter<NumberValue> service = ServiceLocator.getHandler(TypeUtil.typeOf(NumberValue.class));

		if (items.size() == 1)
		{
			minimum = maximum;
			// Each converted value is turned into a string and parsed as an int, so the
			// converter's result must print as a plain integer.
			maximum = NumberValue.fromInt(Integer.parseInt(readToken(service, items.get_Item(0)) + ""));
		}
		else if (items.size() == 2)
		{
			minimum = NumberValue.fromInt(Integer.parseInt(readToken(service, items.get_Item(0)) + ItemMessages.decode("")));
			maximum = NumberValue.fromInt(Integer.parseInt(readToken(service, items.get_Item(1)) + ""));
		}
		else
		{
			// more than two items are reported, not thrown
			try
			{
				throw new ChainException(items.get_Item(2));
			}
			catch(ChainException e)
			{
				e.printStackTrace();
			}
		}
	}

	private static NumberValue readToken(BaseConverter<NumberValue> service, Token3 token)
	{
		// A one-element array serves as the out parameter that convertToken fills.
		NumberValue[] value = new NumberValue[1];
		service.convertToken(token, value);
		return value[0];
	}

	public static VersionRange createDefault()
	{
		return new VersionRange();
	}

	public NumberValue getMinimum()
	{
		return minimum;
	}

	public NumberValue getMaximum()
	{
		return maximum;
	}

	@Override
	public String toText()
	{
		StringBuilder sb = new StringBuilder();
		BaseConverter<NumberValue> service = ServiceLocator.getHandler(TypeUtil.typeOf(NumberValue.class));
		// Both bounds are formatted with the same converter that parsing uses.
		StrBuilder.appendFormatTo(sb, TextDecoderA.decode(""), service.format(getMinimum()), service.format(getMaximum()));
		return sb.toString();
	}

}
