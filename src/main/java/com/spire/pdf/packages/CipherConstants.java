/*
 * Groups integer mode constants with an Options holder; MODE_B and MODE_C share the value 4, so
 * their values cannot tell them apart.
 */
package com.spire.pdf.packages;

public final class CipherConstants {
      public static final int MODE_NONE = 0;
      public static final int MODE_A = 8;
      public static final int MODE_B = 4;
      public static final int MODE_C = 4;
      public static final int MODE_D = 6;
      public final Options params;

      private CipherConstants(Options options) {
            this.params = options;
      }
}
