/*
 * Holds a table of strings built once, when the class is initialized, and returns entries by
 * position through getString. The table alternates two decode helpers: even indices come from
 * AffineMatrix3.decode and odd ones from KeyStringsA.decode. There are 134 entries, so valid
 * indices run from 0 to 133.
 */
package com.spire.pdf.packages;

public class RuleNames
{

   /**
    * Every decode call runs during class initialization. An exception from either helper therefore
    * surfaces as ExceptionInInitializerError on first use of RuleNames, and later uses fail with
    * NoClassDefFoundError. The field is public and not final, so any code can replace the array or
    * its elements, and getString returns whatever the field holds at the time of the call. Order
    * matters: inserting or removing an entry shifts every later index, so callers passing fixed
    * indices would read a different string.
    */
   public static String[] strings = new String[]{
           AffineMatrix3.decode(""), KeyStringsA.decode(""),
           AffineMatrix3.decode(""), KeyStringsA.decode(""),
           AffineMatrix3.decode(""), KeyStringsA.decode(""),
           AffineMatrix3.decode(""), KeyStringsA.decode(""),
           AffineMatrix3.decode(""), KeyStringsA.decode(""),
           AffineMatrix3.decode(""), KeyStringsA.decode(""),
           AffineMatrix3.decode(""), KeyStringsA.decode(""),
           AffineMatrix3.decode(""), KeyStringsA.decode(""),
           AffineMatrix3.decode(""), KeyStringsA.decode(""),
           AffineMatrix3.decode(""), KeyStringsA.decode(""),
           AffineMatrix3.decode(""), KeyStringsA.decode(""),
           AffineMatrix3.decode(""), KeyStringsA.decode(""),
           AffineMatrix3.decode(""), KeyStringsA.decode(""),
           AffineMatrix3.decode(""), KeyStringsA.decode(""),
           AffineMatrix3.decode(""), KeyStringsA.decode(""),
           AffineMatrix3.decode(""), KeyStringsA.decode(""),
           AffineMatrix3.decode(""), KeyStringsA.decode(""),
           AffineMatrix3.decode(""), KeyStringsA.decode(""),
           AffineMatrix3.decode(""), KeyStringsA.decode(""),
           AffineMatrix3.decode(""), KeyStringsA.decode(""),
           AffineMatrix3.decode(""), KeyStringsA.decode(""),
           AffineMatrix3.decode(""), KeyStringsA.decode(""),
           AffineMatrix3.decode(""), KeyStringsA.decode(""),
           AffineMatrix3.decode(""), KeyStringsA.decode(""),
           AffineMatrix3.decode(""), KeyStringsA.decode(""),
           AffineMatrix3.decode(""), KeyStringsA.decode(""),
           AffineMatrix3.decode(""), KeyStringsA.decode(""),
           AffineMatrix3.decode(""), KeyStringsA.decode(""),
           AffineMatrix3.decode(""), KeyStringsA.decode(""),
           AffineMatrix3.decode(""), KeyStringsA.decode(""),
           AffineMatrix3.decode(""), KeyStringsA.decode(""),
           AffineMatrix3.decode(""), KeyStringsA.decode(""),
           AffineMatrix3.decode(""), KeyStringsA.decode(""),
           AffineMatrix3.decode(""), KeyStringsA.decode(""),
           AffineMatrix3.decode(""), KeyStringsA.decode(""),
           AffineMatrix3.decode(""), KeyStringsA.decode(""),
           AffineMatrix3.decode(""), KeyStringsA.decode(""),
           AffineMatrix3.decode(""), KeyStringsA.decode(""),
           AffineMatrix3.decode(""), KeyStringsA.decode(""),
           AffineMatrix3.decode(""), KeyStringsA.decode(""),
           AffineMatrix3.decode(""), KeyStringsA.decode(""),
           AffineMatrix3.decode(""), KeyStringsA.decode(""),
           AffineMatrix3.decode(""), KeyStringsA.decode(""),
           AffineMatrix3.decode(""), KeyStringsA.decode(""),
           AffineMatrix3.decode(""), KeyStringsA.decode(""),
           AffineMatrix3.decode(""), KeyStringsA.decode(""),
           AffineMatrix3.decode(""), KeyStringsA.decode(""),
           AffineMatrix3.decode(""), KeyStringsA.decode(""),
           AffineMatrix3.decode(""), KeyStringsA.decode(""),
           AffineMatrix3.decode(""), KeyStringsA.decode(""),
           AffineMatrix3.decode(""), KeyStringsA.decode(""),
           AffineMatrix3.decode(""), KeyStringsA.decode(""),
           AffineMatrix3.decode(""), KeyStringsA.decode(""),
           AffineMatrix3.decode(""), KeyStringsA.decode(""),
           AffineMatrix3.decode(""), KeyStringsA.decode(""),
           AffineMatrix3.decode(""), KeyStringsA.decode(""),
           AffineMatrix3.decode(""), KeyStringsA.decode(""),
           AffineMatrix3.decode(""), KeyStringsA.decode(""),
           AffineMatrix3.decode(""), KeyStringsA.decode(""),
           AffineMatrix3.decode(""), KeyStringsA.decode(""),
           AffineMatrix3.decode(""), KeyStringsA.decode(""),
           AffineMatrix3.decode(""), KeyStringsA.decode(""),
           AffineMatrix3.decode(""), KeyStringsA.decode(""),
           AffineMatrix3.decode(""), KeyStringsA.decode(""),
           AffineMatrix3.decode(""), KeyStringsA.decode(""),
           AffineMatrix3.decode(""), KeyStringsA.decode(""),
           AffineMatrix3.decode(""), KeyStringsA.decode("")};

   /**
    * Private, so the class is never instantiated and all access goes through static members.
    */
   private RuleNames()
   {
   }

   /**
    * Indexes the array with no range check. With the initial array, a negative index or one of 134
    * or more throws ArrayIndexOutOfBoundsException. For example, index 5 returns the sixth entry,
    * produced by KeyStringsA.decode.
    */
   public static String getString(int index)
   {
      return strings[index];
   }
}
