/*
 * Static facade that forwards each logging, checking and level call to Diagnostics2, so all state
 * lives there and this class keeps none. The format variants first apply the caller's format and
 * arguments, then place the result into a second fixed pattern. It also holds a two-key XOR string
 * routine and an identity decodeString.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Specialized.CollectionsUtil;

public class Diagnostics {
   /**
    * Private constructor: the class is used only through its static methods.
    */
   private Diagnostics() {
   }

   /**
    * Forwards to Diagnostics2.throwUnreachable; nothing is cleared in this class.
    */
   public static void clearLog() {
      Diagnostics2.throwUnreachable();
   }

   /**
    * Returns Diagnostics2.getErrorLevel; no count is kept here.
    */
   public static int getLogCount() {
      return Diagnostics2.getErrorLevel();
   }

   public static void logDebug(String message) {
      Diagnostics2.logLine(message);
   }

   public static void logError(String message) {
      Diagnostics2.logMessage(message);
   }

   /**
    * Always throws, so no call placed after it can return normally.
    */
   public static void fail() {
      throw new NotImplementedException();
   }

   public static void resetCounters() {
      Diagnostics2.throwUnsupported();
   }

   public static void checkState(boolean condition, String first, String second) {
      Diagnostics2.logPairIf(condition, first, second);
   }

   public static void logErrorFormat(String format, Object... args) {
      // Two-stage formatting: the caller's format is filled with args first, and that text then
      // fills a fixed outer pattern before being logged.
      Diagnostics2.logMessage(StringUtils2.format(GroupList.unscramble(""), StringUtils2.format(format, args)));
   }

   public static void setEnabled(boolean condition) {
      Diagnostics2.assertTrue(condition);
   }

   public static void logWarning(String first, String second) {
      Diagnostics2.writeFormatted(first, second);
   }

   public static void checkNotNull(boolean condition, Object value) {
      Diagnostics2.logObjectIf(condition, value);
   }

   public static void flushLog() {
      Diagnostics2.throwInvalidState();
   }

   public static void checkArg(boolean condition, String message) {
      Diagnostics2.logMessageIf(condition, message);
   }

   public static void logTrace(String message) {
      Diagnostics2.failWith(message);
   }

   public static void checkMessage(boolean condition, Object value, String label) {
      Diagnostics2.logLabeledValueIf(condition, value, label);
   }

   public static void logNotice(String message) {
      Diagnostics2.logMessage(StringUtils2.format(CollectionsUtil.eQ(""), message));
   }

   public static void verifyValue(boolean condition, Object value, String label) {
      Diagnostics2.logLabeledObjectIf(condition, value, label);
   }

   /**
    * Sets the log level, a different setting from the error level that setMask writes.
    */
   public static void setLevel(int level) {
      Diagnostics2.setLogLevel(level);
   }

   public static void verify(boolean condition, Object value) {
      Diagnostics2.logValueIf(condition, value);
   }

   public static void logFormat(String format, Object... args) {
      Diagnostics2.logMessage(StringUtils2.format(GroupList.unscramble(""), StringUtils2.format(format, args)));
   }

   /**
    * Walks from the last character toward the first, XORing alternately with 0x1f and 0x76, so the
    * last character always uses 0x1f. For a length of 4, indices 3 and 1 use 0x1f and indices 2
    * and 0 use 0x76. Because XOR undoes itself, applying it twice restores the input; a non-String
    * argument fails at the cast.
    */
   public static String unscramble(Object input) {
      String str = (String) input;
      char[] out = new char[str.length()];
      // characters alternate between two XOR keys, starting from the end
      for (int i = str.length() - 1; i >= 0; i--) {
         out[i] = (char) (str.charAt(i) ^ 0x1f);
         i--;
         if (i < 0) {
            break;
         }
         out[i] = (char) (str.charAt(i) ^ 0x76);
      }
      return new String(out);
   }

   public static void assertSame(Object value, String label) {
      Diagnostics2.logLabeledValue(value, label);
   }

   public static void assertNotNull(Object value) {
      Diagnostics2.logValue(value);
   }

   public static void dump() {
      Diagnostics2.throwInternal();
   }

   public static void checkEquals(boolean condition, String first, String second) {
      Diagnostics2.assertMessage(condition, first, second);
   }

   public static void register(Object value) {
      Diagnostics2.logObject(value);
   }

   public static void logPair(String first, String second) {
      Diagnostics2.logPair(first, second);
   }

   public static void checkCondition(boolean condition, String message) {
      Diagnostics2.logIf(condition, message);
   }

   public static void logDetail(String first, String second) {
      Diagnostics2.failWithMessage(first, second);
   }

   public static void expect(boolean condition, String message) {
      Diagnostics2.assertOrFail(condition, message);
   }

   public static void setMask(int level) {
      Diagnostics2.setErrorLevel(level);
   }

   public static int getLevel() {
      return Diagnostics2.getLogLevel();
   }

   public static void logInfoFormat(String format, Object... args) {
      Diagnostics2.logMessage(StringUtils2.format(GroupList.unscramble(""), StringUtils2.format(format, args)));
   }

   public static void logInfo(String message) {
      Diagnostics2.logMessage(StringUtils2.format(CollectionsUtil.eQ(""), message));
   }

   /**
    * Same path as logInfo and logNotice: the message fills one fixed pattern and is logged as a
    * message.
    */
   public static void logCritical(String message) {
      Diagnostics2.logMessage(StringUtils2.format(CollectionsUtil.eQ(""), message));
   }

   public static void checkFlag(boolean condition, String first, String second) {
      Diagnostics2.writeFormattedIf(condition, first, second);
   }

   public static boolean isEnabled() {
      return Diagnostics2.isEnabled();
   }

   public static void setFlag(boolean value) {
      Diagnostics2.setEnabled(value);
   }

   public static void assertType(Object value, String label) {
      Diagnostics2.logLabeledObject(value, label);
   }

    /**
     * Returns its argument unchanged.
     */
    public static String decodeString(String value) {
        return value;
    }
}
