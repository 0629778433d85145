package com.spire.pdf.packages;

import com.spire.ms.System.Xml.XPathNavigator;
import com.spire.ms.System.Xml.XPathNodeIterator;

/**
 * The nodes a step selects from each node of the left iterator, one left node after the other,
 * without sorting or removing duplicates: for a left side whose nodes neither nest nor repeat,
 * where the results are already in document order.
 */
public class NodeStepIterator extends AbstractNodeIterator {
    private final Node2 step;
    private final AbstractNodeIterator left;
    private AbstractNodeIterator right;
    private XPathNavigator current;

    public NodeStepIterator(AbstractNodeIterator left, Node2 step) {
        super(left.getSource());
        this.left = left;
        this.step = step;
    }

    private NodeStepIterator(NodeStepIterator other) {
        super(other);
        this.step = other.step;
        this.left = (AbstractNodeIterator) other.left.deepClone();
        if (other.right != null) {
            this.right = (AbstractNodeIterator) other.right.deepClone();
        }
        if (other.current != null) {
            this.current = other.current.deepClone();
        }
    }

    @Override
    public XPathNodeIterator deepClone() {
        return new NodeStepIterator(this);
    }

    @Override
    public boolean canAdvance() {
        while (this.right == null || !this.right.moveNext()) {
            if (!this.left.moveNext()) {
                return false;
            }
            this.right = this.step.select(this.left);
        }
        if (this.current == null || !this.current.moveTo(this.right.getCurrent())) {
            this.current = this.right.getCurrent().deepClone();
        }
        return true;
    }

    @Override
    public XPathNavigator getCurrent() {
        return this.current;
    }
}
