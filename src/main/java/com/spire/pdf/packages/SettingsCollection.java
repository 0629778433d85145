/*
 * A NameValueCollection of string settings that can fall back to an optional parent. The typed
 * getters read through getOrParent and turn a missing key or bad text into a RuntimeException,
 * except getBoolean, which prints the stack trace and returns false for text it does not
 * recognise. Two key checks validate names against allowed leading characters and an exempt list,
 * and parseArguments scans a command-line style array of option strings.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.IEnumerator;
import com.spire.ms.System.Collections.Specialized.NameValueCollection;

public class SettingsCollection extends NameValueCollection {
    /**
     * May be null. Only one level is searched: getOrParent calls parent.get, so a grandparent is
     * never consulted.
     */
    private SettingsCollection parent;

    public SettingsCollection(SettingsCollection parent) {
        this.parent = parent;
    }

    public SettingsCollection() {
    }

    /**
     * Returns the first column of a jagged array, for example {{"a","b"},{"c"}} gives {"a","c"}. A
     * null array gives null, and a null or empty row throws.
     */
    public static String[] firstElements(String[][] strArray) {
        if (strArray == null) return null;
        String[] fe = new String[strArray.length];
        for (int i = strArray.length - 1; i >= 0; i--)
            fe[i] = strArray[i][0];
        return fe;
    }

    public String getOrParent(String key) {
        String val = get(key);
        // The parent is asked only when this collection has no value for the key.
        if (val == null && parent != null)
            val = parent.get(key);
        return val;
    }

    public boolean getBoolean(String key) {
        String val = getOrParent(key);
        if (val == null)
            throw new RuntimeException(ArgumentMessages.decodeString("") + key);
        boolean result;
        // Exactly two spellings are recognised. Any other text is thrown and caught at once, so
        // the caller gets false, never the exception.
        if (val.equals(SettingMessages.decodeString("")))
            result = true;
        else if (val.equals(ArgumentMessages.decodeString("")))
            result = false;
        else try {
            throw new SettingsParseException(SettingMessages.decodeString("") + key + ArgumentMessages.decodeString("") + val);
        } catch (SettingsParseException e) {
            e.printStackTrace();
            result = false;
        }

        return result;
    }

    public void checkKeyStarts(char[] markersAllowed, String[] checkboxes) {
        // A non-empty key whose first character is not among markersAllowed must appear in
        // checkboxes, or a RuntimeException names it. For example, with markers {'-'}, "-x" passes
        // and "x" fails unless listed. Empty keys are skipped, and a null list exempts nothing.
        IEnumerator keys = getKeys().iterator();
        String codes = new String(markersAllowed);
        while (keys.hasNext()) {
            String s = (String) keys.next();
            if (s.length() > 0 && codes.indexOf(s.charAt(0)) == -1) {
                boolean supported = false;
                if (checkboxes != null) {
                    for (int i = checkboxes.length - 1; i >= 0; i--) {
                        if (s.equals(checkboxes[i])) {
                            supported = true;
                            break;
                        }
                    }
                }
                if (!supported)
                    throw new RuntimeException(SettingMessages.decodeString("") + s + ArgumentMessages.decodeString(""));
            }
        }
    }

    public void parseArguments(String[] args) throws Exception {
        // Empty entries are skipped, and the method returns once no non-empty entry remains.
        int i = -1;
        outer:
        for (; ; ) {
            do {
                if (++i >= args.length) break outer;
            }
            while (args[i].length() <= 0);
            char c = args[i].charAt(0);
            if (c != '-' && c != '+')
                throw new SettingsParseException(ArgumentMessages.decodeString("") + args[i]);
            // A sign followed by a digit reads as a number, so an entry like "-5" is refused where
            // an option is expected.
            if (args[i].length() >= 2 && Character.isDigit(args[i].charAt(1)))
                throw new SettingsParseException(SettingMessages.decodeString("") + args[i]);

            StringBuilder argsb = new StringBuilder();

            if (i >= args.length)
            {
                get("".substring(1));
                set("".substring(1), argsb.toString());

                break;
            }

            // A lone "-" or "+" is refused.
            if (args[i].length() <= 1)
                throw new SettingsParseException(ArgumentMessages.decodeString("") + args[i] + SettingMessages.decodeString(""));

            char op = args[i].charAt(0);
            String cmd = args[i];
            i++;
            argsb.setLength(0);
            // With nothing after the option, its value is a fixed text chosen by the sign.
            if (i >= args.length) {
                if (op == '-')
                    StrBuilder.appendIfNotNull(argsb, ArgumentMessages.decodeString(""));
                else
                    StrBuilder.appendIfNotNull(argsb, SettingMessages.decodeString(""));
            } else
            {
                char c2 = args[i].charAt(0);
                // If the next entry is itself an option (a sign then a non-digit), the value is
                // again a fixed text chosen by the sign and the entry is not consumed.
                if (c2 == '-' || c2 == '+') {
                    if (args[i].length() <= 1)
                        throw new SettingsParseException(ArgumentMessages.decodeString("") + args[i] + SettingMessages.decodeString(""));
                    if (!Character.isDigit(args[i].charAt(1))) {
                        if (op == '-')
                            StrBuilder.appendIfNotNull(argsb, ArgumentMessages.decodeString(""));
                        else
                            StrBuilder.appendIfNotNull(argsb, SettingMessages.decodeString(""));
                    }
                }
                // Otherwise the next entry is a value: a '+' option refuses it, and a '-' option
                // gathers it and the entries after it. For example, {"-o","a","-3","b","-x"}
                // gathers "a -3 b" and stops at "-x".
                if (argsb.length() == 0) {
                    if (op == '+')
                        throw new SettingsParseException(ArgumentMessages.decodeString("") + cmd + SettingMessages.decodeString(""));
                    else {
                        StrBuilder.appendIfNotNull(argsb, args[i]);
                        int j = i + 1;
                        do {
                            if (j >= args.length)
                                break;
                            // In a do-while, continue jumps to the condition, which advances j, so
                            // empty entries are skipped and add no space.
                            if (args[j].length() == 0)
                                continue;
                            char c3 = args[j].charAt(0);
                            if (c3 == '-' || c3 == '+') {
                                if (args[j].length() <= 1)
                                    throw new SettingsParseException(ArgumentMessages.decodeString("") + args[j] + SettingMessages.decodeString(""));
                                if (!Character.isDigit(args[j].charAt(1)))
                                    break;
                            }
                            argsb.append(' ');
                            StrBuilder.appendIfNotNull(argsb, args[j]);
                        }
                        while (++j != 0);
                    }
                }
            }
            throw new SettingsParseException(ArgumentMessages.decodeString("") + cmd + SettingMessages.decodeString(""));
        }
    }

    public void checkKeysStartingWith(char markerAllowed, String[] checkboxes) {
        // The reverse of checkKeyStarts: only keys that begin with markerAllowed must appear in
        // checkboxes.
        for (IEnumerator keys = getKeys().iterator(); keys.hasNext(); ) {
            String s = (String) keys.next();
            if (s.length() > 0 && s.charAt(0) == markerAllowed) {
                boolean supported = false;
                if (checkboxes != null) {
                    for (int i = checkboxes.length - 1; i >= 0; i--) {
                        if (s.equals(checkboxes[i])) {
                            supported = true;
                            break;
                        }
                    }
                }
                if (!supported)
                    throw new RuntimeException(SettingMessages.decodeString("") + s + ArgumentMessages.decodeString(""));
            }
        }
    }

    public float getFloat(String key) {
        String val = getOrParent(key);
        if (val == null)
            throw new RuntimeException(ArgumentMessages.decodeString("") + key);
        float result;
        try {
            // Float.parseFloat trims surrounding whitespace and accepts forms such as "NaN" and
            // "1e3"; a parse failure is rethrown with its message attached.
            result = Float.parseFloat(val);
        } catch (Exception e) {
            throw new RuntimeException(SettingMessages.decodeString("") + key + ArgumentMessages.decodeString("") + e.getMessage());
        }
        return result;
    }

    public int getInt(String key) {
        String val = getOrParent(key);
        if (val == null)
            throw new RuntimeException(SettingMessages.decodeString("") + key);
        int result;
        try {
            // Integer.parseInt does not trim, so " 5" fails here even though getFloat accepts it.
            result = Integer.parseInt(val);
        } catch (Exception e) {
            throw new RuntimeException(ArgumentMessages.decodeString("") + key + SettingMessages.decodeString("") + e.getMessage());
        }
        return result;
    }

    public SettingsCollection getParent() {
        return parent;
    }
}
