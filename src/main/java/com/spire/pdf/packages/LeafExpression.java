/*
 * Evaluates one XPath location step. walk collects the candidate nodes for the axis from a clone
 * of the context's current node, evaluate keeps those the subclass's matches accepts, and the kept
 * nodes come back as a NodeListIterator over the context's source. addDescendants does a
 * depth-counted document-order walk that the descendant and following axes reuse. addPreceding
 * scans the whole document from the root. Reverse axes are listed nearest first. Each collected
 * node is a navigator that is never moved afterwards.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Xml.XPathNavigator;

import java.util.ArrayList;
import java.util.List;

/**
 * An XPath location step: an axis and a node test. From the context iterator's current node it
 * selects the nodes along the axis that the test (given by the subclass) accepts, nearest first.
 */
public abstract class LeafExpression extends Node2 {
    /**
     * Node-type values that isAttributeOrNamespace compares getNodeType against; ALL_NAMESPACES is
     * passed to every namespace move.
     */
    private static final int ATTRIBUTE_NODE = 2;
    private static final int NAMESPACE_NODE = 3;
    private static final int ALL_NAMESPACES = 0;

    private final XPathAxis axis;

    protected LeafExpression(int axis) {
        this.axis = XPathAxis.fromValue(axis);
    }

    /** The axis the step walks along. */
    public XPathAxis getArgument() {
        return axis;
    }

    /** Whether the node the navigator stands on passes the step's node test. */
    public abstract boolean matches(XPathNavigator node);

    @Override
    public Object evaluate(AbstractNodeIterator context) {
        List<XPathNavigator> selected = new ArrayList<XPathNavigator>();
        XPathNavigator current = context.getCurrent();
        // A context with no current node yields an empty result rather than failing.
        if (current != null) {
            for (XPathNavigator node : walk(current)) {
                if (matches(node)) {
                    selected.add(node);
                }
            }
        }
        return new NodeListIterator(selected, context.getSource());
    }

    private List<XPathNavigator> walk(XPathNavigator start) {
        List<XPathNavigator> nodes = new ArrayList<XPathNavigator>();
        // Works on a clone so the context's own navigator stays where it is.
        XPathNavigator nav = start.deepClone();
        switch (axis) {
            case SELF:
                nodes.add(nav);
                break;
            case PARENT:
                if (nav.moveToParent()) {
                    nodes.add(nav);
                }
                break;
            // Adds the node itself, then falls through into ANCESTOR on purpose.
            case ANCESTOR_OR_SELF:
                nodes.add(nav.deepClone());
            case ANCESTOR:
                // Climbs one level per pass, so ancestors come parent first and the root last.
                while (nav.moveToParent()) {
                    nodes.add(nav.deepClone());
                }
                break;
            case CHILD:
                if (nav.moveToFirstChild()) {
                    do {
                        nodes.add(nav.deepClone());
                    } while (nav.moveToNext());
                }
                break;
            // Adds the node itself, then falls through into DESCENDANT on purpose.
            case DESCENDANT_OR_SELF:
                nodes.add(nav.deepClone());
            case DESCENDANT:
                addDescendants(nav, nodes);
                break;
            case ATTRIBUTE:
                if (nav.moveToFirstAttribute()) {
                    do {
                        nodes.add(nav.deepClone());
                    } while (nav.moveToNextAttribute());
                }
                break;
            case NAMESPACE:
                if (nav.moveToFirstNamespace(ALL_NAMESPACES)) {
                    do {
                        nodes.add(nav.deepClone());
                    } while (nav.moveToNextNamespace(ALL_NAMESPACES));
                }
                break;
            case FOLLOWING_SIBLING:
                // An attribute or namespace node gets no siblings on either sibling axis.
                if (!isAttributeOrNamespace(nav)) {
                    while (nav.moveToNext()) {
                        nodes.add(nav.deepClone());
                    }
                }
                break;
            case PRECEDING_SIBLING:
                if (!isAttributeOrNamespace(nav)) {
                    List<XPathNavigator> before = new ArrayList<XPathNavigator>();
                    XPathNavigator sibling = nav.deepClone();
                    // Walks from the parent's first child up to this node, inserting each sibling
                    // at the front; with children a, b, c and the node at c this gives b, a.
                    if (sibling.moveToParent() && sibling.moveToFirstChild()) {
                        while (!sibling.isSamePosition(nav)) {
                            before.add(0, sibling.deepClone());
                            if (!sibling.moveToNext()) {
                                break;
                            }
                        }
                    }
                    nodes.addAll(before);
                }
                break;
            case FOLLOWING:
                // From an attribute or namespace, the following nodes begin with the owner
                // element's descendants.
                if (isAttributeOrNamespace(nav)) {
                    nav.moveToParent();
                    addDescendants(nav.deepClone(), nodes);
                }
                while (true) {
                    // Climbs until some level has a next sibling, then adds that sibling and its
                    // subtree; running out of parents ends the walk.
                    while (!nav.moveToNext()) {
                        if (!nav.moveToParent()) {
                            return nodes;
                        }
                    }
                    nodes.add(nav.deepClone());
                    addDescendants(nav.deepClone(), nodes);
                }
            case PRECEDING:
                addPreceding(nav, nodes);
                break;
        }
        return nodes;
    }

    private static boolean isAttributeOrNamespace(XPathNavigator nav) {
        int type = nav.getNodeType();
        return type == ATTRIBUTE_NODE || type == NAMESPACE_NODE;
    }

    /** Adds the descendants of the navigator's node in document order; the navigator ends where it started. */
    private static void addDescendants(XPathNavigator nav, List<XPathNavigator> nodes) {
        // depth counts levels below the start, so the walk never leaves its subtree. For a start
        // with children x (holding y) and z, it adds x, y, z and returns with depth 0 at the
        // start.
        int depth = 0;
        while (true) {
            if (nav.moveToFirstChild()) {
                depth++;
            } else {
                while (depth > 0 && !nav.moveToNext()) {
                    nav.moveToParent();
                    depth--;
                }
                if (depth == 0) {
                    return;
                }
            }
            nodes.add(nav.deepClone());
        }
    }

    /** Adds the nodes before the navigator's node in document order that are not its ancestors, nearest first. */
    private static void addPreceding(XPathNavigator nav, List<XPathNavigator> nodes) {
        XPathNavigator target = nav.deepClone();
        // An attribute or namespace is measured from its owner element.
        if (isAttributeOrNamespace(target)) {
            target.moveToParent();
        }
        List<XPathNavigator> ancestors = new ArrayList<XPathNavigator>();
        XPathNavigator up = target.deepClone();
        while (up.moveToParent()) {
            ancestors.add(up.deepClone());
        }
        XPathNavigator root = target.deepClone();
        root.moveToRoot();
        List<XPathNavigator> all = new ArrayList<XPathNavigator>();
        // Gathers the entire document in document order below the root; the root itself is not
        // included.
        addDescendants(root, all);
        for (XPathNavigator node : all) {
            // Only nodes before the target are preceding; the scan stops when it reaches the
            // target.
            if (node.isSamePosition(target)) {
                break;
            }
            boolean ancestor = false;
            for (XPathNavigator a : ancestors) {
                if (a.isSamePosition(node)) {
                    ancestor = true;
                    break;
                }
            }
            if (!ancestor) {
                // Inserting at the front reverses document order, so the nearest preceding node
                // comes first.
                nodes.add(0, node);
            }
        }
    }
}
