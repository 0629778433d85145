/*
 * A selector that matches a node whose parent is the document node itself and whose current point
 * is null.
 */
package com.spire.pdf.packages;

public class DocumentRootSelector extends NamedNodeList
{

    public DocumentRootSelector(Token3 name)
    {
        super(name);
    }

    @Override
    public boolean matchesImpl(final RenderContext2 context)
    {
        DocumentNode2 element = context.getNode();
        boolean matches = false;
        // A node with no parent, or whose parent is not of kind DOCUMENT, never matches.
        if(element.getParentNode() != null && element.getParentNode().getNodeType() == ReferenceKind.DOCUMENT)
        {
            if(element.getCurrentPoint() == null)
                matches = true;
        }
        return matches;
    }

}
