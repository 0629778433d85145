/*
 * Declares only a private constructor, so no instance can be made outside it.
 */
package com.spire.pdf.packages;

public class StaticUtils
{
  private StaticUtils() {}
}
