package com.spire.pdf.packages;

public class ArrayUtils5 implements ArrayOperations {
  /**
   * Takes array of arrays of some type and returns new array of same type equal to all arrays concatenated
   *
   * @param arrays Array of arrays to concat
   */
  public static CodecBase[] concatArrays(
                         CodecBase[][] arrays)
  {
      int size = 0;
      for(int i = 0; i < arrays.length; size += arrays[i].length, i++);
      CodecBase[] result = new CodecBase[size];
      for(int i = 0, offset = 0; i < arrays.length; offset += arrays[i++].length)
          System.arraycopy(arrays[i], 0, result, offset, arrays[i].length);
      return result;
  }

  /** The directory type of a directory whose code is none of the known ones. */
  private static final CodecSettings defaultSettings = new CodecSettings(-1, "Unknown");

  /**
   * The TIFF directory types by their codes (see {@link ImageFileDirectories}): the image's own
   * directories (IFD0, and IFD1, which holds the thumbnail of an Exif file) count up from 0; the
   * directories the root points at count down: the Exif directory, the GPS directory and the
   * interoperability directory the Exif one points at.
   */
  private static final CodecSettings[] settingsTable = {
      new CodecSettings(0, "IFD0"),
      new CodecSettings(1, "IFD1"),
      new CodecSettings(-2, "Exif IFD"),
      new CodecSettings(-3, "GPS IFD"),
      new CodecSettings(-4, "Interoperability IFD"),
      defaultSettings
  };

  /** The directory type of the code, else the unknown type. */
  public static CodecSettings findByValue(int value)
  {
      for(int i = 0; i < settingsTable.length; i++)
          if(settingsTable[i].value == value)
              return settingsTable[i];
      return defaultSettings;
  }
}
