package com.spire.pdf.packages;

import org.w3c.dom.Node;

/**
 * Exception that occurs while parsing XML document.
 */

public class XmlParseException extends PdfIoException2
{
    public Node node = null;
  

    /**
     * Constructs File-Parse Exception.
     * 
     * @param mes
     *            Specifies message.
     * @param innerException
     *            Inner Exception.
     * @param node
     *            Parsing-issue XML node.
     */
    public XmlParseException(String mes, Throwable innerException,  Node node)
    {
        super(mes, innerException);
        this.node = node;

    }

    /**
     * Constructs File-Parse Exception.
     * 
     * @param mes
     *            Specifies message.
     * @param node
     *            Parsing-issue XML node.
     */
    public XmlParseException(String mes, Node node)
    {
        super(mes);
        this.node = node;

    }

    /**
     * Retrieves the node.
     */
    public Node getNode()
    {
        return node;
    }
}
