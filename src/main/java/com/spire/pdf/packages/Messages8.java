/*
 * Looks up message patterns in a resource bundle loaded once for the default locale, and fills in
 * numbered placeholders. The formatting methods all lead into localizeAndFormat and then
 * substituteArgs. When the bundle or a key is missing, the key text itself serves as the pattern.
 */
package com.spire.pdf.packages;

import java.security.AccessController;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

public class Messages8 {

	private static ResourceBundle bundle = null;

	static {
		// A failed load is only printed and leaves bundle null, so every later lookup falls back
		// to the key.
		try {
			String bundleBaseName = TableSizeSpec.decodeText("");
			bundle = loadBundle(Locale.getDefault(), bundleBaseName);
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}

	public static String substituteArgs(String s, Object[] args) {
		int argx, location, lastLocation;
		// The capacity reserves about 20 characters per argument; args must not be null.
		StringBuilder result = new StringBuilder(s.length() + (args.length * 20));
		String[] strargs = new String[args.length];
		for (int i = 0; i < args.length; i++) {
			// Null arguments are replaced by a fixed text rather than by "null".
			if (args[i] == null) {
				strargs[i] = TableSizeSpec.decodeText("");
			} else {
				strargs[i] = args[i].toString();
			}
		}

		char curly = '{';
		for (location = s.indexOf(curly, lastLocation=0); location >= 0; location = s.indexOf(curly,
				lastLocation)) { // while there are more
			// A backslash before a curly brace is dropped and the brace is kept as a literal, so
			// "\{0}" becomes "{0}".
			if (location != 0 && s.charAt(location - 1) == '\\') { // is it a quoted curly
				if (location != 1)
					result.append(s.substring(lastLocation, location - 1));

				result.append(curly);
				lastLocation = location + 1;
				continue;
			}

			// A curly brace within the last two characters cannot form a full field, so the rest
			// of the string is copied as is.
			if (location > s.length() - 3) { // last item, and not a proper field so ignore
				result.append(s.substring(lastLocation, s.length()));
				lastLocation = s.length();
				continue;
			}

			// Only one decimal digit is read, so indices run from 0 to 9. "{10}" fails the
			// closing-brace check and stays literal.
			argx = (byte) Character.digit(s.charAt(location + 1), 10); // get arg digit
			// if space is used like { 0} or {0 } then ignore the substitution
			if (argx < 0 || s.charAt(location + 2) != '}') { // missing closing curly, invalid form
				result.append(s.substring(lastLocation, location + 1));
				lastLocation = ++location;
				continue;
			}

			result.append(s.substring(lastLocation, location));
			// An index past the end of the arguments is replaced by a fixed marker. Otherwise
			// "a{0}b" with "X" gives "aXb", and scanning resumes after the closing brace.
			if (argx >= strargs.length) { // argument does not exist
				result.append(ImageIndex.decodeString(""));
			} else
				result.append(strargs[argx]); // substitute argument in
			lastLocation = location + 3;
		}

		/*
		 * append the rest of the string from lastLocation
		 */
		if (lastLocation < s.length())
			result.append(s.substring(lastLocation, s.length()));
		return result.toString();
	}

	public static ResourceBundle loadBundle(final Locale locale, final String bundle_names) {
		ResourceBundle ret = null;
		try {
			// A MissingResourceException yields null instead of an error.
			ret = (ResourceBundle) AccessController.doPrivileged(new ResourceBundleLoader(bundle_names, locale));
		} catch (MissingResourceException ex) { // Ignored
		}
		return ret;
	}

	public static String formatTwoArgs(String key, Object arg1, Object arg2) {
		return localizeAndFormat(key, new Object[] { arg1, arg2 });
	}

	public static String formatCharArg(String key, char arg) {
		return localizeAndFormat(key, new Object[] { String.valueOf(arg) });
	}

	public static String formatIntArg(String key, int arg) {
		return localizeAndFormat(key, new Object[] { Integer.toString(arg) });
	}

	// hidden strings stay hidden: each one is handed back as it is
	public static String decode(String value) {
		return value;
	}

	public static String decodeString(String value) {
		return value;
	}

	public static String getMessage(String key) {
		return translate(key);
	}

	public static String format(String key, String arg) {
		return formatOneArg(key, arg);
	}

	public static String translate(String key) {
		String o = key;
		try {
			if (bundle != null)
				o = bundle.getString(key);
		} catch (MissingResourceException mrex) {
			// A missing key returns the key after a fixed prefix, while a null bundle returns the
			// key unchanged.
			o = ImageIndex.decodeString("") + key;
		}

		return o;
	}

	public static String formatOneArg(String key, Object arg) {
		return localizeAndFormat(key, new Object[] { arg });
	}

	public static String localizeAndFormat(String key, Object[] args) {
		String localized = key;
		if (bundle != null) {
			try {
				// A missing key leaves the key itself as the pattern.
				localized = bundle.getString(key);
			} catch (MissingResourceException e) {
			}
		}
		return substituteArgs(localized, args);
	}

}
