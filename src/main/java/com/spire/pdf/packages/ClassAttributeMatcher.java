/*
 * Matches a node whose class attribute, split on spaces, contains a word equal to the selector's
 * source text. The comparison is exact when the tree is case sensitive and goes through
 * StringUtils2.equalsOption with option 5 otherwise; a node without a class entry never matches.
 */
package com.spire.pdf.packages;

public class ClassAttributeMatcher extends Selector2 {
    public ClassAttributeMatcher(Token3 token) {
        super(token);
    }

    @Override
    public boolean matchesImpl(RenderContext2 rc) {
        if (hasEntry(rc.getNode(), "class")) {
            String[] classes = StringUtils2.splitOnAny(entryValue(rc.getNode(), "class"), new String[]{" "}, 1);

            for (String test : classes) {
                if (rc.getTree().isCaseSensitive()) {
                    if (getSourceText().equals(test)) {
                        return true;
                    }
                } else if (StringUtils2.equalsOption(getSourceText(), test, (short)5)) {
                    return true;
                }
            }
        }

        return false;
    }
}
