package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

/**
 * Reads a style sheet's page rule: its page selectors, then its declaration block, into a page
 * element that lists the selectors and holds, for each, a rule with the declarations (as the
 * rule sets of a media block are read).
 * <p>
 * The same name stands for an entry of an identity constraint's table (a key or unique value
 * being matched): the scope it belongs to, the depth of the element it was selected at and the
 * matchers of its fields, whose values make its identity.
 */
public class RuleParser {
    private final Options parser;

    /** The table of the identity constraint the entry belongs to. */
    public RuleScope scope;
    /** The depth of the element the entry was selected at. */
    public int baseDepth;
    /** The matchers of the entry's fields, in the constraint's order. */
    public final java.util.ArrayList<RuleMatcher> fields = new java.util.ArrayList<RuleMatcher>();

    public RuleParser(Options parser) {
        this.parser = parser;
    }

    /** Whether another entry of the table holds the same identity: all its field values equal. */
    public boolean isBlockedBy(RuleParser other) {
        if (other == this || other.fields.size() != this.fields.size()) {
            return false;
        }
        for (int i = 0; i < this.fields.size(); i++) {
            Object value = this.fields.get(i).currentObject;
            Object otherValue = other.fields.get(i).currentObject;
            if (value == null ? otherValue != null : !value.equals(otherValue)) {
                return false;
            }
        }
        return true;
    }

    public StyledElement parse(TokenEnumerator en) {
        PathGeometry4 page = new PathGeometry4();
        IGenericList<Selector2> groups = new TokenParser().parseGroups(en);
        IGenericList<Property> props = new PropertyListParser(this.parser).readProperties(en);
        for (Selector2 group : (Iterable<Selector2>) groups) {
            page.getChildren().addItem(group);
            FontRecord rule = new FontRecord(group);
            rule.getLayout().addProperties(props);
            page.getFormat().addRule(rule);
        }
        return page;
    }
}
