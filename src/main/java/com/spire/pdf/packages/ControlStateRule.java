/*
 * Matches only nodes whose namespace URI FormElementTags accepts. Such a node passes when it has
 * no disabled entry; otherwise entryEqualsExact decides by comparing that entry with enabled.
 */
package com.spire.pdf.packages;

public class ControlStateRule extends NamedNodeList
{
    public ControlStateRule(Token3 matchRule)
    {
        super(matchRule);
    }

    @Override
    public boolean matchesImpl(RenderContext2 context)
    {
        DocumentNode2 node = context.getNode();
        if(!FormElementTags.isFormElement(node.getNamespaceUri()))
        {
            return false;
        }
        if(!hasEntry(node, "disabled"))
        {
            return true;
        }
        return entryEqualsExact(node, "disabled", "enabled");
    }
}
