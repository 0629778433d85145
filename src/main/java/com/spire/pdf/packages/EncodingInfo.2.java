package com.spire.pdf.packages;

import java.util.HashMap;

public class EncodingInfo {

	private String key;
	private static HashMap<String, Object[]> infoTable = new HashMap<>();
	private static HashMap<Integer, String> codeToKey = new HashMap<>();

	/**
	 * Create a new EncodingInfo instance.
	 * 
	 * @param culture
	 *            The culture ID.
	 * @exception ArgumentException
	 *                if culture is the invariant culture or is restricted,
	 *                or does not correspond to a known entry.
	 */
	public EncodingInfo(int culture) {
		if (culture == 0x7F) {
			throw new ArgumentException(ResourceStrings.decode(""));
		}

		if (codeToKey.containsKey(culture)) {
			if (!infoTable.containsKey(codeToKey.get(culture))) {
				throw new InvalidStateException(MessageStrings.decode("") + codeToKey.get(culture)
						+ ResourceStrings.decode(""));
			} else {
				key = codeToKey.get(culture);
			}
		} else {
			CultureInfo info = CultureInfo.getCultureById(culture);
			if (info.isRestricted()) {
				throw new ArgumentException(StringUtils2.format(MessageStrings.decode(""),
						Integer.valueOf(culture)));
			}
			String name = info.getName();
			int iIndex = name.lastIndexOf("");
			if (iIndex > 0) {
				name = StringUtils2.substringRange(name, iIndex + 1, name
						.length()
						- 1 - iIndex).toLowerCase();
			}
			if (!infoTable.containsKey(name)) {
				throw new InvalidStateException(ResourceStrings.decode("") + name + MessageStrings.decode(""));
			} else {
				key = name;
			}
		}

	}

	/**
	 * Create a new EncodingInfo instance.
	 * 
	 * @param name
	 *            The culture name.
	 * @exception ArgumentException
	 *                if name is empty or not a known entry.
	 * @exception NullValueException
	 *                If name is null.
	 */
	public EncodingInfo(String name) {
		if (name == null) {
			throw new NullValueException("");
		}

		if (name.length() == 0) {
			throw new ArgumentException(ResourceStrings.decode("") + name + MessageStrings.decode(""));
		}

		if (!infoTable.containsKey(name.toLowerCase())) {
			throw new ArgumentException(ResourceStrings.decode("") + name + MessageStrings.decode(""));
		}

		key = name.toLowerCase();
	}

	public static EncodingInfo defaultInstance;

	/**
	 * Get the instance for the system UI culture.
	 * 
	 * @return The default instance, or null for the invariant or a restricted culture.
	 */
	public static EncodingInfo getDefault() {
		if (defaultInstance == null) {
			CultureInfo ci = CultureInfo.getSystemUICulture();
			// Do not create an instance for Invariant Culture or a restricted one
			if ((ci.getLcid() == 0x7F) || (ci.isRestricted()))
				return null;

			defaultInstance = new EncodingInfo(ci.getLcid());
		}
		return defaultInstance;
	}

	public String getPreferredName() {
		return ((String) (infoTable.get(key))[7]);
	}

	public String getLabel() {
		return (String) infoTable.get(key)[3];
	}

	public String getVariant() {
		return (String) infoTable.get(key)[8];
	}

	public String getGroup() {
		return (String) infoTable.get(key)[4];
	}

	public String getAlias() {
		return (String) infoTable.get(key)[0];
	}

	public String getRegion() {
		return (String) infoTable.get(key)[10];
	}

	public String getCategory() {
		return (String) infoTable.get(key)[2];
	}

	/**
	 * Get the code page for this entry.
	 * 
	 * @return The code page associated with this entry.
	 */
	public int getCodePage() {
		return (((Integer) infoTable.get(key)[5]).intValue());
	}

	@Override
	public boolean equals(Object obj) {
		EncodingInfo ci = TypeUtil.asType(obj, EncodingInfo.class);
		return ci != null
				&& StringUtils2.equalsNullSafe(this.getName(), ci.getName());
	}

	/**
	 * Get the name for the current entry.
	 * 
	 * @return The name for the current entry.
	 */
	public String getName() {
		return (String) infoTable.get(key)[11];
	}

	public boolean isAvailable() {
		return ((Boolean) infoTable.get(key)[6]).booleanValue();
	}

	@Override
	public int hashCode() {
		return getName().hashCode();
	}

	public String getFamily() {
		return (String) infoTable.get(key)[1];
	}

	public String getDisplayLabel() {
		return getLabel();
	}

	@Override
	public String toString() {
		return getName();
	}

	public String getSubtype() {
		return (String) infoTable.get(key)[9];
	}
}
