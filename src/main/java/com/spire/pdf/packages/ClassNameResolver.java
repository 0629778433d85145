/*
 * Static helpers that turn a class and a numeric seed into a name string, either through
 * TypeRegistry4 or, depending on a mode string, through LongFormatter; a mode that matches no
 * branch raises AddressParseException. The two deprecated instance methods ignore their provider
 * and forward to the static versions.
 */
package com.spire.pdf.packages;

public final class ClassNameResolver {
    public static String decodeString(Object o) {
        // String Deciphering Block
        {
            String str = (String)o;
            char[] chars = new char[str.length()];
            // Walks backward from the last character, two characters per pass, XORing each with
            // one of two fixed keys chosen by its distance from the end; for an odd length the
            // first character is handled alone before the break.
            for (int i = str.length() - 1; i >= 0; i--) {
                chars[i] = (char)(((char)str.charAt(i)) ^ '\u001a');
                if ((i - 1) < 0)
                break;
                chars[i - 1] = (char)(((char)str.charAt(i - 1)) ^ '\u0023');
                i--;
            }
            return new String(chars);
        }
    }

    public static String resolveName(Class<?> type, long seed) {
        return TypeRegistry4.getName(type, seed);
    }

    public static String resolveNameWithMode(Class<?> type, long seed, String mode) {
        // Null and empty modes are normalised to one value so the comparisons below never receive
        // null.
        if (mode == null || mode.length() == 0) {
            mode = "";
        }

        if (StringUtils2.compareOption(mode, "", (short)5) == 0)
            return resolveName(type, seed);
        if (StringUtils2.compareOption(mode, "", (short)5) == 0) {
            return LongFormatter.format(seed);
        }
        if (StringUtils2.compareOption(mode, "", (short)5) == 0) {
            return LongFormatter.formatWithMode(seed, mode);
        }
        if (StringUtils2.compareOption(mode, "", (short)5) == 0) {
            return resolveName(type, seed);
        }
        throw new AddressParseException(RecordList.unscramble(""));
    }

    @Deprecated
    public String resolveLegacyName(Class<?> type, long seed, FormatProvider2 provider)
    {
        return resolveName(type, seed);
    }

    @Deprecated
    public String resolveLegacyNameWithMode(Class<?> type, long seed, String mode, FormatProvider2 provider) {
        return resolveNameWithMode(type, seed, mode);
    }
}
