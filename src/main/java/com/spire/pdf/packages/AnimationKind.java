/*
 * Maps the int kind constants to labels and back. Each label comes at call time from one of two
 * helper decode methods, which alternate by constant, and fromLabel tests the candidates in
 * constant order. A local decode applies an alternating character XOR.
 */
package com.spire.pdf.packages;

@Experimental
public final class AnimationKind
{
   public static final int KIND_0 = 0;
   public static final int KIND_1 = 1;
   public static final int KIND_2 = 2;
   public static final int KIND_3 = 3;
   public static final int KIND_4 = 4;
   public static final int KIND_5 = 5;
   public static final int KIND_6 = 6;
   public static final int KIND_7 = 7;

   private AnimationKind()
   {
   }

   /**
    * Constants 0 to 6 each select a case. 7 and any other value, negative ones included, take the
    * default branch.
    */
   public static String getLabel(int _constant)
   {
      switch (_constant)
      {
      case 0:
         return EncodedLabels.decode("");
      case 1:
         return EncodedLabelsAlt.decode("");
      case 2:
         return EncodedLabels.decode("");
      case 3:
         return EncodedLabelsAlt.decode("");
      case 4:
         return EncodedLabels.decode("");
      case 5:
         return EncodedLabelsAlt.decode("");
      case 6:
         return EncodedLabels.decode("");
      default:
         return EncodedLabelsAlt.decode("");
      }
   }

   /**
    * A null input throws NullPointerException and a non-String throws ClassCastException. The
    * result has the input's length, and parity is counted from the last character: for a
    * three-character input, indices 2 and 0 are XOR-ed with 0x7C and index 1 with 0x16.
    */
   public static String decode(Object _input)
   {
      String data = (String) _input;

      // Walks from the end, XOR-ing characters alternately with 0x7C and 0x16
      int i = data.length();
      char array2[] = new char[i];
      i--;
      while (i >= 0)
      {
         array2[i] = (char) (data.charAt(i) ^ 0x7C);
         if (--i < 0)
            break;
         array2[i] = (char) (data.charAt(i) ^ 0x16);
         --i;
      }
      return new String(array2);
   }

   public static String getAltLabel(int _constant)
   {
      switch (_constant)
      {
      case 0:
         return EncodedLabels.decode("");
      case 1:
         return EncodedLabelsAlt.decode("");
      case 2:
         return EncodedLabels.decode("");
      case 3:
         return EncodedLabelsAlt.decode("");
      case 4:
         return EncodedLabels.decode("");
      case 5:
         return EncodedLabelsAlt.decode("");
      case 6:
         return EncodedLabels.decode("");
      default:
         return EncodedLabelsAlt.decode("");
      }
   }

   /**
    * Builds a new array on each call, holding the seven values 0 through 6.
    */
   public static int[] allValues()
   {
      return new int[] { 0, 1, 2, 3, 4, 5, 6 };
   }

   /**
    * Returns the first constant whose decoded candidate equals the label, so if two candidates
    * were equal the earlier constant would win. A label matching none throws
    * IllegalArgumentException.
    */
   public static int fromLabel(String label)
   {
      if (EncodedLabels.decode("").equals(label))
      {

         return 0;
      }

      if (EncodedLabelsAlt.decode("").equals(label))
      {

         return 1;
      }

      if (EncodedLabels.decode("").equals(label))
      {

         return 2;
      }

      if (EncodedLabelsAlt.decode("").equals(label))
      {

         return 3;
      }

      if (EncodedLabels.decode("").equals(label))
      {

         return 4;
      }

      if (EncodedLabelsAlt.decode("").equals(label))
      {

         return 5;
      }

      if (EncodedLabels.decode("").equals(label))
      {

         return 6;
      }

      throw new IllegalArgumentException(EncodedLabelsAlt.decode(""));
   }
}
