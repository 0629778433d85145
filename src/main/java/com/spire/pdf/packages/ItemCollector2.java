/*
 * Prepares each incoming item before it reaches the base collector. An item with a parent
 * reference is first replaced by its resolved parent, and then the stored Selector2 is attached to
 * it.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

public class ItemCollector2 extends ItemCollectorBase implements ItemReceiver
{
	private Selector2 context;
	
	public ItemCollector2(Selector2 context)
	{
		this.context = context;
	}
	
	@Override
	public void addAll(IGenericList<KeyedValue> candidates)
	{
		
	}
	
	@Override
	public void addItem(KeyedValue item)
	{
		if (item.getParentRef() != null)
		{
			// The resolved item replaces the original, so attach and super.addItem both see the
			// parent form.
			item = item.resolveParent();
		}

		item.attach(this.context);
		super.addItem(item);
	}
}
