/*
 * Offers two hook methods, one for a node reached through an XPath iterator and one for a whole
 * document, and both do nothing here.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Xml.XPathNavigator;
import com.spire.ms.System.Xml.XPathNodeIterator;

public class XmlNodeVisitor
{
    public void visitNode(XPathNodeIterator source,
            XPathNavigator node, NamespaceResolver metadata)
    {
    }

    public void visitDocument(
            XPathNavigator navigator)
    {
    }
}
