/*
 * Two jobs share this class. Static methods look up messages in a resource bundle loaded once for
 * the default locale and fill in "{n}" placeholders. An instance reads the name-and-value
 * descriptors inside an at-rule's brace block from a token stream.
 */
package com.spire.pdf.packages;

import java.security.AccessController;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

public class Messages7 {
    /**
     * Stays null if loading failed; every lookup then works on the key text itself.
     */
    private static ResourceBundle bundle = null;

    /** The style sheet whose rule this reads (its second role: the descriptor block of an at-rule). */
    private Options sheet;

    public Messages7() {
    }

    public Messages7(Options sheet) {
        this.sheet = sheet;
    }

    /**
     * Reads the descriptor block of the at-rule the tokens stand in, from its opening brace to
     * its closing one: each descriptor's name with its value as written (white space between its
     * parts kept as one space), in order; null where no block follows.
     */
    public ArrayMap parse(TokenEnumerator tokens) {
        TokenGuard.expect(tokens, 2, 4, 16, 17, 18);
        boolean opened = false;
        // Skips tokens until kind 17, the opening brace. If input ends first, the method returns
        // null.
        while (tokens.hasNextToken(true)) {
            if (tokens.next().getKind() == 17) {
                opened = true;
                break;
            }
        }
        if (!opened) {
            return null;
        }
        ArrayMap descriptors = new ArrayMap();
        boolean closed = false;
        while (!closed && tokens.hasNextToken(true)) {
            Token3 token = tokens.next();
            if (token.getKind() == 18) {
                break;
            }
            // Only kind-2 tokens start a descriptor. One not followed by a ":" token is dropped,
            // and the scan goes on.
            if (token.getKind() != 2) {
                continue;
            }
            String name = token.getText();
            if (!tokens.hasNextToken(true) || !":".equals(tokens.next().getText())) {
                continue;
            }
            StringBuilder value = new StringBuilder();
            boolean space = false;
            // Kind 16 ends this descriptor and kind 18 ends the whole block. Kinds 23 and 24 set
            // the space flag only once text exists, so leading and trailing white space vanish:
            // parts "a", space, space, "b" give "a b".
            while (tokens.hasNextToken(false)) {
                Token3 part = tokens.next();
                int kind = part.getKind();
                if (kind == 16) {
                    break;
                }
                if (kind == 18) {
                    closed = true;
                    break;
                }
                if (kind == 23 || kind == 24) {
                    space = value.length() > 0;
                    continue;
                }
                if (space) {
                    value.append(' ');
                    space = false;
                }
                value.append(part.getText());
            }
            descriptors.put(name, value.toString());
        }
        return descriptors;
    }

    static {
        // Any Throwable while loading is printed and swallowed, so the class still initialises
        // with a null bundle.
        try {
            bundle = loadBundle(Locale.getDefault(), ImageParams2.decryptString(""));
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * A key missing from the bundle comes back with a KeyB.decodeString prefix. Without a bundle
     * the bare key is returned unformatted.
     */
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

    /**
     * A missing key, or no bundle at all, makes the key itself the pattern to format.
     */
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

    /**
     * Pattern and arguments must be non-null. Null entries become a string from
     * ImageParams2.decryptString. A placeholder is exactly '{', one digit, '}'. "x{0}y" with ["A"]
     * gives "xAy". A backslash before '{' is dropped and the brace kept literally, so "\{0}" gives
     * "{0}".
     */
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
                // A '{' in the last two characters cannot start a placeholder, so the rest is
                // copied verbatim.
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
                    // A digit past the argument count is replaced by KeyB.decodeString text rather
                    // than failing.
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

    /**
     * Only MissingResourceException becomes a null result; other exceptions from the privileged
     * action propagate.
     */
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
