/*
 * Holds string constants for stream filter names; the private constructor prevents instances.
 */
package com.spire.pdf.packages;

public class StreamFilterNames {

  private StreamFilterNames() {
  }

  public static final String REUSABLE_STREAM_DECODE = "/ReusableStreamDecode";
  public static final String EMPTY = "";
}
