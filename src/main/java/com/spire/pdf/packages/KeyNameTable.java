/*
 * Maps integer box types to display names in one static table filled with nineteen entries when
 * the class loads. BoxHeader uses lookupName to describe box types. The lookups go only to this
 * static table, never to the instance contents inherited from Hashtable.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Hashtable;

public class KeyNameTable extends Hashtable {
	/**
	 * The table is static, so every caller and every instance sees the same registrations.
	 */
	private static Hashtable names = Hashtable.sync(new Hashtable());

	static {
		register(1651532643, AbstractDeflater.unscramble(""));
		register(1919251299, ObjectFactory.decodeString(""));
		register(1667523942, AbstractDeflater.unscramble(""));
		register(1668246642, ObjectFactory.decodeString(""));
		register(1668112752, AbstractDeflater.unscramble(""));
		register(1785737827, ObjectFactory.decodeString(""));
		register(1919251300, AbstractDeflater.unscramble(""));
		register(1718909296, ObjectFactory.decodeString(""));
		register(1768449138, AbstractDeflater.unscramble(""));
		register(1685074537, ObjectFactory.decodeString(""));
		register(1785737832, AbstractDeflater.unscramble(""));
		register(1783636000, ObjectFactory.decodeString(""));
		register(1885564018, AbstractDeflater.unscramble(""));
		register(1919251232, ObjectFactory.decodeString(""));
		register(1970433056, AbstractDeflater.unscramble(""));
		register(1970628964, ObjectFactory.decodeString(""));
		register(1969843814, AbstractDeflater.unscramble(""));
		register(1969451892, ObjectFactory.decodeString(""));
		register(2020437024, AbstractDeflater.unscramble(""));
	}

	private static void register(int boxType, String name) {
		names.put(boxType, name);
	}

	/**
	 * Returns whatever the shared table holds for the type, cast to String; a type that was never
	 * registered gets whatever the table's get returns for an absent key.
	 */
	public static String lookupName(int boxType) {
		return (String) names.get(boxType);
	}
}
