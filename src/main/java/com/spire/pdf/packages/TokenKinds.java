/*
 * Interface holding twelve int constants, 0 through 11, each named after its own value. Classes
 * implementing it can use the names unqualified.
 */
package com.spire.pdf.packages;

public abstract interface TokenKinds
{
  public static final int TOKEN_1 = 1;
  public static final int TOKEN_7 = 7;
  public static final int TOKEN_11 = 11;
  public static final int TOKEN_8 = 8;
  public static final int TOKEN_0 = 0;
  public static final int TOKEN_4 = 4;
  public static final int TOKEN_5 = 5;
  public static final int TOKEN_10 = 10;
  public static final int TOKEN_6 = 6;
  public static final int TOKEN_3 = 3;
  public static final int TOKEN_2 = 2;
  public static final int TOKEN_9 = 9;
}
