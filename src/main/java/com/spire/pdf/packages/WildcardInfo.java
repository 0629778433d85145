package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Specialized.StringCollection;

/**
 * The namespace constraint of a {@link Wildcard} particle: the {@link NamespaceWildcard} that
 * reads its namespace attribute and tells which namespaces it allows, with what a particle's
 * restriction checks need besides - whether it was set up already (the default wildcard), and
 * whether its namespaces all stand in another wildcard's (Wildcard Subset, 3.10.6; NSSubset,
 * 3.9.6), as an answer.
 */
public class WildcardInfo extends NamespaceWildcard {
    private final Wildcard wildcard;
    /** Set up already (the default wildcard): compiling leaves it as it is. */
    public boolean predefined;

    public WildcardInfo(Wildcard owner) {
        super(owner);
        this.wildcard = owner;
        this.resolvedNamespaces = new StringCollection();
    }

    /** Reads the namespace attribute; a missing one means "##any". */
    public void compileNamespaces(String value, ObjectWriter2 errorHandler, CompilationContext context) {
        if (!this.predefined) {
            resolve(value, errorHandler, context);
        }
    }

    /** Whether a name in the given namespace ("" for none) is allowed by the wildcard. */
    public boolean allowsNamespace(String namespace, ObjectWriter2 errorHandler, CompilationContext context, boolean suppressErrors) {
        return allowsNamespaceName(namespace, errorHandler, context, !suppressErrors);
    }

    /** Whether this wildcard's namespaces all stand in the other's. */
    public boolean isSubsetOf(Wildcard other, ObjectWriter2 errorHandler, CompilationContext context) {
        return subset(other.isAnyNamespace(), other.isOpen(), other.isStrict(), other.isLax(),
                other.getResolvedNamespaces(), other.getTargetNamespace(), errorHandler, true);
    }

    /** The namespace subset a restriction of the base wildcard requires. */
    public boolean checkRestriction(WildcardInfo base, ObjectWriter2 errorHandler, CompilationContext context, boolean raiseError) {
        return subset(base.hasValueAny, base.hasValueOther, base.hasValueTargetNamespace, base.hasValueLocal,
                base.resolvedNamespaces, base.targetNamespace, errorHandler, raiseError);
    }

    private boolean subset(boolean superAny, boolean superOther, boolean superTarget, boolean superLocal,
            StringCollection superNamespaces, String superTargetNamespace, ObjectWriter2 errorHandler, boolean raiseError) {
        if (superAny) {
            return true;
        }
        boolean result;
        if (this.hasValueAny) {
            result = false;
        } else if (this.hasValueOther) {
            // both "not" constraints, over the same namespace
            result = superOther && equal(this.targetNamespace, superTargetNamespace);
        } else if (superOther) {
            // a set against "not": neither the excluded namespace nor absence may be in the set
            result = !(this.hasValueTargetNamespace
                    && (equal(this.targetNamespace, superTargetNamespace) || isAbsent(this.targetNamespace)))
                    && !this.hasValueLocal
                    && !this.resolvedNamespaces.contains(superTargetNamespace == null ? "" : superTargetNamespace)
                    && !this.resolvedNamespaces.contains("");
        } else {
            // two sets: each namespace of this one in the other
            result = true;
            if (this.hasValueTargetNamespace) {
                result = superTarget && equal(this.targetNamespace, superTargetNamespace)
                        || superNamespaces.contains(this.targetNamespace == null ? "" : this.targetNamespace)
                        || superLocal && isAbsent(this.targetNamespace);
            }
            if (result && this.hasValueLocal) {
                result = superLocal || superNamespaces.contains("") || superTarget && isAbsent(superTargetNamespace);
            }
            for (int i = 0; result && i < this.resolvedNamespaces.size(); i++) {
                String ns = this.resolvedNamespaces.get(i);
                result = superNamespaces.contains(ns) || superTarget && equal(ns, superTargetNamespace)
                        || superLocal && ns.length() == 0;
            }
        }
        if (!result && raiseError) {
            this.wildcard.error(errorHandler, "The wildcard is not a subset of its base wildcard.");
        }
        return result;
    }

    private static boolean isAbsent(String namespace) {
        return namespace == null || namespace.length() == 0;
    }

    private static boolean equal(String a, String b) {
        return (a == null ? "" : a).equals(b == null ? "" : b);
    }
}
