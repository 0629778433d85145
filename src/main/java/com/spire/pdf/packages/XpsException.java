/*
 * An exception that carries optional source location details: line number, line position, the
 * related node and a source URI. Each constructor builds its message through formatMessage, which
 * adds a line/position segment only when the line number is positive and a node segment only when
 * a node is given. Constructors that do not set a field leave it at 0 or null.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Exception;

@Marker
public class XpsException extends PdfException2
{
  private int lineNumber;
  private int linePosition;
  private XsltNode node;
  private String sourceUri;

  public XpsException()
  {
    this(ErrorStrings.getString(""));
  }

  public XpsException(String paramString)
  {
    this(paramString, null);
  }

  public XpsException(String paramString1, int paramInt1, int paramInt2, XsltNode paramXsltNode, String paramString2, Exception paramException)
  {
    // The full constructor stores every location value it receives and puts them into the message.
    super(formatMessage(paramString1, paramString2, paramInt1, paramInt2, paramXsltNode), paramException);
    this.lineNumber = paramInt1;
    this.linePosition = paramInt2;
    this.node = paramXsltNode;
    this.sourceUri = paramString2;
  }

  public XpsException(String paramString, Exception paramException)
  {
    // The message has no location; line, position, node and source URI stay 0 or null.
    super(formatMessage(paramString, null, 0, 0, null), paramException);
  }

  public XpsException(String paramString, Exception paramException, int paramInt1, int paramInt2)
  {
    this(paramString, paramInt1, paramInt2, null, null, paramException);
  }

  public XpsException(String paramString, XsltNode paramXsltNode, Exception paramException)
  {
    // The node must be non-null, since its line, position and source URI are read; the line text
    // is left out of the message because 0 is passed, but the node text supplies the location.
    super(formatMessage(paramString, null, 0, 0, paramXsltNode), paramException);
    this.lineNumber = paramXsltNode.getLineNumber();
    this.linePosition = paramXsltNode.getLinePosition();
    this.node = paramXsltNode;
    this.sourceUri = paramXsltNode.getSourceUri();
  }

  public XpsException(String paramString1, Object paramObject, String paramString2, XsltNode paramXsltNode, Exception paramException)
  {
    // Line details are copied only when the object is a LocatableNavigator reporting line info;
    // the source URI is used in the message but not stored, so getSourceUri returns null.
    super(formatMessageFromNavigator(paramString1, paramString2, paramObject, paramXsltNode), paramException);
    LocatableNavigator localLocatableNavigator = (paramObject instanceof LocatableNavigator) ? (LocatableNavigator)paramObject : null;
    if ((localLocatableNavigator != null) && (localLocatableNavigator.hasLineInfo()))
    {
      this.lineNumber = localLocatableNavigator.getLineNumber();
      this.linePosition = localLocatableNavigator.getLinePosition();
    }
    this.node = paramXsltNode;
  }

  private static String formatMessage(String paramString1, String paramString2, int paramInt1, int paramInt2, XsltNode paramXsltNode)
  {
    String str = StringUtils2.concatAll(PdfEmbeddedEntry.getString(""), paramString1);
    if (paramInt1 > 0)
      str = StringUtils2.concat2(str, StringUtils2.formatWithProvider(CultureInfo.getCachedInvariant(), ErrorStrings.getString(""), new Object[] { paramString2 != null && !"".equals(paramString2) ? StringUtils2.concatAll(PdfEmbeddedEntry.getString(""), paramString2, ErrorStrings.getString("")) : "", Integer.valueOf(paramInt1), Integer.valueOf(paramInt2) }));
    return paramXsltNode != null ? StringUtils2.concat2(str, StringUtils2.formatWithProvider(CultureInfo.getCachedInvariant(), PdfEmbeddedEntry.getString(""), new Object[] { paramXsltNode.getSourceUri(), Integer.valueOf(paramXsltNode.getLineNumber()), Integer.valueOf(paramXsltNode.getLinePosition()) })) : str;
  }

  private static String formatMessageFromNavigator(String paramString1, String paramString2, Object paramObject, XsltNode paramXsltNode)
  {
    LocatableNavigator localLocatableNavigator = (paramObject instanceof LocatableNavigator) ? (LocatableNavigator)paramObject : null;
    return localLocatableNavigator == null ? formatMessage(paramString1, paramString2, 0, 0, paramXsltNode) : formatMessage(paramString1, paramString2, localLocatableNavigator.getLineNumber(), localLocatableNavigator.getLinePosition(), paramXsltNode);
  }

  public String getSourceUri()
  {
    return this.sourceUri;
  }

  @Override
  public String getMessage()
  {
    return super.getMessage();
  }

  public int getLinePosition()
  {
    return this.linePosition;
  }

  public int getLineNumber()
  {
    return this.lineNumber;
  }

  public XsltNode getNode()
  {
    return this.node;
  }
}
