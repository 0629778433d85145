package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Hashtable;

/**
 * Turns the names a stylesheet writes ("prefix:local" or "local") into qualified names: the
 * prefix is looked up in the namespaces in scope; a name without a prefix takes no namespace
 * (the default namespace is not used for such names).
 */
public final class ValueResolver {

    private ValueResolver() {
    }

    /** The name, its prefix looked up in the namespaces in scope where the stylesheet gives them. */
    public static QualifiedName resolve(String name, EvaluationContext ctx) {
        QName qName = resolveQName(name, ctx);
        return new QualifiedName(qName.getLocalPart(), qName.getNamespaceUri());
    }

    /** The name, its prefix looked up through the given namespace context. */
    public static QualifiedName resolveIn(String name, XmlNamespaceContext namespaces) {
        int colon = name.indexOf(':');
        if (colon > 0) {
            return new QualifiedName(name.substring(colon + 1), namespaces.lookupNamespace(name.substring(0, colon)));
        }
        return new QualifiedName(name, "");
    }

    public static QName resolveQName(String name, EvaluationContext ctx) {
        Hashtable scope = ctx instanceof ExpressionContext ? ((ExpressionContext) ctx).getNamespaceScope() : null;
        return resolveQName(name, scope);
    }

    /** The name, its prefix looked up in the namespaces by prefix; an unknown prefix is an error. */
    public static QName resolveQName(String name, Hashtable namespaces) {
        int colon = name.indexOf(':');
        if (colon < 0) {
            return new QName(name, "");
        }
        String prefix = name.substring(0, colon);
        Object uri = namespaces == null ? null : namespaces.get_Item(prefix);
        if (uri == null) {
            throw new IllegalArgumentException(prefix);
        }
        return new QName(name.substring(colon + 1), (String) uri);
    }

    public static QName resolveName(String name, EvaluationContext ctx) {
        return resolveQName(name, ctx);
    }
}
