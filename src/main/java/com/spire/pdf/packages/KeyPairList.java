package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;

public class KeyPairList extends ArrayList
{

	/**
	 * 查找索引
	 * @param aKey
	 * @param aValue
	 * @return index of the matching entry, or -1
	 */
	public int indexOfPair(String aKey, String aValue)
	{
		int result = -1;
		int i = 0;
		for (i = 0; i < this.size(); i = i + 1)
		{
			ParameterSymbol item = (ParameterSymbol)super.get_Item(i);

			if (StringUtils2.equalsNullSafe(item.getElementName(), aKey) && StringUtils2.equalsNullSafe(item.getNamespace(), aValue))
			{
				return i;
			}
		}
		return result;
	}
}
