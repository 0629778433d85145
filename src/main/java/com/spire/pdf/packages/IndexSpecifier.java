/*
 * Represents an index read from a token: the "initial" marker, the "last" marker, or a numeric
 * index parsed from the token. The no-argument constructor and ofLast give the "last" form.
 * toDisplayString renders whichever case was chosen.
 */
package com.spire.pdf.packages;

public class IndexSpecifier extends Content {

    private boolean last;
    private boolean initial;
    private int index;

    public IndexSpecifier() {
        super(Token3.createDefault());
        last = true;
    }

    public IndexSpecifier(Token3 token) {
        super(token);
        // Token type 452 selects initial and 285 selects last. Any other type is parsed as a
        // length, and its value is truncated to int.
        if (token.getType() == 452) {
            initial = true;
        } else if (token.getType() == 285) {
            last = true;
        } else {
            // parse the index value
            LengthParser parser = new LengthParser(true);
            LengthValue value = parser.parse(token);
            this.index = (int) value.getValue();
        }
    }

    public static IndexSpecifier ofLast() {
        return new IndexSpecifier();
    }

    public int getIndex() {
        return index;
    }

    public boolean isLast() {
        return last;
    }

    public boolean isInitial() {
        return initial;
    }

    /**
     * initial is checked before last, and the numeric index is printed only when neither flag is
     * set.
     */
    @Override
    public String toDisplayString() {
        StringBuilder sb = new StringBuilder();
        if (initial) {
            StringBuilderUtil.appendIfNotNull(sb, "initial");
        } else if (last) {
            StringBuilderUtil.appendIfNotNull(sb, "last");
        } else {
            sb.append(index);
        }
        return sb.toString();
    }
}
