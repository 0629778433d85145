/*
 * A mutable pair of strings, with a helper that builds pairs from a flat argument list.
 */
package com.spire.pdf.packages;

import java.util.ArrayList;
import java.util.List;

public class StringPair3 {
   public String second;
   public String first;

   public StringPair3(String first, String second) {
      this.first = first;
      this.second = second;
   }

   /**
    * Takes the arguments two at a time: ("a", "b", "c", "d") gives (a, b) and (c, d). No arguments
    * give an empty list, and an odd count throws ArrayIndexOutOfBoundsException at the last
    * argument.
    */
   public static List<StringPair3> pairsOf(String... vararg) {
      List<StringPair3> pairs = new ArrayList<>();

      for(int j = 0; j < vararg.length; j += 2) {
         String objA = vararg[j];
         String objB = vararg[j + 1];
         StringPair3 p = new StringPair3(objA, objB);
         pairs.add(p);
      }

      return pairs;
   }

   public String getFirst() {
      return this.first;
   }

   public String getSecond() {
      return this.second;
   }
}
