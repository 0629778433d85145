/*
 * Holds parse settings bound to one ParseContext. Every field except the context is public and
 * mutable, starts at its Java default, and is left for callers to set.
 */
package com.spire.pdf.packages;

import java.util.List;

public class ParseOptions2 {
    public final ParseContext context;
    public boolean ignoreErrors;
    public int maxDepth;
    public String prefix;
    public int extra;
    public String typeName;
    public String baseUrl;
    public String encoding;
    public boolean verbose;
    public boolean strict;
    public int limit;
    public List<String> filters;
    public int offset;

    /**
     * Private, so outside code has to go through the two-argument constructor.
     */
    private ParseOptions2(ParseContext context2) {
        context = context2;
    }

    public ParseOptions2(ParseContext context2, ContextClassLoaderAction classLoaderAction) {
        this(context2);
    }
}
