package com.spire.pdf.packages;

/**
 * The type selector, with its namespace prefix where one is given: it matches an element whose
 * name is the selector's local part, compared as the document's case rule says.
 */
public class SimpleSelectorMatcher extends NamespaceSelector {

    public SimpleSelectorMatcher(Token3 source) {
        super(source);
    }

    @Override
    public boolean matchesImpl(RenderContext2 context) {
        DocumentNode2 node = context.getNode();
        if (!matchesNode(node, context)) {
            return false;
        }
        if (context.getTree().isCaseSensitive()) {
            return getLocalPart().equals(node.getLocalName());
        }
        return StringUtils2.equalsOption(getLocalPart(), node.getLocalName(), (short) 5);
    }
}
