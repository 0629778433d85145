package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Specialized.StringCollection;

/**
 * The namespace constraint of a schema wildcard (XML Schema Part 1, 3.10): the namespaces that
 * an {@code any} or {@code anyAttribute} allows, resolved from its {@code namespace} attribute
 * (##any, ##other, or a list of names, ##targetNamespace and ##local), with the check that a
 * namespace name is allowed and the check that one wildcard is a subset of another (3.10.6).
 * Errors are reported for the schema component the wildcard belongs to.
 */
public class NamespaceWildcard {
    private static final String ANY = "##any";
    private static final String OTHER = "##other";
    private static final String LOCAL = "##local";
    private static final String TARGET_NAMESPACE = "##targetNamespace";

    private final XsltNode owner;

    public String targetNamespace;
    public int resolvedProcessContents;
    public StringCollection resolvedNamespaces;
    public boolean hasValueAny;
    public boolean hasValueLocal;
    public boolean hasValueOther;
    public boolean hasValueTargetNamespace;

    public NamespaceWildcard(XsltNode owner) {
        this.owner = owner;
    }

    /** Reads the namespace attribute's value; none stands for ##any. */
    public void resolve(String namespaces, ObjectWriter2 handler, XsltNode schema) {
        this.resolvedNamespaces = new StringCollection();
        this.hasValueAny = false;
        this.hasValueLocal = false;
        this.hasValueOther = false;
        this.hasValueTargetNamespace = false;
        String value = namespaces == null ? ANY : namespaces.trim();
        if (ANY.equals(value)) {
            this.hasValueAny = true;
        } else if (OTHER.equals(value)) {
            this.hasValueOther = true;
        } else {
            for (String name : value.split("\\s+")) {
                if (name.isEmpty()) {
                    continue;
                }
                if (LOCAL.equals(name)) {
                    this.hasValueLocal = true;
                } else if (TARGET_NAMESPACE.equals(name)) {
                    this.hasValueTargetNamespace = true;
                } else if (ANY.equals(name) || OTHER.equals(name)) {
                    this.owner.error(handler, name + " cannot stand in a list of namespaces.");
                } else if (!this.resolvedNamespaces.contains(name)) {
                    this.resolvedNamespaces.add(name);
                }
            }
        }
    }

    /** Whether the wildcard allows the namespace name ("" for no namespace). */
    public boolean allowsNamespaceName(String namespace, ObjectWriter2 handler, XsltNode schema, boolean raiseError) {
        String name = namespace == null ? "" : namespace;
        String target = this.targetNamespace == null ? "" : this.targetNamespace;
        boolean allowed = this.hasValueAny
                || (this.hasValueOther && !name.isEmpty() && !name.equals(target))
                || (this.hasValueTargetNamespace && name.equals(target))
                || (this.hasValueLocal && name.isEmpty())
                || this.resolvedNamespaces.contains(name);
        if (!allowed && raiseError) {
            this.owner.error(handler, "The wildcard does not allow the namespace '" + name + "'.");
        }
        return allowed;
    }

    /** Checks that this wildcard allows no namespace that the other one does not (3.10.6). */
    public void restrictTo(NamespaceWildcard other, ObjectWriter2 handler, XsltNode schema) {
        if (other.hasValueAny) {
            return;
        }
        if (this.hasValueAny) {
            this.owner.error(handler, "A wildcard of any namespace is not a subset of a narrower one.");
            return;
        }
        if (this.hasValueOther) {
            String target = this.targetNamespace == null ? "" : this.targetNamespace;
            String otherTarget = other.targetNamespace == null ? "" : other.targetNamespace;
            if (!other.hasValueOther || !target.equals(otherTarget)) {
                this.owner.error(handler, "A wildcard of other namespaces is not a subset of the base wildcard.");
            }
            return;
        }
        for (String name : this.resolvedNamespaces) {
            if (!other.allowsNamespaceName(name, handler, schema, false)) {
                this.owner.error(handler, "The base wildcard does not allow the namespace '" + name + "'.");
            }
        }
        if (this.hasValueTargetNamespace && !other.allowsNamespaceName(this.targetNamespace, handler, schema, false)) {
            this.owner.error(handler, "The base wildcard does not allow the target namespace.");
        }
        if (this.hasValueLocal && !other.allowsNamespaceName("", handler, schema, false)) {
            this.owner.error(handler, "The base wildcard does not allow names in no namespace.");
        }
    }
}
