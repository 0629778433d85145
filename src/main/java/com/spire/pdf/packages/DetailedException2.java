/*
 * Exception whose message can be built from a stored detail text and an optional locale string
 * instead of the base message. Only the two-string constructor sets those two fields, after first
 * taking the default base message through this().
 */
package com.spire.pdf.packages;

public class DetailedException2 extends PdfException2
{

  private String detailMessage;

  private String messageLocale;

  public DetailedException2()
  {
    super(ExceptionStrings.decodeString(""));
  }


  public DetailedException2(String message)
  {
    super(message);
  }


  public DetailedException2(String message, com.spire.ms.System.Exception innerException)
  {
    super(message, innerException);
  }

  public DetailedException2(String arg, String locale)
  {
    this();
    detailMessage = arg;
    messageLocale = locale;
  }


  public String getDetailMessage()
  {
    // Returns an empty string rather than null when the instance was built without a detail.
    return detailMessage == null ? StringHelper.EMPTY : detailMessage;
  }

  @Override
  public String getMessage()
  {
    String msg;
    // With a detail set, a locale that is non-null and non-empty selects the two-argument format
    // and a null or empty locale selects the one-argument format; with no detail, the base message
    // is returned unchanged.
    if (detailMessage != null)
    {
      if (messageLocale != null && !StringHelper.equalsNullSafe(messageLocale, StringHelper.EMPTY))
      {
        msg = StringHelper.format(MemoryExhaustedError.decodeString(""), detailMessage, messageLocale);
      }
      else
      {
        msg = StringHelper.format(ExceptionStrings.decodeString(""), detailMessage);
      }
    }
    else
    {
      msg = super.getMessage();
    }

    return msg;
  }

}
