/*
 * Wraps a MapKey that can be read only through the static getHandle and is never replaced after
 * construction.
 */
package com.spire.pdf.packages;

public class TagValue
{
  private final MapKey handle;

  public static MapKey getHandle(TagValue tagDefinition)
  {
    return tagDefinition.handle;
  }

  public TagValue(MapKey objectKey)
  {
    handle = objectKey;
  }
}
