/*
 * Accepts every node that is not an input element, and accepts input elements only when hasEntry
 * finds a readonly entry on them.
 */
package com.spire.pdf.packages;

public class InputFieldFilter extends NamedNodeList {

    public InputFieldFilter(Token3 token3) {
        super(token3);
    }

    @Override
    public boolean matchesImpl(RenderContext2 renderContext2) {
        return !renderContext2.getNode().getNodeName().equals("input")
                || this.hasEntry(renderContext2.getNode(), "readonly");
    }
}
