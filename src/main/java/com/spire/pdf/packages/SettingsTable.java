/*
 * Keeps long settings under case-insensitive keys. Lookups fall back to a "*" entry and then to
 * level 2, and the class also carries a static string decoder.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.CaseInsensitiveComparer;
import com.spire.ms.System.Collections.CaseInsensitiveHashCodeProvider;
import com.spire.ms.System.Collections.Hashtable;
import com.spire.ms.System.Collections.ICollection;

public class SettingsTable {
	private Hashtable table = new Hashtable(CaseInsensitiveHashCodeProvider.getDefaultInvariant(), CaseInsensitiveComparer.getDefaultInvariant());
	private static final int DEFAULT_LEVEL = 2;

	/**
	 * Copies entries only when given another SettingsTable; any other object, or null, yields an
	 * empty table.
	 */
	public SettingsTable(Object copied) {
        if (copied != null && TypeUtil.isInstanceOf(copied,SettingsTable.class)) {
            SettingsTable cpy = (SettingsTable) copied;

            // shallow copy
            for (String key : (ICollection<String>) cpy.table.getKeys()) {
                table.set_Item(key, cpy.table.get_Item(key));
            }
        }
    }

    public void setEncoded(String key,String value) {

		// A null or empty value stores 2, matching DEFAULT_LEVEL; other text goes through
		// ResourceStrings2.parseLong.
		if (value == null || "".equals(value))
			value = "2";
		table.set_Item(key, TypeUtil.boxLong(ResourceStrings2.parseLong(value))); 
	}

	public void remove(String key) {
		table.removeItem(key);
	}

	public void setInt(String key, int value) {
		table.set_Item(key, TypeUtil.boxLong((long) value));
	}

	public void clear() {
		table.clear();
	}

	public long getLong(String key) {
		Object value = table.get_Item(key);
		// Example: with only "*" set to 5, getLong("Font") returns 5; with neither key set, it
		// returns 2.
		if (value == null) {
			value = table.get_Item("*");
		}

		return (value == null) ? TypeUtil.toLong(Integer.valueOf(DEFAULT_LEVEL), 9) : TypeUtil.unbox(value, long.class).longValue();
	}

	public Hashtable getTable() {
		return table;
    }

    public static String decodeString(Object obj) {
        String encoding = (String) obj;

        final char[] dst = new char[encoding.length()];

        // XOR from the end, alternating between two values
        for (int l1 = dst.length-1, l2 = encoding.length() - 1; l1 >= 0 ;) {
            final char ch = encoding.charAt(l2--);
            dst[l1--] = (char) (ch ^ 0x47);
            if(l1 < 0) break;
            dst[l1--] = (char) (encoding.charAt((l2--)) ^ 0x2f);
        } 

        return new String(dst);

    }
}
