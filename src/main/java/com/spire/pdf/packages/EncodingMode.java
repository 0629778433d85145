package com.spire.pdf.packages;

public enum EncodingMode
{
  Code("Code", 0),

  None("None", 1);
  EncodingMode(String name, int code) {
    this.name = name;
    this.code = code;
  }

  private String name;
  private int code;
  public String getName() {
    return this.name;
  }

  public int getCode() {
    return this.code;
  }

  /** The mode's code, as a style entry keeps it ({@link #fromCode} reads it back). */
  public long getValue() {
    return this.code;
  }

  public static EncodingMode fromCode(long code) {
    for (EncodingMode em : values()) {
      if (code == em.getCode()) {
        return em;
      }
    }

    throw new NullValueException(LookupText.decodeString(""));
  }
}
