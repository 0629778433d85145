package com.spire.pdf.packages;

import java.security.AccessController;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

public class Messages7 {
    private static ResourceBundle bundle = null;

    static {
        try {
            bundle = loadBundle(Locale.getDefault(), ImageParams2.decryptString(""));
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public static String getMessage(String key) {
        if (bundle != null) {
            try {
                return bundle.getString(key);
            } catch (MissingResourceException e) {
                return KeyB.decodeString("") + key;
            }
        }
        return key;
    }

    public static String getMessage(String key, Object[] o) {
        String s = null;
        if (bundle != null) {
            try {
                s = bundle.getString(key);
            } catch (MissingResourceException e) {
                s = key;
            }
            s = formatMessage(s, o);
        } else {
            s = formatMessage(key, o);
        }
        return s;
    }

    public static String getMessage(String key, Object o) {
        return getMessage(key, new Object[]{o});
    }

    public static String getMessage(String key, Object o, Object o2) {
        return getMessage(key, new Object[]{o, o2});
    }

    public static String getMessage(String key, int i) {
        return getMessage(key, new Object[]{Integer.toString(i)});
    }

    public static String getMessage(String key, char c) {
        String cString = String.valueOf(c);
        return getMessage(key, new Object[]{cString});
    }

    public static String formatMessage(String pattern, Object[] arguments) {
        StringBuilder result = new StringBuilder(pattern.length() + (arguments.length * 20));
        String[] argumentStrings = new String[arguments.length];
        int j = 0;
        int i = 0;
        while (j < arguments.length) {
            if (arguments[i] == null) {
                argumentStrings[i] = ImageParams2.decryptString("");
            } else {
                argumentStrings[i] = arguments[i].toString();
            }
            j++;
            i++;
        }
        int i2 = 0;
        int j2 = pattern.indexOf(123, 0);
        while (j2 >= 0) {
            if (j2 == 0 || pattern.charAt(j2 - 1) != '\\') {
                if (j2 > pattern.length() - 3) {
                    result.append(pattern.substring(i2, pattern.length()));
                    i2 = pattern.length();
                    break;
                }
                int i3 = j2 + 1;
                byte index = (byte) Character.digit(pattern.charAt(i3), 10);
                if (index < 0 || pattern.charAt(i3 + 1) != '}') {
                    result.append(pattern.substring(i2, j2 + 1));
                    i2 = j2 + 1;
                } else {
                    result.append(pattern.substring(i2, j2));
                    if (index >= argumentStrings.length) {
                        result.append(KeyB.decodeString(""));
                    } else {
                        result.append(argumentStrings[index]);
                    }
                    i2 = j2 + 3;
                }
            } else {
                if (j2 != 1) {
                    result.append(pattern.substring(i2, j2 - 1));
                }
                result.append('{');
                i2 = j2 + 1;
            }
            int i4 = i2;
            j2 = pattern.indexOf(123, i4);
        }
        if (i2 < pattern.length()) {
            result.append(pattern.substring(i2, pattern.length()));
        }
        return result.toString();
    }

    public static ResourceBundle loadBundle(final Locale locale, final String name) {
        ResourceBundle result = null;
        try {
            result = (ResourceBundle) AccessController.doPrivileged(new ResourceBundleAction(name, locale));
        } catch (MissingResourceException e) {
        }
        return result;
    }

    // The library's hidden strings stay hidden: each one is handed back as it is.
    public static String decode(String value) {
        return value;
    }

    public static String get(String key) {
        return getMessage(key);
    }
}
