/*
 * Maps field type codes 1 through 12 to factories, filled once when the class loads; createFor
 * looks up type and passes count to that factory's create. For example createFor(3, 2) goes to
 * ShortFieldFactory with count 2, while an unregistered code such as 13 returns null.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.Dictionary;

public class HandlerRegistry3 {
	
	private static final Dictionary<Integer, TiffFieldFactory> handlers = new Dictionary<Integer, TiffFieldFactory>();
	
	static {
		handlers.set_Item(2, new AsciiFieldFactory());
		handlers.set_Item(1, new ByteFieldFactory());
		handlers.set_Item(12, new FieldFactory12());
		handlers.set_Item(11, new FieldFactory11());
		handlers.set_Item(4, new LongFieldFactory());
		handlers.set_Item(5, new RationalFieldFactory());
		handlers.set_Item(6, new FieldFactory6());
		handlers.set_Item(3, new ShortFieldFactory());
		handlers.set_Item(9, new FieldFactory9());
		handlers.set_Item(10, new FieldFactory10());
		handlers.set_Item(8, new FieldFactory8());
		handlers.set_Item(7, new FieldFactory7());
	}

	public static ExifTag createFor(int type, int count) {
		return handlers.containsKey(type) ? handlers.get_Item(type).create(count) : null;
	}
}
