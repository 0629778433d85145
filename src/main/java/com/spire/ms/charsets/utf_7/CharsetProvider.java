/*
 * Offers one charset, Utf7CodedCharset, to the java.nio charset lookup. The static collection and
 * name map are built on the first call to charsetForName or charsets and are shared by every
 * provider instance. Lookups match the name or an alias regardless of case, and each match returns
 * a new instance made by reflection.
 */
package com.spire.ms.charsets.utf_7;

import com.spire.pdf.packages.Utf7CodedCharset;

import java.nio.charset.Charset;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class CharsetProvider extends java.nio.charset.spi.CharsetProvider
{
	public static Collection charsets;
	public static Map charsetMap;

	public void loadCharsets() {
		Charset[] charsetArray = new Charset[] {
			(Charset)new Utf7CodedCharset()
		};
		charsets = Collections.unmodifiableCollection(Arrays.asList(charsetArray));

		// Keys are lower-cased, as is the name being looked up, so "ABC" and "abc" find the same
		// charset.
		Map charsetMapLower = new HashMap();
		int i = 0;
		while (i < charsetArray.length) {
			Charset charset = (Charset) charsetArray[i];
			charsetMapLower.put(charset.name().toLowerCase(), charset);
			for (String alias : charset.aliases()) {
				charsetMapLower.put(alias.toLowerCase(), charset);
			}
			i++;
		}

		charsetMap = charsetMapLower;
	}

	@Override
	public Charset charsetForName(String name) {
		if (charsetMap==null) {
			loadCharsets();
		}
		Charset charset = (Charset) charsetMap.get(name.toLowerCase());
		if(charset != null) {
			try {
				// This needs a public no-argument constructor; any exception is swallowed, and the
				// lookup then returns null, as for an unknown name.
				return (Charset) ((charset.getClass()).newInstance());
			}catch(Exception ignore) {
			}
		}
		return null;
	}

	@Override
	public Iterator charsets() {
		if (charsets==null) {
			loadCharsets();
		}
		return charsets.iterator();
	}
}
