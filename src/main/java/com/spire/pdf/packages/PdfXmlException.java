package com.spire.pdf.packages;

import com.spire.ms.System.Xml.XPathNavigator;

/**
 * Typed<see cref="T:com.spire.ms.System.Exception"/> class for XML errors.
 */
@SerializableType
public class PdfXmlException extends CompileError
{
    public PdfXmlException()
    {
        super();
    }
    /**
     * Initializes a new instance of the PdfXmlException class.
     *
     * innerException The inner exception.
     * exh The exh.
     * node Selects the message; non-zero uses the first one.
     * nodeType The node type.
     */
    public PdfXmlException(com.spire.ms.System.Exception innerException, String exh, int node, int nodeType )
    {
        super(node!=0?StringDecoder3.decodeString(""):ParseContext2.decodeString(""), StringDecoder3.decodeString(""), innerException,node,nodeType,exh);

    }

    /**
     * Initializes a new instance of the PdfXmlException class.
     *
     * message The message.
     */
    public PdfXmlException(String message)
    {
        super(message);
    }

    /**
     * Initializes a new instance of the PdfXmlException class.
     *
     * message The message.
     * innerException The inner exception.
     */
    public PdfXmlException(String message, com.spire.ms.System.Exception innerException)
    {
        super(message, innerException);
    }

    /**
     * Initializes a new instance of the PdfXmlException class.
     *
     * message The message.
     * e The inner exception.
     * navigator The navigator.
     */
    public PdfXmlException(String message, com.spire.ms.System.Exception e, XPathNavigator navigator)
    {
        super(message, e, navigator);
    }
}
