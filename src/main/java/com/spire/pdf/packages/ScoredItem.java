/*
 * Pairs an XSLT template with a match pattern and a priority so that candidates can be sorted.
 * compareTo orders by priority, then by the template's instanceId. Example: two items of priority
 * 0.5 with ids 3 and 7 sort with id 3 first, and an item of priority 1.0 sorts after both.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Xml.XPathNavigator;

public class ScoredItem implements Comparable {
    public int order;

    public XsltTemplate template;

    public double priority;
    public Pattern2 pattern;

    public ScoredItem(XsltTemplate template, double d) {
        this.template = template;
        this.pattern = template.getMatch();
        this.priority = d;
        this.order = template.instanceId;
    }

    /**
     * The priority here comes from the pattern's default rather than from an explicit value.
     */
    public ScoredItem(XsltTemplate template, Pattern2 node) {
        this.template = template;
        this.pattern = node;
        this.priority = this.pattern.getDefaultPriority();
        this.order = template.instanceId;
    }

    public boolean matches(XPathNavigator document, EvalContext2 processor) {
        return processor.matches(this.pattern, document);
    }

    @Override
    public int compareTo(Object o) {
        ScoredItem that = (ScoredItem) o;
        int compare = Double.compare(this.priority, that.priority);
        return compare == 0 ? IntegerHelper.compare(this.order, that.order) : compare;
    }
}
