package com.spire.pdf.packages;

import java.io.IOException;

public class RawByteCopier extends BlockDecoderBase
{
  // Copies the input bytes unchanged into the output.
  @Override
  public void decode(byte[] input, byte[] output, byte[] parameters)
    throws CodecException, IOException
  {
    int outIndex = 0;
    for (int inIndex = 0; inIndex < input.length; ) {
      output[(outIndex++)] = input[(inIndex++)];
    }
  }
}
