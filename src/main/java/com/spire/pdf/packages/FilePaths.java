/*
 * Static helpers for path strings: testing whether a path is absolute (scheme, drive letter or UNC
 * root), percent-encoding and decoding, joining a base path with a relative one, and splitting off
 * a '#' fragment. resolveOrCombine and combineIfRelative both use isAbsolutePath to decide whether
 * combine is needed, and resolveOrCombine decodes escapes first, so that test runs on the decoded
 * text.
 */
package com.spire.pdf.packages;

import com.spire.pdf.exporting.xps.schema.DocumentStructure;

public class FilePaths
{
  private static final String EMPTY = "";
  private static char[] NO_CHARS = new char[0];

  private static char[] SEPARATORS = { '/', '\\' };

  private FilePaths()
  {
  }

  private static boolean isAbsolutePath(String path)
  {
    // A path counts as absolute if any one of the three tests holds.
    return (hasUriScheme(path)) || (hasDriveLetter(path)) || (isUncRoot(path));
  }

  public static String encodeIfNeeded(String path)
  {
    return needsEscaping(path) ? percentEncode(path) : path;
  }

  private static char decodeEscape(String escape)
  {
    // Expects a three-character "%XY" escape: the first hex digit is weighted by 16 and the second
    // is added, so "%41" gives 4 * 16 + 1 = 65.
    return (char)(TextUtils.hexValue(escape.charAt(1)) * 16 + TextUtils.hexValue(escape.charAt(2)));
  }

  public static boolean hasDriveOrUncRoot(String path)
  {
    return (hasDriveLetter(path)) || (isUncRoot(path));
  }

  public static String joinWithSuffix(String path, String suffix)
  {
    // A null path is treated as empty, so the result is just the suffix, or empty when the suffix
    // is empty too.
    if (path == null) {
      path = "";
    }

    if (TextUtils.isNonEmpty(suffix)) {
      return new StringBuilder().insert(0, path).append("").append(suffix).toString();
    }

    return path;
  }

  private static boolean needsEscaping(String path)
  {
    // Empty paths, drive-letter paths and UNC paths are never escaped.
    if ((!TextUtils.isNonEmpty(path)) || (hasDriveLetter(path)) || (isUncRoot(path))) {
      return false;
    }

    if (StringUtils2.indexOfAny(path, NO_CHARS) >= 0) {
      return true;
    }

    // A '%' that is not followed by two hex digits forces escaping. A '%' in the last two
    // positions is not checked, because i + 2 must be less than the length.
    for (int i = 0; i < path.length(); i++) {
      if (path.charAt(i) == '%') {
        if (i + 2 < path.length()) {
          String triplet = path.substring(i, i + 3);
          if (!isPercentTriplet(triplet)) {
            return true;
          }
        }
      }
    }
    return false;
  }

  private static boolean isPercentTriplet(String text)
  {
    return (text.length() == 3) && (text.charAt(0) == '%') && (TextUtils.isHexChar(text.charAt(1))) && (TextUtils.isHexChar(text.charAt(2)));
  }

  public static String combine(String basePath, String path)
  {
    if (TextUtils.isNonEmpty(basePath)) {
      // The separator depends on whether the base contains a marker, and it is added only when the
      // base does not already end with it, so a separator is not doubled.
      String separator = basePath.indexOf(DocumentStructure.decode("")) != -1 ? PathDataBuilder.xorDecode("") : "";

      if (basePath.endsWith(separator)) {
        path = new StringBuilder().insert(0, basePath).append(path).toString();
      }
      else {
        path = new StringBuilder().insert(0, basePath).append(separator).append(path).toString();
      }
    }

    return path;
  }

  public static boolean startsWithSeparator(String path)
  {
    return path.startsWith("");
  }

  public static boolean startsWithFileUrl(String path)
  {
    return path.startsWith(PathDataBuilder.xorDecode(""));
  }

  private static boolean isEscapeChar(char c)
  {
    return "".indexOf(c) >= 0;
  }

  public static String percentDecode(String path)
  {
    if (TextUtils.isNonEmpty(path))
    {
      StringBuilder builder = new StringBuilder();
      // Valid triplets are replaced by one character and i skips the two hex digits. A '%' without
      // a valid triplet is copied as is. For "a%20b", i = 1 reads "%20" and appends char 32; i
      // becomes 3, then the loop moves it to 4 ('b').
      for (int i = 0; i < path.length(); i++) {
        char c = path.charAt(i);
        if (c == '%') {
          if (i + 2 < path.length()) {
            String triplet = path.substring(i, i + 3);
            if (isPercentTriplet(triplet)) {
              i += 2;
              builder.append(decodeEscape(triplet));
              continue;
            }
          }
        }
        builder.append(c);
      }
      path = builder.toString();
    }
    return path;
  }

  public static boolean isUncRoot(String path)
  {
    return path.startsWith(DocumentStructure.decode(""));
  }

  private static boolean isAsciiLetter(char c)
  {
    return ((c >= 'a') && (c <= 'z')) || ((c >= 'A') && (c <= 'Z'));
  }

  public static boolean hasExtension(String path)
  {
    // 46 is '.': the path has an extension only if the last dot comes after the last '/' or '\\'.
    // The marker test also rejects the case where the marker sits exactly two characters before
    // that separator.
    int dot = path.lastIndexOf(46);
    int separator = StringUtils2.lastIndexOfAnyChars(path, SEPARATORS);
    int marker = path.indexOf("");

    return (dot > separator) && ((marker < 0) || (marker + 2 != separator));
  }

  public static String getDirectoryName(String path)
  {
    int separator = StringUtils2.lastIndexOfAnyChars(path, SEPARATORS);
    // Math.max keeps at least one character, so for "/a" (separator at 0) the result is "/". For
    // "a/b" it is "a", and with no separator it is empty.
    return separator < 0 ? "" : path.substring(0, Math.max(separator, 1) + 0);
  }

  public static boolean hasUriScheme(String path)
  {
    // 58 is ':'. Requiring the colon past index 1 keeps a drive letter such as "C:" from counting
    // as a scheme.
    return path.indexOf(58) > 1;
  }

  public static String resolveAgainst(String basePath, String path)
    throws Exception
  {
    // Only when UriHelper.createUri gives back a string equal to the input is the path resolved
    // against a base URI built from basePath; otherwise it is returned unchanged.
    if (StringUtils2.equalsNullSafe(UriHelper.createUri(path), path)) {
      path = UriHelper.combine(UriHelper.createBaseUri(basePath), UriHelper.createUri(path));
    }
    return path;
  }

  public static String resolveOrCombine(String basePath, String path)
  {
    path = percentDecode(path);

    if (!isAbsolutePath(path)) {
      path = combine(basePath, path);
    }
    return path;
  }

  public static String stripFragment(String path)
  {
    // 35 is '#'. Everything from the first '#' on is dropped, and a path without one is returned
    // as is.
    int hash = path.indexOf(35);
    if (hash >= 0) {
      path = path.substring(0, 0 + hash);
    }
    return path;
  }

  public static String getFragment(String path)
  {
    String fragment;
    int hash = path.indexOf(35);
    if (hash < 0)
      fragment = "";
    else
      fragment = path.substring(0 + hash + 1);
    return fragment;
  }

  public static String percentEncode(String path)
  {
    StringBuilder builder = new StringBuilder();
    for (int i = 0; i < path.length(); i++) {
      char c = path.charAt(i);
      if (isEscapeChar(c))
        appendPercentEncoded(builder, c);
      else {
        builder.append(c);
      }
    }
    return builder.toString();
  }

  private static void appendPercentEncoded(StringBuilder builder, char c) {
    builder.append('%');
    // Writes '%' and then the hex characters of the character cast to a byte.
    builder.append(TextUtils.toHexChars((byte)c));
  }

  public static boolean hasDriveLetter(String path) {
    // Needs a letter, a colon and then a slash or backslash, so "C:" alone or "C:x" is not a drive
    // path.
    return (path.length() > 2) && (isAsciiLetter(path.charAt(0))) && (path.charAt(1) == ':') && ((path.charAt(2) == '\\') || (path.charAt(2) == '/'));
  }

  public static String combineIfRelative(String basePath, String path)
  {
    return !isAbsolutePath(path) ? combine(basePath, path) : path;
  }
}
