/*
 * Adds each match of a pattern, compiled from the delimiter field, to a list that keeps growing.
 * main runs the splitter on one input, prints whether anything matched, and then prints each word
 * numbered from 1.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.List;

import java.io.PrintStream;
import java.util.Iterator;
import java.util.regex.Matcher;

public class WordSplitter {
   private List<String> words = new List();
   private String delimiter = "";

   public static void main(String[] tks) {
      String str = CodePageEncoding2.decodeString("");
      WordSplitter mi = new WordSplitter();
      System.out.println(mi.splitWords(str));
      Iterator iterator = mi.getWords().iterator();
      int index = 0;

      while(iterator.hasNext()) {
         String word = (String)iterator.next();
         PrintStream out = System.out;
         // The index is incremented before printing, so numbering starts at 1.
         ++index;
         out.println(index + " " + word);
      }

   }

   /**
    * Words pile up across calls because the list is never cleared. The method returns true only if
    * this call found at least one match.
    */
   public boolean splitWords(String input) {
      Matcher m = NativeContext.compile(this.delimiter).matcher(input);
      boolean found = false;

      while(m.find()) {
         String word = m.group();
         this.words.add(word);
         found = true;
      }

      return found;
   }

   public List<String> getWords() {
      return this.words;
   }
}
