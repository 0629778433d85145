package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericDictionary;

/**
 * Resolves the namespaces in scope at a reader's or navigator's current place: the prefixes
 * bound there and their namespaces, the namespace a prefix names and the prefix a namespace has.
 */
public interface Context2 {

    /** The prefixes in scope mapped to their namespaces; which ones the scope value selects. */
    IGenericDictionary<String, String> getNamespacesInScope(int scope);

    /** The namespace the prefix is bound to, null where it is bound to none. */
    String lookupNamespace(String prefix);

    /** A prefix bound to the namespace, null where none is. */
    String lookupPrefix(String namespaceUri);
}
