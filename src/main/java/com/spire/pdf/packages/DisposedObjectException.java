/*
 * Exception for use of a disposed object that can carry the object's name; when a non-empty name
 * is set, getMessage appends it on its own line.
 */
package com.spire.pdf.packages;

public class DisposedObjectException extends InvalidStateException
{
  private static final String objectNameMessage = "Object name: '{0}'.";
  private static final String disposedMessage = "Cannot access a disposed object.";
  private String objectName;

  private DisposedObjectException()
  {
    this(null, "Cannot access a disposed object.");
  }

  public DisposedObjectException(String objectName)
  {
    this(objectName, "Cannot access a disposed object.");
  }

  public DisposedObjectException(String objectName, String message)
  {
    super(message);
    this.objectName = objectName;
  }

  /**
   * This form leaves the name null, so getMessage returns the message alone.
   */
  public DisposedObjectException(String message, Throwable innerException) {
    super(message, innerException);
  }

  /**
   * Returns an empty string instead of null.
   */
  public String getObjectName() {
    return this.objectName == null ? "" : this.objectName;
  }

  @Override
  public String getMessage() {
    if ((this.objectName != null) && (this.objectName.length() > 0)) {
      StringBuilder message = new StringBuilder();
      message.append(super.getMessage()).append("\n");
      // The name fills the {0} placeholder of the fixed template.
      message.append(StringUtils2.format("Object name: '{0}'.", this.objectName));
      return message.toString();
    }
    return super.getMessage();
  }
}
