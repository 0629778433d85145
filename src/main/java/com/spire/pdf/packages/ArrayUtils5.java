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

  public static CodecSettings findByValue(int value)
  {
      for(int i = 0; i < settingsTable.length; i++)
          if(settingsTable[i].value == value)
              return settingsTable[i];
      return defaultSettings;
  }
}
