package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Specialized.StringCollection;

/**
 * The namespace constraint of a schema wildcard (XML Schema part 1, 3.10): what its namespace
 * attribute allows, as compiled - any namespace ("##any"), any but the target namespace and
 * absence ("##other"), the target namespace ("##targetNamespace"), no namespace ("##local") and
 * the namespaces listed - with the allows check (3.10.4), and the subset checks a restriction
 * makes (3.10.6, 3.9.6).
 */
public class WildcardInfo {
    private final Wildcard owner;
    /** "##any". */
    public boolean anyNamespace;
    /** "##other". */
    public boolean open;
    /** "##targetNamespace". */
    public boolean strict;
    /** "##local". */
    public boolean lax;
    /** The namespaces listed by name. */
    public StringCollection namespaces = new StringCollection();
    public String targetNamespace;
    public int resolvedProcessContents;
    /** Set up already (the default wildcard): compiling leaves it as it is. */
    public boolean predefined;

    public WildcardInfo(Wildcard owner) {
        this.owner = owner;
    }

    /** Reads the namespace attribute; a missing one means "##any". */
    public void compileNamespaces(String value, ObjectWriter2 errorHandler, CompilationContext context) {
        if (this.predefined) {
            return;
        }
        this.anyNamespace = false;
        this.open = false;
        this.strict = false;
        this.lax = false;
        this.namespaces = new StringCollection();
        String[] tokens = (value == null ? "##any" : value).trim().split("\\s+");
        int kinds = 0;
        for (String token : tokens) {
            if (token.length() == 0) {
                continue;
            }
            if ("##any".equals(token)) {
                duplicate(this.anyNamespace, token, errorHandler);
                this.anyNamespace = true;
                kinds |= 1;
            } else if ("##other".equals(token)) {
                duplicate(this.open, token, errorHandler);
                this.open = true;
                kinds |= 2;
            } else if ("##targetNamespace".equals(token)) {
                duplicate(this.strict, token, errorHandler);
                this.strict = true;
                kinds |= 4;
            } else if ("##local".equals(token)) {
                duplicate(this.lax, token, errorHandler);
                this.lax = true;
                kinds |= 8;
            } else {
                duplicate(this.namespaces.contains(token), token, errorHandler);
                if (!this.namespaces.contains(token)) {
                    this.namespaces.add(token);
                }
                kinds |= 16;
            }
        }
        if ((kinds & 1) != 0 && kinds != 1) {
            this.owner.error(errorHandler, "##any must stand alone in a wildcard's namespace attribute.");
        }
        if ((kinds & 2) != 0 && kinds != 2) {
            this.owner.error(errorHandler, "##other must stand alone in a wildcard's namespace attribute.");
        }
    }

    private void duplicate(boolean present, String token, ObjectWriter2 errorHandler) {
        if (present) {
            this.owner.error(errorHandler, "The wildcard namespace " + token + " is given twice.");
        }
    }

    /** Whether a name in the given namespace ("" for none) is allowed by the wildcard. */
    public boolean allowsNamespace(String namespace, ObjectWriter2 errorHandler, CompilationContext context, boolean suppressErrors) {
        String ns = namespace == null ? "" : namespace;
        if (this.anyNamespace
                || this.open && ns.length() != 0 && !ns.equals(this.targetNamespace)
                || this.strict && ns.equals(this.targetNamespace)
                || this.lax && ns.length() == 0
                || this.namespaces.contains(ns)) {
            return true;
        }
        if (!suppressErrors) {
            this.owner.error(errorHandler, "The wildcard does not allow the namespace " + ns + ".");
        }
        return false;
    }

    /** Whether this wildcard's namespaces all stand in the other's (Wildcard Subset, 3.10.6). */
    public boolean isSubsetOf(Wildcard other, ObjectWriter2 errorHandler, CompilationContext context) {
        return subset(other.isAnyNamespace(), other.isOpen(), other.isStrict(), other.isLax(),
                other.getResolvedNamespaces(), other.getTargetNamespace(), errorHandler, true);
    }

    /** The namespace subset a restriction of the base wildcard requires (3.9.6, NSSubset). */
    public boolean checkRestriction(WildcardInfo base, ObjectWriter2 errorHandler, CompilationContext context, boolean raiseError) {
        return subset(base.anyNamespace, base.open, base.strict, base.lax, base.namespaces, base.targetNamespace,
                errorHandler, raiseError);
    }

    private boolean subset(boolean superAny, boolean superOther, boolean superTarget, boolean superLocal,
            StringCollection superNamespaces, String superTargetNamespace, ObjectWriter2 errorHandler, boolean raiseError) {
        if (superAny) {
            return true;
        }
        boolean result;
        if (this.anyNamespace) {
            result = false;
        } else if (this.open) {
            // both "not" constraints, over the same namespace
            result = superOther && equal(this.targetNamespace, superTargetNamespace);
        } else if (superOther) {
            // a set against "not": neither the excluded namespace nor absence may be in the set
            result = !(this.strict && equal(this.targetNamespace, superTargetNamespace))
                    && !(this.strict && isAbsent(this.targetNamespace))
                    && !this.lax
                    && !this.namespaces.contains(superTargetNamespace == null ? "" : superTargetNamespace)
                    && !this.namespaces.contains("");
        } else {
            // two sets: each namespace of this one in the other
            result = true;
            if (this.strict) {
                result = superTarget && equal(this.targetNamespace, superTargetNamespace)
                        || superNamespaces.contains(this.targetNamespace == null ? "" : this.targetNamespace)
                        || superLocal && isAbsent(this.targetNamespace);
            }
            if (result && this.lax) {
                result = superLocal || superNamespaces.contains("") || superTarget && isAbsent(superTargetNamespace);
            }
            for (int i = 0; result && i < this.namespaces.size(); i++) {
                String ns = this.namespaces.get(i);
                result = superNamespaces.contains(ns) || superTarget && equal(ns, superTargetNamespace)
                        || superLocal && ns.length() == 0;
            }
        }
        if (!result && raiseError) {
            this.owner.error(errorHandler, "The wildcard is not a subset of its base wildcard.");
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
