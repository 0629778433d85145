/*
 * One invocation step: when run, it stores the source's instance on the node under this label, for
 * the given state.
 */
package com.spire.pdf.packages;

public class NamedReference extends InvokerBase {

    public String label;

    public NamedReference(DeserializationNode deserializationNode, String string, DeserializationNode deserializationNode2) {
        super(deserializationNode, deserializationNode2);
        this.label = string;
    }

    @Override
    public void invoke(InvocationState invocationState) {
        // source.instance is read when invoke runs, not at construction, so the step stores
        // whatever the source holds at that point.
        this.node.setNamedValue(invocationState, this.label, this.source.instance);
    }

}
