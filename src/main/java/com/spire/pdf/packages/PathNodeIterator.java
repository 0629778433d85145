package com.spire.pdf.packages;

import com.spire.ms.System.Xml.XPathNavigator;
import com.spire.ms.System.Xml.XPathNodeIterator;

/**
 * The nodes of a path step whose left side yields nodes that do not nest in one another:
 * for each left node in turn, the nodes the right expression selects from it, in order. No
 * sorting or removing of repeats is needed then.
 */
public class PathNodeIterator extends AbstractNodeIterator {

    private final AbstractNodeIterator left;
    private final Node2 expression;
    private AbstractNodeIterator right;
    private XPathNavigator current;

    private PathNodeIterator(PathNodeIterator other) {
        super(other);
        this.left = (AbstractNodeIterator) other.left.deepClone();
        this.expression = other.expression;
        if (other.right != null) {
            this.right = (AbstractNodeIterator) other.right.deepClone();
        }
        if (other.current != null) {
            this.current = other.current.deepClone();
        }
    }

    public PathNodeIterator(AbstractNodeIterator left, Node2 expression) {
        super(left.getSource());
        this.left = left;
        this.expression = expression;
    }

    @Override
    public XPathNodeIterator deepClone() {
        return new PathNodeIterator(this);
    }

    @Override
    public boolean canAdvance() {
        while (this.right == null || !this.right.moveNext()) {
            if (!this.left.moveNext()) {
                return false;
            }
            this.right = this.expression.select(this.left);
        }
        this.current = this.right.getCurrent().deepClone();
        return true;
    }

    @Override
    public XPathNavigator getCurrent() {
        return getCurrentPosition() == 0 ? null : this.current;
    }
}
