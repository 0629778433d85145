package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.Dictionary;
import com.spire.ms.System.Collections.Generic.IGenericDictionary;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The namespace prefixes in scope while XML is read or a path is evaluated: each
 * scope binds prefixes to namespace URIs, and an inner scope's bindings hide the
 * outer ones. The "xml" and "xmlns" prefixes are always bound.
 */
public class XmlNamespaceContext implements Context2 {
    private static final String XML_NAMESPACE = "http://www.w3.org/XML/1998/namespace";
    private static final String XMLNS_NAMESPACE = "http://www.w3.org/2000/xmlns/";

    /** The table the names are kept in. */
    private final Object nameTable;
    private final List<Map<String, String>> scopes = new ArrayList<Map<String, String>>();

    public XmlNamespaceContext(Object nameTable) {
        this.nameTable = nameTable;
        Map<String, String> global = new LinkedHashMap<String, String>();
        global.put("xml", XML_NAMESPACE);
        global.put("xmlns", XMLNS_NAMESPACE);
        global.put("", "");
        this.scopes.add(global);
        // the first scope of the document, made here rather than by pushScope, which subclasses extend
        this.scopes.add(new LinkedHashMap<String, String>());
    }

    public void pushScope() {
        this.scopes.add(new LinkedHashMap<String, String>());
    }

    /** Leaves the innermost scope; false where only the outermost one is left. */
    public boolean popScope() {
        if (this.scopes.size() <= 2) {
            return false;
        }
        this.scopes.remove(this.scopes.size() - 1);
        return true;
    }

    public void addNamespace(String prefix, String uri) {
        if (prefix == null || uri == null) {
            throw new NullValueException(prefix == null ? "prefix" : "uri");
        }
        if ("xml".equals(prefix) || "xmlns".equals(prefix)) {
            throw new ArgumentException("the prefix " + prefix + " cannot be bound");
        }
        this.scopes.get(this.scopes.size() - 1).put(prefix, uri);
    }

    /** The URI bound to the prefix ("" for the default namespace), or null. */
    public String lookupNamespace(String prefix) {
        String key = prefix == null ? "" : prefix;
        for (int i = this.scopes.size() - 1; i >= 0; i--) {
            String uri = this.scopes.get(i).get(key);
            if (uri != null) {
                return uri;
            }
        }
        return null;
    }

    /** The name table the context was made with, where it is a parse context's. */
    public ParseContext2 getOwner() {
        return TypeUtil.tryCast(this.nameTable, ParseContext2.class);
    }

    /** The URI of the default namespace in scope; empty where there is none. */
    public String getDefaultNamespace() {
        String uri = lookupNamespace("");
        return uri == null ? "" : uri;
    }

    /** The innermost prefix bound to the URI, or null. */
    public String lookupPrefix(String uri) {
        if (uri == null) {
            return null;
        }
        for (int i = this.scopes.size() - 1; i >= 0; i--) {
            for (Map.Entry<String, String> binding : this.scopes.get(i).entrySet()) {
                if (uri.equals(binding.getValue()) && uri.equals(lookupNamespace(binding.getKey()))) {
                    return binding.getKey();
                }
            }
        }
        return null;
    }

    /**
     * The prefixes in scope and their URIs: all of them (0), all but the always-bound ones (1),
     * or those the innermost scope binds (2).
     */
    @Override
    public IGenericDictionary<String, String> getNamespacesInScope(int scope) {
        Dictionary<String, String> result = new Dictionary<String, String>();
        int first = scope == 2 ? this.scopes.size() - 1 : (scope == 1 ? 1 : 0);
        Map<String, String> merged = new LinkedHashMap<String, String>();
        for (int i = first; i < this.scopes.size(); i++) {
            merged.putAll(this.scopes.get(i));
        }
        for (Map.Entry<String, String> binding : merged.entrySet()) {
            if (binding.getKey().length() != 0 || binding.getValue().length() != 0) {
                result.set_Item(binding.getKey(), binding.getValue());
            }
        }
        return result;
    }

    /** Whether the innermost scope binds the prefix. */
    public boolean hasNamespace(String prefix) {
        return this.scopes.get(this.scopes.size() - 1).containsKey(prefix == null ? "" : prefix);
    }
}
