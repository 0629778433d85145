package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;
import com.spire.ms.System.Xml.XPathNavigator;

/**
 * Represents the list of templates that match a given mode.
 */
public class XPathRuleList {

    /**
     * Contains the entries.
     */
    private ArrayList entries = new ArrayList();

    /**
     * Set to true when sorted.
     */
    private boolean sorted = false;

    /**
     * Contains the enclosing mode.
     */
    private QualifiedName context;

    /**
     * Creates a rule list for the given mode.
     *
     * @param qname is the enclosing mode.
     */
    public XPathRuleList(QualifiedName qname) {
        if( qname == null ) {
            throw new InvalidStateException();
        }
        context = qname;
    }

    /**
     * Adds an entry.
     *
     * @param template the template to add.
     */
    public void addEntry(XsltTemplate template) {
        // If the priority is set, make it a new entry...
        // otherwise, add an entry for each pattern of its match.
        if (!Double.isNaN(template.getPriority())) {
            entries.addItem(new ScoredItem(template, template.getPriority()));
        } else {
            addEntries(template, template.getMatch());
        }
    }

    /**
     * Finds the first matching template.
     *
     * @param node is the node.
     * @param ctx is the old context.
     */
    public XsltTemplate findMatch(XPathNavigator node, EvalContext2 ctx) {
        // If not sorted, sort the list
        if (sorted == false) {
            entries.sort();
            entries.reverse();
            sorted = true;
        }
        XsltTemplate result = null;
        for (int n = 0, j = 0; n < entries.size(); n = j) {
            ScoredItem hit = (ScoredItem) entries.get_Item(j);
            j = j + 1;
            if (hit.matches(node, ctx)) {
                result = hit.template;
                break;
            }
        } // End for n
        return result;
    }

    /**
     * Returns the context.
     */
    public QualifiedName getContext() {
        return context;
    }

    /**
     * Recursively adds an entry.
     *
     * @param template the template to add.
     * @param token is the pattern to add.
     */
    public void addEntries(XsltTemplate template, Pattern2 token) {
        // Collect the entries...
        if (token instanceof UnionPattern) {
            UnionPattern unionPat = (UnionPattern) token;
            addEntries(template, unionPat.left);
            addEntries(template, unionPat.right);
        } else {
            entries.addItem(new ScoredItem(template, token));
        }
    }
}
