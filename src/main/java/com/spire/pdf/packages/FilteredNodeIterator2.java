/*
 * Applies an XPath predicate to a source node iterator. The constructor asks the expression for
 * its context type once. Each canAdvance call then moves the source until a node passes the test
 * that type selects. Kind 0 compares a number with the source's effective count, kind 5 decides
 * between numeric and boolean at evaluation time, and all other kinds evaluate a boolean. After
 * the source runs dry, the exhausted flag stops later calls from advancing it.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Xml.XPathNavigator;
import com.spire.ms.System.Xml.XPathNodeIterator;

public class FilteredNodeIterator2 extends AbstractNodeIterator {
    private AbstractNodeIterator source2;
    private XPathExpr filter;
    private int filterKind;
    private boolean exhausted;

    /**
     * The source is deep-cloned so the copy advances on its own. The expression is shared and the
     * filter kind and exhausted flag are copied.
     */
    private FilteredNodeIterator2(FilteredNodeIterator2 other) {
        super(other);
        this.source2 = (AbstractNodeIterator) other.source2.deepClone();
        this.filter = other.filter;
        this.filterKind = other.filterKind;
        this.exhausted = other.exhausted;
    }

    public FilteredNodeIterator2(AbstractNodeIterator source, XPathExpr xPathExpr) {
        super(source.getSource());
        this.source2 = source;
        this.filter = xPathExpr;
        this.filterKind = xPathExpr.getContextType(source);
    }

    @Override
    public boolean canAdvance() {
        if (!this.exhausted) {
            while (this.source2.moveNext()) {
                boolean matches;
                switch (this.filterKind) {
                    case 0:
                        // A predicate evaluating to 2.0 matches only while getEffectiveCount()
                        // returns 2.
                        if (this.filter.evaluateNumber(this.source2) == this.source2.getEffectiveCount()) {
                            matches = true;
                            break;
                        }
                        matches = false;
                        break;
                    case 5:
                        Object value = this.filter.evaluate(this.source2);
                        // Following the XPath rule, a Double result is compared with the position,
                        // and any other result is converted to a boolean.
                        if (!(value instanceof Double)) {
                            matches = XPathConverter.booleanValue(value);
                            break;
                        } else if (((Double) value).doubleValue() == this.source2.getEffectiveCount()) {
                            matches = true;
                            break;
                        } else {
                            matches = false;
                            break;
                        }
                    default:
                        matches = this.filter.evaluateBoolean(this.source2);
                        break;
                }
                if (matches) {
                    return true;
                }
            }
            // Reached when the source has no more nodes. Later calls return false without touching
            // the source.
            this.exhausted = true;
        }
        return false;
    }

    @Override
    public XPathNodeIterator deepClone() {
        return new FilteredNodeIterator2(this);
    }

    @Override
    public XPathNavigator getCurrent() {
        // Returns null while the position is 0, before the first match; otherwise the source's
        // current node.
        return getCurrentPosition() == 0 ? null : this.source2.getCurrent();
    }

    @Override
    public boolean isReversed() {
        return this.source2.isReversed();
    }

    @Override
    public String toString() {
        return ObjectUtils.getType(this.source2).getFullName();
    }
}
