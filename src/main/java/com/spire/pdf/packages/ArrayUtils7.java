/*
 * Static helpers over primitive arrays: equality checks that return booleans, assertion variants
 * that throw IllegalStateException with formatted messages, range-based binary and linear
 * searches, and small fill, sort, reverse, copy and text-formatting routines. No method keeps
 * state between calls, and the one shared field is a zero-length byte array. Ranges are given as a
 * start index plus a count rather than an end index. The helpers that wrap java.util.Arrays turn
 * that count into the exclusive end those methods take. Message and format text comes from
 * decodeString calls at the point of use.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;

import java.util.Arrays;

public class ArrayUtils7
{
  /**
   * Shared zero-length array for callers that need an empty byte result without allocating one.
   */
  public static byte[] EMPTY_BYTES = new byte[0];
  
  /**
   * Private so the class is used only through its static methods.
   */
  private ArrayUtils7() {}
  
  public static void assertBytesEqual(byte[] expected, byte[] actual)
  {
    // Lengths are checked before any element, so arrays of different length fail on the length
    // message even when the shorter one is a prefix of the longer.
    if (expected.length != actual.length)
      throw new IllegalStateException(StringUtils2.format(XmlHelper.decodeString(""), new Object[] {
        Integer.valueOf(expected.length), Integer.valueOf(actual.length) }));
    for (int i = 0; i < expected.length; i++) {
      if (expected[i] != actual[i]) {
        throw new IllegalStateException(StringUtils2.format(TextLine.decodeString(""), new Object[] {
          Integer.valueOf(i), Byte.valueOf(expected[i]), Byte.valueOf(actual[i]) }));
      }
    }
  }
  
  public static boolean bytesEqual(byte[] a, byte[] b) {
    boolean equal = false;
    // Null arguments are not handled, because reading a.length throws NullPointerException; two
    // empty arrays compare equal.
    if (a.length == b.length) {
      equal = true;
      for (int i = 0; i < a.length; i++) {
        if (a[i] != b[i]) {
          equal = false;
          break;
        }
      }
    }
    return equal;
  }
  
  public static void assertBytePrefixEqual(byte[] expected, byte[] actual) {
    // The shared prefix is compared first, so {1,2} against {1,3,4} reports index 1 rather than
    // the length difference; only a matching prefix falls through to the length check.
    int len = Math.min(expected.length, actual.length);
    for (int i = 0; i < len; i++) {
      if (expected[i] != actual[i]) {
        throw new IllegalStateException(StringUtils2.format(XmlHelper.decodeString(""), new Object[] {
          Integer.valueOf(i), Byte.valueOf(expected[i]), Byte.valueOf(actual[i]) }));
      }
    }
    if (expected.length != actual.length) {
      throw new IllegalStateException(StringUtils2.format(TextLine.decodeString(""), new Object[] {
        Integer.valueOf(expected.length), Integer.valueOf(actual.length) }));
    }
  }
  
  // Bytes are compared unsigned; returns the complement of the insertion point when not found.
  public static int binarySearchBytes(byte[] a, int fromIndex, int length, byte key) {
    // The range must be sorted by unsigned value, so byte -1 counts as 255 and sorts after 127.
    // Example: key 5 in {1,3,7} from 0 with length 3 goes to mid 1 (3<5, low 2), then mid 2 (7>5,
    // high 1), then returns ~2, which is -3.
    int low = fromIndex;
    int high = fromIndex + length - 1;
    while (low <= high) {
      // + binds tighter than >>, so this is (low + high) / 2 for non-negative indexes.
      int mid = low + high >> 1;
      byte midVal = a[mid];
      if (midVal == key)
        return mid;
      // Masking with 0xFF compares in 0..255 instead of Java's signed -128..127.
      if ((midVal & 0xFF) < (key & 0xFF)) {
        low = mid + 1;
      } else
        high = mid - 1;
    }
    // XOR with all ones is the bitwise complement, equal to -low - 1, so a miss is always negative
    // and another complement recovers low.
    return low ^ 0xFFFFFFFF;
  }
  
  public static int indexOfDouble(double[] array, double doubleToFind, int startIndex, int endIndex) {
    if (array == null)
      throw new NullPointerException(XmlHelper.decodeString(""));
    // endIndex is a count, not an end position. Start 2 with count 3 checks indexes 2, 3 and 4, so
    // the array needs at least 5 elements.
    if ((startIndex < 0) || (startIndex > array.length)) {
      throw new CalendarException(TextLine.decodeString(""));
    }
    if ((endIndex < 0) || (startIndex + endIndex > array.length)) {
      throw new CalendarException(XmlHelper.decodeString(""));
    }
    for (int i = startIndex; i < startIndex + endIndex; i++) {
      // Primitive == means NaN never matches and 0.0 matches -0.0.
      if (doubleToFind == array[i]) {
        return i;
      }
    }
    return -1;
  }
  
  public static void zeroDoubles(double[] dst, int offset, int length) {
    // Turns the offset and length into the exclusive end index Arrays.fill takes; a span outside
    // the array throws from Arrays.
    Arrays.fill(dst, offset, offset + length, 0.0D);
  }
  
  public static void sortDoubles(double[] a, int fromIndex, int length) {
    // Same conversion to an exclusive end as in zeroDoubles.
    Arrays.sort(a, fromIndex, fromIndex + length);
  }
  
  public static int lastIndexOfDouble(double[] array, double doubleToFind, int startIndex, int endIndex) {
    if (array == null)
      throw new NullValueException(TextLine.decodeString(""));
    // An empty array returns -1 before the index checks, so any startIndex is accepted for it.
    if (array.length == 0) {
      return -1;
    }
    if ((startIndex < 0) || (startIndex >= array.length)) {
      throw new CalendarException(XmlHelper.decodeString(""));
    }
    // Here endIndex is also a count, scanned backwards from startIndex. It may not exceed
    // startIndex + 1, so the scan stops at index 0 or later.
    if ((endIndex < 0) || (endIndex > startIndex + 1)) {
      throw new CalendarException(TextLine.decodeString(""));
    }
    // Example: startIndex 4 with count 3 gives lastIndex 2, so indexes 4, 3 and 2 are checked in
    // that order and the highest match wins.
    int lastIndex = startIndex - endIndex + 1;
    for (int i = startIndex; i >= lastIndex; i--) {
      if (doubleToFind == array[i]) {
        return i;
      }
    }
    return -1;
  }
  
  // A difference either way beyond the tolerance is treated as a mismatch.
  public static void assertFloatsWithin(float[] expected, float[] actual, float tolerance) {
    // An element outside the tolerance is reported before a length difference, and a difference
    // exactly equal to the tolerance passes.
    int len = Math.min(expected.length, actual.length);
    for (int i = 0; i < len; i++) {
      if (Math.abs(expected[i] - actual[i]) > tolerance) {
        throw new IllegalStateException(StringUtils2.format(XmlHelper.decodeString(""), new Object[] { Integer.valueOf(i), Float.valueOf(expected[i]), Float.valueOf(actual[i]), Float.valueOf(tolerance) }));
      }
    }
    if (expected.length != actual.length)
      throw new IllegalStateException(StringUtils2.format(TextLine.decodeString(""), new Object[] {
        Integer.valueOf(expected.length), Integer.valueOf(actual.length) }));
  }
  
  public static boolean charsEqual(char[] a, char[] b)
  {
    boolean equal = false;
    if (a.length == b.length) {
      equal = true;
      for (int i = 0; i < a.length; i++) {
        if (a[i] != b[i]) {
          equal = false;
          break;
        }
      }
    }
    return equal;
  }
  
  public static boolean floatsEqual(float[] a, float[] b) {
    boolean equal = false;
    if (a.length == b.length) {
      equal = true;
      for (int i = 0; i < a.length; i++) {
        if (a[i] != b[i]) {
          equal = false;
          break;
        }
      }
    }
    return equal;
  }
  
  public static String joinStrings(String[] items) {
    // A null or empty array returns an empty string without calling the join helper.
    return hasStrings(items) ? StringUtils2.joinWith("", items) : "";
  }
  
  public static String bytesToString(byte[] data) {
    if (data == null) {
      // A null array yields fixed decoded text rather than an exception.
      return XmlHelper.decodeString("");
    }
    return formatBytes(data, 0, data.length);
  }
  
  public static void fillBytes(byte[] destination, byte value, int offset, int length) {
    // There are no bounds checks: writing outside destination throws
    // ArrayIndexOutOfBoundsException partway, with earlier bytes already set.
    for (int i = 0; i < length; i++) {
      destination[(i + offset)] = value;
    }
  }
  
  // Returns the complement of the insertion point when not found.
  public static int binarySearchDoubles(double[] a, int fromIndex, int length, double key) {
    // Same halving as the byte search, but with signed numeric comparison.
    int low = fromIndex;
    int high = fromIndex + length - 1;
    while (low <= high) {
      int mid = low + high >> 1;
      double midVal = a[mid];
      if (midVal == key)
        return mid;
      if (midVal < key) {
        low = mid + 1;
      } else
        high = mid - 1;
    }
    return low ^ 0xFFFFFFFF;
  }
  
  public static boolean bytesPrefixEqual(byte[] a, byte[] b, int len)
  {
    boolean equal = false;
    // len must not exceed either array's length; len 0 returns true without reading anything.
    for (int i = 0; i < len; i++) {
      if (a[i] != b[i])
        return equal;
    }
    equal = true;
    return equal;
  }
  
  public static void assertCharsEqual(char[] expected, char[] actual) {
    int len = Math.min(expected.length, actual.length);
    for (int i = 0; i < len; i++) {
      if (expected[i] != actual[i]) {
        throw new IllegalStateException(StringUtils2.format(XmlHelper.decodeString(""), new Object[] { Integer.valueOf(i), Character.valueOf(expected[i]), Character.valueOf(actual[i]) }));
      }
    }
    if (expected.length != actual.length)
      throw new IllegalStateException(StringUtils2.format(TextLine.decodeString(""), new Object[] {
        Integer.valueOf(expected.length), Integer.valueOf(actual.length) }));
  }
  
  public static boolean hasStrings(String[] strings) {
    return (strings != null) && (strings.length > 0);
  }
  
  public static String formatBytes(byte[] data, int offset, int size) {
    if (data == null)
      return TextLine.decodeString("");
    StringBuilder sb = new StringBuilder();
    // Each of the size bytes from offset onward is formatted on its own with the same format text
    // and appended. A size of zero or less gives an empty string.
    for (; size > 0; size--) {
      String format = XmlHelper.decodeString("");
      Object[] args = new Object[1];
      // Autoboxed to Byte so it can be passed as a format argument.
      Byte value = data[offset];
      offset++;
      args[0] = value;
      StrBuilder.appendFormatTo(sb, format, args);
    }
    return sb.toString();
  }
  
  // Returns the complement of the insertion point when not found.
  public static int binarySearchFloats(float[] a, int fromIndex, int length, float key) {
    int low = fromIndex;
    int high = fromIndex + length - 1;
    while (low <= high) {
      int mid = low + high >> 1;
      float midVal = a[mid];
      if (midVal == key)
        return mid;
      if (midVal < key) {
        low = mid + 1;
      } else
        high = mid - 1;
    }
    return low ^ 0xFFFFFFFF;
  }
  
  // Returns the complement of the insertion point when not found.
  public static int binarySearchInts(int[] a, int fromIndex, int length, int key) {
    int low = fromIndex;
    int high = fromIndex + length - 1;
    while (low <= high) {
      int mid = low + high >> 1;
      int midVal = a[mid];
      if (midVal == key)
        return mid;
      if (midVal < key) {
        low = mid + 1;
      } else
        high = mid - 1;
    }
    return low ^ 0xFFFFFFFF;
  }
  
  public static boolean intsEqual(int[] a, int[] b)
  {
    boolean equal = false;
    // The same reference, including both null, counts as equal. Exactly one null returns false
    // before any length is read.
    equal = a == b;
    if (!equal) { if ((a == null) || (b == null)) {
        return equal;
      }
      if (a.length == b.length) {
        equal = true;
        for (int i = 0; i < a.length; i++) {
          if (a[i] != b[i]) {
            equal = false;
            break;
          }
        }
      }
    }
    return equal;
  }
  
  public static boolean hasBytes(byte[] data) {
    return (data != null) && (data.length > 0);
  }
  
  public static int[] toIntArray(ArrayList collection) {
    // Every element must be an Integer: any other type throws ClassCastException, and a null
    // element throws NullPointerException on unboxing.
    int[] result = new int[collection.size()];
    int i = 0;
    // i and j advance together, so j indexes both the list and result.
    for (int j = 0; i < result.length; j++) {
      int item = ((Integer)collection.get(j)).intValue();
      result[j] = item;i++;
    }
    return result;
  }
  
  public static byte[] truncateBytes(byte[] data, int size) {
    // The result always has exactly size bytes. Data of length 3 with size 5 copies 3 bytes and
    // leaves 2 zeros, while size 2 copies only the first 2.
    byte[] copy = new byte[size];
    int lenght = size > data.length ? data.length : size;
    System.arraycopy(data, 0, copy, 0, lenght);
    return copy;
  }
  
  public static String floatsToString(float[] array) {
    // Capacity assumes about ten characters per value. Decoded separator text goes between items
    // but not before the first, and each float uses Java's default float-to-text form.
    StringBuilder sb = new StringBuilder(array.length * 10);
    StrBuilder.appendIfNotNull(sb, "");
    boolean first = true;
    for (float item : array) {
      if (first)
        first = false;
      else
        StrBuilder.appendIfNotNull(sb, TextLine.decodeString(""));
      sb.append(item);
    }
    StrBuilder.appendIfNotNull(sb, "");
    return sb.toString();
  }
  
  public static void reverseDoubles(double[] array, int offset, int length) {
    if (array == null) {
      throw new NullValueException(XmlHelper.decodeString(""));
    }
    // Negative offset or length, or a span past the end, is rejected before any swap, so a failed
    // call leaves the array unchanged.
    if ((offset < 0) || (length < 0)) {
      throw new CalendarException(offset < 0 ? "" : "");
    }
    if (array.length - offset < length) {
      throw new CalendarException("");
    }
    // Two indexes move toward each other, swapping the ends: offset 1 with length 4 swaps 1 with 4
    // and 2 with 3. With an odd length the middle element stays put.
    for (int end = offset + length - 1; offset < end; end--) {
      double temp = array[offset];
      array[offset] = array[end];
      offset++;
      array[end] = temp;
    }
  }
  
  public static void assertShortsEqual(short[] expected, short[] actual) {
    // Prefix-first order again: a differing element is reported before any length difference.
    int len = Math.min(expected.length, actual.length);
    for (int i = 0; i < len; i++) {
      if (expected[i] != actual[i]) {
        throw new IllegalStateException(StringUtils2.format(XmlHelper.decodeString(""), new Object[] { Integer.valueOf(i), Short.valueOf(expected[i]), Short.valueOf(actual[i]) }));
      }
    }
    if (expected.length != actual.length)
      throw new IllegalStateException(StringUtils2.format(TextLine.decodeString(""), new Object[] {
        Integer.valueOf(expected.length), Integer.valueOf(actual.length) }));
  }
}
