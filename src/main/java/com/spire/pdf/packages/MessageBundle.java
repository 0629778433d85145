/*
 * Looks up localized message text from a resource bundle loaded once in a static initializer, and
 * fills numbered placeholders. getMessage and getFormattedMessage fall back when the bundle or key
 * is missing. formatMessage does the substitution itself rather than using MessageFormat,
 * supporting single-digit {n} placeholders and a backslash escape before a brace. The small
 * overloads wrap their arguments into an array and call getFormattedMessage.
 */
package com.spire.pdf.packages;

import java.security.AccessController;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

public class MessageBundle {
  /**
   * Stays null if loading fails. Every lookup then treats the key itself as the text.
   */
  private static ResourceBundle bundle = null;
  static {
    try {
      // Any failure is only printed, so the class still loads and works in fallback mode.
      bundle = loadBundle(Locale.getDefault(), Charset3.decodeString(""));
    } catch (Throwable t) {
      t.printStackTrace();
    }
  }
  public static ResourceBundle loadBundle(Locale locale, String bundleID) {
    ResourceBundle bundle = null;
    try {
      // Loading runs through BundleLoader inside a privileged block. A missing bundle yields null
      // instead of an exception.
      bundle = (ResourceBundle)AccessController.doPrivileged(new BundleLoader(bundleID, locale));
    } catch (MissingResourceException e) {
      bundle = null;
    } 
    return bundle;
  }
  public static String getMessage(String msgKey) {
    String fmsg = null;
    if (bundle != null) {
      try {
        fmsg = bundle.getString(msgKey);
      } catch (MissingResourceException mre) {
        // A missing key yields a fixed prefix followed by the key, so the absent entry stays
        // visible in the output.
        fmsg = new StringBuilder().insert(0, WriteSession.decodeString("")).append(msgKey).toString();
      } 
    } else {
      fmsg = msgKey;
    } 
    return fmsg;
  }
  public static String formatMessage(String msg, Object[] args) {
    // Null arguments are replaced by a fixed string, and the rest use toString. The buffer is
    // presized at 20 characters per argument.
    StringBuilder sb = new StringBuilder(msg.length() + 20 * args.length);
    String[] argStrings = new String[args.length];
    for (int i = 0; i < args.length; i++) {
      if (args[i] == null) {
        argStrings[i] = Charset3.decodeString("");
      } else {
        argStrings[i] = args[i].toString();
      } 
    } 
    int b = 0;
    int j = msg.indexOf('{', b);
    while (j >= 0) {
      // A backslash before a brace drops the backslash and emits a literal brace. For example,
      // "\{0}" becomes "{0}" and no substitution happens.
      if (j != 0 && msg.charAt(j - 1) == '\\') {
        if (j != 1)
          sb.append(msg.substring(b, j - 1)); 
        sb.append('{');
        b = j + 1;
      } else if (j <= msg.length() - 3) {
        int k = Character.digit(msg.charAt(j + 1), 10);
        // Example: "a{0}b" with args ["X"] appends "a", then "X", and resumes after the closing
        // brace to give "aXb". Indexes of 10 or more are never seen, because only one digit is
        // read.
        if (k >= 0 && msg.charAt(j + 2) == '}') {
          sb.append(msg.substring(b, j));
          // A valid placeholder whose index has no argument is replaced by a fixed marker instead
          // of throwing.
          if (k >= argStrings.length) {
            sb.append(WriteSession.decodeString(""));
          } else {
            sb.append(argStrings[k]);
          } 
          b = j + 3;
        } else {
          // A brace not followed by digit-and-brace is kept literally, and scanning resumes just
          // after it.
          sb.append(msg.substring(b, j + 1));
          b = j + 1;
        } 
      } else {
        sb.append(msg.substring(b, msg.length()));
        b = msg.length();
      } 
      j = msg.indexOf('{', b);
    } 
    if (b < msg.length())
      sb.append(msg.substring(b, msg.length())); 
    return sb.toString();
  }
  public static String getFormattedMessage(String messageID, Object[] args) {
    String message = messageID;
    if (bundle != null)
      try {
        message = bundle.getString(messageID);
      } catch (MissingResourceException mre) {} 
    return formatMessage(message, args);
  }
  public static String formatMessage(String msg, Object arg) {
    return getFormattedMessage(msg, new Object[] { arg });
  }
  public static String formatMessage(String msg, Object arg1, Object arg2) {
    return getFormattedMessage(msg, new Object[] { arg1, arg2 });
  }
  /**
   * The int and char overloads pass their argument as a string, so formatting matches the Object
   * overloads.
   */
  public static String formatMessage(String msg, int arg1) {
    return getFormattedMessage(msg, new Object[] { Integer.toString(arg1) });
  }
  public static String formatMessage(String msg, char arg1) {
    return getFormattedMessage(msg, new Object[] { String.valueOf(arg1) });
  }
}
