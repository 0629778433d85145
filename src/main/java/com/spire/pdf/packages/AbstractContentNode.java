/*
 * A node read from a token that builds its content as an ElementType2 over a registry of keyed
 * values. buildContent asks a subclass for a fresh registry through newInner, ties each value to
 * the source token, then lets mergeWith combine it with the parsed components. visit and toString
 * then walk that same registry. Most getters here are aliases of getSource.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

public abstract class AbstractContentNode extends SegmentContainer<ElementType2> implements Copyable {

    public AbstractContentNode() {
        super();
    }

    public AbstractContentNode(ListKind kind, Token3 text, IGenericList<Token3> components) {
        super(kind, text, components);
    }

    /**
     * Visits the superclass part first, then each keyed value in the content registry; while
     * content is null only the superclass part is visited.
     */
    @Override
    public void visit(Selector2 visitor) {
        super.visit(visitor);
        if (getContent() != null) {
            for (KeyedValue value : getContent().getRegistry().values()) {
                value.visit(visitor);
            }
        }
    }

    /**
     * The token this node was read from, which the values it builds keep as
     * theirs. Its subclasses ask for it under several names; each returns it.
     */
    public Token3 getContext() {
        return getSource();
    }

    public Token3 getOwner() {
        return getSource();
    }

    public Token3 getToken() {
        return getSource();
    }

    public Token3 getSourceToken() {
        return getSource();
    }

    public Token3 getHead() {
        return getSource();
    }

    public Token3 getReference() {
        return getSource();
    }

    public Token3 getListKind() {
        return getSource();
    }

    public Token3 getNodeKind() {
        return getSource();
    }

    /**
     * The node's name: the text of the token it was read from.
     */
    public String getName() {
        return getSource() == null ? null : getSource().getName();
    }

    public abstract ItemRegistry newInner();

    public abstract ItemRegistry mergeWith(IGenericList<Token3> list, ItemRegistry regKeys);

    /**
     * Each value from newInner is attached to the source token before mergeWith runs, so the
     * registry handed to mergeWith already has those values attached.
     */
    @Override
    public ElementType2 buildContent(IGenericList components) {
        ItemRegistry regKeys = newInner();

        for (KeyedValue value : regKeys.values()) {
            value.attach(getSource());
        }

        ItemRegistry registry = mergeWith(components, regKeys);
        return new ElementType2(registry);
    }

    /**
     * Writes the name and a decoded string, then either a decoded placeholder for an empty node or
     * each child's content followed by a space, with another decoded string after each child whose
     * hasSeparator is true; the last character of the whole text is cut off at the end.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();

        StrBuilder.appendIfNotNull(sb, getName());
        StrBuilder.appendIfNotNull(sb, GraphicsContext4.decode(""));

        if (isEmpty()) {
            StrBuilder.appendIfNotNull(sb, RectFactory.decode(""));
        } else {
            for (Copyable node : getContent().getRegistry().values()) {
                StrBuilder.appendIfNotNull(sb, node.getContent() + " ");
                if (node.hasSeparator()) {
                    StrBuilder.appendIfNotNull(sb, GraphicsContext4.decode(""));
                }
            }
        }

        return sb.substring(0, sb.length() - 1 + 0);
    }

}
