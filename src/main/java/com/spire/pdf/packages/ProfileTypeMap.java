/*
 * Fills a key-to-value type map with nine fixed entries whose codes run from 0 to 8 in order,
 * their names alternating between two decoders.
 */
package com.spire.pdf.packages;

public final class ProfileTypeMap extends TypeMapBase
{
  public ProfileTypeMap(Class<?> aKeyType, Class<?> aValueType)
  {
    super(aKeyType, aValueType);
    addMapping(ByteKeyHolder.decode(""), 0L);
    addMapping(EncodedNames.decode(""), 1L);
    addMapping(ByteKeyHolder.decode(""), 2L);
    addMapping(EncodedNames.decode(""), 3L);
    addMapping(ByteKeyHolder.decode(""), 4L);
    addMapping(EncodedNames.decode(""), 5L);
    addMapping(ByteKeyHolder.decode(""), 6L);
    addMapping(EncodedNames.decode(""), 7L);
    addMapping(ByteKeyHolder.decode(""), 8L);
  }
}
