package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;
import com.spire.ms.System.Xml.XPathNavigator;

import java.util.List;

/**
 * The evaluator of an XSLT key (xsl:key): its definitions, each a match pattern and a use
 * expression, as the stylesheet compiles them under the key's name. A node has a key value
 * when it matches a definition's pattern and the definition's use expression, evaluated with
 * the node as the context, gives that value (a node-set gives each of its nodes' string values).
 * key(name, value) selects the nodes of the context node's document, in document order, that
 * have the value (a node-set value stands for each of its nodes' string values).
 */
public class NodeEvaluator {
    private final XPathContextStack context;
    private final ArrayList definitions;

    /** The pattern a key's nodes match and the expression their values come from. */
    public static class KeyDefinition {
        private final Pattern2 match;
        private final XPathExpr use;

        public KeyDefinition(Pattern2 match, XPathExpr use) {
            this.match = match;
            this.use = use;
        }

        public Pattern2 getMatch() {
            return this.match;
        }

        public XPathExpr getUse() {
            return this.use;
        }
    }

    public NodeEvaluator(XPathContextStack context, ArrayList definitions) {
        this.context = context;
        this.definitions = definitions;
    }

    /** The nodes of the current node's document whose key value is what the expression gives. */
    public Object evaluateWith(AbstractNodeIterator iterator, XPathExpr valueExpression) {
        List<String> values = new java.util.ArrayList<String>();
        Object value = valueExpression.evaluate(iterator);
        if (value instanceof AbstractNodeIterator) {
            addValues((AbstractNodeIterator) value, values);
        } else {
            values.add(valueExpression.evaluateString(iterator));
        }
        List<XPathNavigator> found = new java.util.ArrayList<XPathNavigator>();
        XPathNavigator root = iterator.getCurrent().deepClone();
        root.moveToRoot();
        collect(root, values, found);
        return new NodeListIterator(found, this.context);
    }

    /** Whether the node has the key value. */
    public boolean matches(XPathNavigator node, String value, XPathContextStack stack) {
        for (int i = 0; i < this.definitions.size(); i++) {
            KeyDefinition definition = (KeyDefinition) this.definitions.get_Item(i);
            if (definition.getMatch().matches(node, stack) && valuesOf(definition, node, stack).contains(value)) {
                return true;
            }
        }
        return false;
    }

    private boolean hasAnyValue(XPathNavigator node, List<String> values) {
        for (String value : values) {
            if (matches(node, value, this.context)) {
                return true;
            }
        }
        return false;
    }

    /** Walks the node, its attributes and its descendants in document order. */
    private void collect(XPathNavigator node, List<String> values, List<XPathNavigator> found) {
        if (hasAnyValue(node, values)) {
            found.add(node.deepClone());
        }
        XPathNavigator attribute = node.deepClone();
        if (attribute.moveToFirstAttribute()) {
            do {
                if (hasAnyValue(attribute, values)) {
                    found.add(attribute.deepClone());
                }
            } while (attribute.moveToNextAttribute());
        }
        XPathNavigator child = node.deepClone();
        if (child.moveToFirstChild()) {
            do {
                collect(child, values, found);
            } while (child.moveToNext());
        }
    }

    /** The values the definition's use expression gives for the node. */
    private static List<String> valuesOf(KeyDefinition definition, XPathNavigator node, XPathContextStack stack) {
        List<XPathNavigator> start = new java.util.ArrayList<XPathNavigator>();
        start.add(node.deepClone());
        NodeListIterator contextNode = new NodeListIterator(start, stack);
        contextNode.moveNext();
        List<String> values = new java.util.ArrayList<String>();
        Object result = definition.getUse().evaluate(contextNode);
        if (result instanceof AbstractNodeIterator) {
            addValues((AbstractNodeIterator) result, values);
        } else {
            values.add(definition.getUse().evaluateString(contextNode));
        }
        return values;
    }

    private static void addValues(AbstractNodeIterator nodes, List<String> values) {
        while (nodes.moveNext()) {
            values.add(nodes.getCurrent().getValue());
        }
    }
}
