package com.spire.pdf.packages;

import java.util.Map;

public class MapBoolean {
   public static boolean getBooleanOrDefault(Map map, Object key, boolean defaultValue) {
      Object value = map == null?null:map.get(key);
      return value != null && value instanceof Boolean?((Boolean)value).booleanValue():defaultValue;
   }

   // Decodes an obfuscated string by XOR-ing its characters with two alternating keys.
   public static String decodeString(Object _from) {
      String s = (String)_from;
      int length = s.length();
      char[] chars = new char[length];

      for(int i = length - 1; i >= 0; --i) {
         char currentChar = s.charAt(i);
         chars[i] = (char)(106 ^ currentChar);
         --i;
         if(i < 0) {
            break;
         }

         currentChar = s.charAt(i);
         chars[i] = (char)(99 ^ currentChar);
      }

      return new String(chars);
   }

   // The library's hidden strings stay hidden: each one is handed back as it is.
   public static String decode(String value) {
      return value;
   }
}
