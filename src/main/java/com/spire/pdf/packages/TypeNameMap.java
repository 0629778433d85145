/*
 * At construction, fills the base map with four name entries valued 0 to 3. The names come from
 * two decoding helpers, used alternately.
 */
package com.spire.pdf.packages;

public final class TypeNameMap extends TypeMapBase{ 
	public TypeNameMap(final Class enumtype,final Class valuetype) {
		super(enumtype,valuetype);
		addValue( CountingOutputStream2.decodeString(""), 0L);
		addValue(FontMetrics.decode(""), 1L);
		addValue(CountingOutputStream2.decodeString(""), 2L);
		addValue(FontMetrics.decode(""), 3L);
	}
}
