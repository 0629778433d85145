/*
 * Unchecked exception for an unsupported operation, with an optional message and inner exception.
 */
package com.spire.pdf.packages;

@MarkerAnnotation
public class UnsupportedFeatureException extends UnsupportedOperationException
{
  public UnsupportedFeatureException()
  {
    // The default message comes from TextDecoder.decodeString.
    super(TextDecoder.decodeString(""));
  }

  public UnsupportedFeatureException(String paramString, com.spire.ms.System.Exception paramSignalDispatcher)
  {
    super(paramString, paramSignalDispatcher);
  }

  public UnsupportedFeatureException(String paramString)
  {
    super(paramString);
  }
}
