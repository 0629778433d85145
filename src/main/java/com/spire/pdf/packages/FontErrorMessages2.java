/*
 * Fixed English error messages for reading TrueType and TTC font files: parse failures, truncated
 * files, missing or broken tables, and unsupported operations.
 */
package com.spire.pdf.packages;

public class FontErrorMessages2
{
  public static final String PARSING_ERROR = "Unexpected TTF font parsing error.";
  public static final String INCORRECT_TTC_HEADER = "Incorrect TTC file header.";
  public static final String UNEXPECTED_EOF = "Unexpected end of file. The font file is cropped.";
  /**
   * '{0}' marks where the table name goes, so these three strings must be filled in before they
   * are shown.
   */
  public static final String TABLE_NOT_FOUND = "The required table '{0}' was not found.";
  public static final String TABLE_PARSE_FAILED = "Parsing of table '{0}' has failed.";
  public static final String TABLE_OUT_OF_FILE = "The required table '{0}' is out of file. The font file is broken.";
  public static final String UNSUPPORTED_ENCODING = "The encoding type is not supported by this font.";
  public static final String UNSUPPORTED_WRITE = "This writing operation is not supported.";
}
