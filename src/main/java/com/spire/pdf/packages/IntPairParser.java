/*
 * Parses a string into two integers with the shared FormFieldMapper pattern and orders the pair
 * against another pair, first field first.
 */
package com.spire.pdf.packages;

import java.util.regex.Matcher;

public class IntPairParser
{
  private int first = 0;
  private int second = 0;
  public int getSecond()
  {
    return second;
  }
  public int getFirst()
  {
    return first;
  }
  public IntPairParser() {};

  public static IntPairParser parse(String version)
  {
    IntPairParser pair = new IntPairParser();
    pair.first=0;
    pair.second=0;
    // If the pattern does not match the whole string, both fields stay 0 and nothing is thrown,
    // but a matched group that is not a valid int still makes parseInt throw.
    Matcher matcher=FormFieldMapper.pattern.matcher(version);
    if (matcher!= null && matcher.matches())
    {
      pair.first = Integer.parseInt(matcher.group(1));
      pair.second = Integer.parseInt(matcher.group(2));
    }
    return pair;
  }

  public int compare(int first, int second)
  {
    // The sign of the difference gives the order. For example, pair (2,5) against (2,3) ties on
    // the first field, so the result is 5 - 3 = 2.
    int result = getFirst() - first;
    if (result == 0)
    {
      result = getSecond() - second;
    }

    return result;
  }

  public int compareVersion(int first, int second)
  {
    return compare(first, second);
  }

}
