package com.spire.pdf.packages;

/**
 * An attribute selector, {@code [name]} or {@code [name op value]}: the element
 * matches when it has the attribute and, when a comparison is given, its value
 * compares as the flag says, in the order the selector grammar lists them:
 * A equals, B holds the value as a whole word of a space-separated list, C equals
 * it or starts with it and a hyphen, D starts with it, E ends with it, F contains it.
 * Names and values compare without case unless the document is case-sensitive.
 */
public class AttributeBuilder extends Selector2 {
    private AttributeFlags flag = AttributeFlags.NONE;
    private String value;

    public AttributeBuilder(Token3 token) {
        super(token);
    }

    public AttributeFlags getFlag() {
        return flag;
    }

    public void setFlag(AttributeFlags flag) {
        this.flag = flag;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    @Override
    public boolean matchesImpl(RenderContext2 context) {
        DocumentNode2 element = context.getNode();
        String name = getSourceName();
        if (!hasEntry(element, name)) {
            return false;
        }
        if (flag == AttributeFlags.NONE) {
            return true;
        }
        String actual = entryValue(element, name);
        if (actual == null || value == null) {
            return false;
        }
        if (!context.getTree().isCaseSensitive()) {
            actual = actual.toLowerCase();
        }
        String wanted = context.getTree().isCaseSensitive() ? value : value.toLowerCase();
        switch (flag) {
            case FLAG_A:
                return actual.equals(wanted);
            case FLAG_B:
                for (String word : actual.split("\\s+")) {
                    if (word.equals(wanted)) {
                        return true;
                    }
                }
                return false;
            case FLAG_C:
                return actual.equals(wanted) || actual.startsWith(wanted + "-");
            case FLAG_D:
                return !wanted.isEmpty() && actual.startsWith(wanted);
            case FLAG_E:
                return !wanted.isEmpty() && actual.endsWith(wanted);
            case FLAG_F:
                return !wanted.isEmpty() && actual.contains(wanted);
            default:
                return false;
        }
    }
}
