/*
 * Filled once when the class loads: Root, Element, Attribute and Text get 1 to 4 at their
 * ordinals, and other ordinals stay 0.
 */
package com.spire.pdf.packages;

// maps NodeKind ordinals to switch case numbers
public class NodeKindOrdinalMap
{
	public static final int[] $SwitchMap$com$spire$pdf$packages$NodeKind = new int[NodeKind.values().length];

	static
	{
		// Each store is guarded on its own, so a missing constant leaves only its slot at 0.
		try
		{
			$SwitchMap$com$spire$pdf$packages$NodeKind[NodeKind.Root.ordinal()] = 1;
		}
		catch (NoSuchFieldError e) {}
		try
		{
			$SwitchMap$com$spire$pdf$packages$NodeKind[NodeKind.Element.ordinal()] = 2;
		}
		catch (NoSuchFieldError e) {}
		try
		{
			$SwitchMap$com$spire$pdf$packages$NodeKind[NodeKind.Attribute.ordinal()] = 3;
		}
		catch (NoSuchFieldError e) {}
		try
		{
			$SwitchMap$com$spire$pdf$packages$NodeKind[NodeKind.Text.ordinal()] = 4;
		}
		catch (NoSuchFieldError e) {}
	}
}
