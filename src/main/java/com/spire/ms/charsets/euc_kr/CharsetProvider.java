package com.spire.ms.charsets.euc_kr;

import com.spire.pdf.packages.EucKrCharset;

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
	/**
	 * Decodes a scrambled string by XOR-ing its characters, from the end, alternately with 6 and 0x5f
	 */
	public static String unscramble(Object obj) {
		String str = (String)obj;
		char[] carray = new char[str.length()];
		int i;
		for (i=(carray.length-1); i >= 0; i--) {
			carray[i] = (char)(((int)(str.charAt(i)) ^ 6));
			if ((i = (i-1)) < 0)
				break;
			carray[i] = (char)(((int)(str.charAt(i)) ^ 95));
		}
		return new String(carray);
	}
	/**
	 * Load the charsets
	 */	 
	public void loadCharsets() {
		Charset[] charsetArray = new Charset[] {
			(Charset)new EucKrCharset()
		};
		charsets = Collections.unmodifiableCollection(Arrays.asList(charsetArray));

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
	/**
	 * Get charset for name
	 */
	@Override
	public Charset charsetForName(String name) {
		if (charsetMap==null) {
			loadCharsets();
		}
		Charset charset = (Charset) charsetMap.get(name.toLowerCase());
		if(charset != null) {
			try {
				return (Charset) ((charset.getClass()).newInstance());
			}catch(Exception ignore) {
			}
		}
		return null;
	}
	/**
	 * Get iterator of charsets
	 */
	@Override
	public Iterator charsets() {
		if (charsets==null) {
			loadCharsets();
		}
		return charsets.iterator();
	}

    /** Hidden strings stay hidden: hands back the text it is given, as it is. */
    public static String eQ(String value) {
        return value;
    }
}
