/*
 * Selector that splits a token value into an optional prefix and a local part and picks a name
 * matcher from the prefix. The token-code-32 pattern is compiled once, lazily, into the shared
 * static ruleCompiler. Matching asks that matcher about the local name of the node or attribute,
 * together with the context.
 */
package com.spire.pdf.packages;

public class NamespaceSelector extends Selector2 {
    private static TokenPattern ruleCompiler;

    private NameMatcher matcher;
    private String localPart;

    public NamespaceSelector(Token3 token) {
        super(token);
        if (ruleCompiler == null) {
            ruleCompiler = TokenPattern.forCode(32);
        }

        String text = token.getValue();

        // A leading '[' is dropped before the pattern runs.
        if (!StringUtils2.isNullOrEmpty(text) && text.charAt(0) == '[') {
            text = text.substring(1);
        }

        RegexPattern pattern = ruleCompiler.getCompiler().compile(text);
        String prefix = null;
        if (pattern.isSuccess()) {
            // If the match is k characters long, the prefix is its first k-1 characters and the
            // local part is everything after the match.
            prefix = pattern.getValue().substring(0,pattern.getValue().length() -1 +0);
            text = text.substring(pattern.getLength());
        }

        this.initialize(prefix, text);
    }
    private void initialize(String prefix, String localPart) {
        this.localPart = localPart;
        // null (no prefix found) selects AnyNamespaceMatcher, "*" selects WildcardMatcher, an
        // empty prefix selects EmptyNameMatcher, and any other text must match exactly.
        if (prefix == null) {
            this.matcher = new AnyNamespaceMatcher((AnyNamespaceMatcher)null);
        } else if (prefix.equals("*")) {
            this.matcher = new WildcardMatcher((WildcardMatcher)null);
        } else if (prefix.length() == 0) {
            this.matcher = new EmptyNameMatcher((EmptyMarker4)null);
        } else {
            this.matcher = new ExactMatcher(prefix);
        }

    }

    @Override
    public boolean matchesImpl(RenderContext2 context) {
        return this.matchesNode(context.getNode(), context);
    }

    public boolean matchesNode(DocumentNode2 node, RenderContext2 context) {
        return this.matcher.matches(node.getLocalName(), context);
    }

    public String getLocalPart() {
        return this.localPart;
    }

    public boolean matchesAttribute(AttributeNode attribute, RenderContext2 context) {
        return this.matcher.matches(attribute.getLocalName(), context);
    }
}
