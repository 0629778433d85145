/*
 * Maps ItemKind and CMapIdType constants to fixed case numbers starting at 1, so a switch over
 * those enums can branch on stable integers. Each assignment is wrapped in a NoSuchFieldError
 * catch. A constant missing at run time then leaves its slot at 0 instead of failing class
 * initialization.
 */
package com.spire.pdf.packages;

public class EnumSwitchMaps2 
{
	/**
	 * Sized by values() so every ordinal has a slot. Slots not assigned below stay 0.
	 */
	public static final int[] $SwitchMap$com$spire$pdf$packages$ItemKind = new int[ItemKind.values().length];
	public static final int[] $SwitchMap$com$spire$pdf$packages$CMapIdType;

	static 
	{
		try 
		{
			$SwitchMap$com$spire$pdf$packages$ItemKind[ItemKind.First.ordinal()] = 1;
		}
		catch (NoSuchFieldError ex) 
		{
		}

		try 
		{
			$SwitchMap$com$spire$pdf$packages$ItemKind[ItemKind.Second.ordinal()] = 2;
		}
		catch (NoSuchFieldError ex) 
		{
		}

		try 
		{
			$SwitchMap$com$spire$pdf$packages$ItemKind[ItemKind.Third.ordinal()] = 3;
		}
		catch (NoSuchFieldError ex) 
		{
		}

		try 
		{
			$SwitchMap$com$spire$pdf$packages$ItemKind[ItemKind.Fourth.ordinal()] = 4;
		}
		catch (NoSuchFieldError ex) 
		{
		}

		try 
		{
			$SwitchMap$com$spire$pdf$packages$ItemKind[ItemKind.Fifth.ordinal()] = 5;
		}
		catch (NoSuchFieldError ex) 
		{
		}

		try 
		{
			$SwitchMap$com$spire$pdf$packages$ItemKind[ItemKind.Sixth.ordinal()] = 6;
		}
		catch (NoSuchFieldError ex) 
		{
		}

		try 
		{
			$SwitchMap$com$spire$pdf$packages$ItemKind[ItemKind.Unknown.ordinal()] = 7;
		}
		catch (NoSuchFieldError ex) 
		{
		}

		// Allocated in the static block after the ItemKind map, since this final field has no
		// initializer.
		$SwitchMap$com$spire$pdf$packages$CMapIdType = new int[CMapIdType.values().length];

		try 
		{
			// Symbol maps to 1 whatever its ordinal is, so reordering the enum leaves the case
			// numbers unchanged.
			$SwitchMap$com$spire$pdf$packages$CMapIdType[CMapIdType.Symbol.ordinal()] = 1;
		}
		catch (NoSuchFieldError ex) 
		{
		}

		try 
		{
			$SwitchMap$com$spire$pdf$packages$CMapIdType[CMapIdType.Unicode.ordinal()] = 2;
		}
		catch (NoSuchFieldError ex) 
		{
		}

		try 
		{
			$SwitchMap$com$spire$pdf$packages$CMapIdType[CMapIdType.OtherTypes.ordinal()] = 3;
		} 
		catch (NoSuchFieldError ex) 
		{
		}
	}

}
