/*
 * Extends List with getLast, which returns the final element as a StringAccumulator, or null when
 * the list is empty.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.List;

public class LastItemList  extends List
{
	public StringAccumulator getLast()
	{
		
		if (this.size() > 0)
		{
			return (StringAccumulator) super.get_Item(this.size() - 1);
		}

		return null;
	}
}
