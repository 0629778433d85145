/*
 * Reads an armored block by passing its content to AlgorithmPair2.fromEncoded and returning the
 * result; the constructor keeps the given parser in source.
 */
package com.spire.pdf.packages;

import java.io.IOException;

public class ObjectReader4
  implements BlockReader
{
  public final ObjectParser2 source;

  public ObjectReader4(ObjectParser2 parser)
  {
    source = parser;
  }

  @Override
  public Object read(ArmoredBlock block) throws IOException
  {
    return AlgorithmPair2.fromEncoded(block.getContent());
  }
}
