/*
 * Exception with four constructors: none, serialization data with a context, a message, or a
 * message with an inner exception. Each passes its arguments unchanged to MessageText2.
 */
package com.spire.pdf.packages;

public class ResourceException extends MessageText2
{
  public ResourceException()
  {
  }

  public ResourceException(SerializationInfo serializationInfo, TaggedValue4 context)
  {
    super(serializationInfo, context);
  }

  public ResourceException(String message) {
    super(message);
  }

  public ResourceException(String message, Exception innerException)
  {
    super(message, innerException);
  }
}
