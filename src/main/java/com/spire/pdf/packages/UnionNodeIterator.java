/*
 * Iterator over the union of two XPath node iterators. Each iterator's next node is read ahead and
 * held until it has been returned. When both hold a node, comparePosition picks which one to
 * return. The returned node is kept in this iterator's own navigator, so later moves of the inner
 * iterators do not change it.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Xml.XPathNavigator;
import com.spire.ms.System.Xml.XPathNodeIterator;

public class UnionNodeIterator extends AbstractNodeIterator {
    private AbstractNodeIterator first;
    private AbstractNodeIterator second;
    /**
     * Each flag is true while its iterator holds a node that has been read but not yet returned.
     * It is false when that iterator must be advanced on the next call, or has run out.
     */
    private boolean firstDone;
    private boolean secondDone;
    private XPathNavigator current;

    public UnionNodeIterator(AbstractNodeIterator source, AbstractNodeIterator first, AbstractNodeIterator second) {
        // The source iterator only supplies the shared source to the base class; the nodes come
        // from first and second.
        super(source.getSource());
        this.first = first;
        this.second = second;
    }

    /**
     * Copy used by deepClone: both inner iterators and the current navigator are cloned and the
     * flags are copied, so the copy continues from the same point on its own.
     */
    private UnionNodeIterator(UnionNodeIterator other) {
        super(other);
        this.first = (AbstractNodeIterator) other.first.deepClone();
        this.second = (AbstractNodeIterator) other.second.deepClone();
        this.firstDone = other.firstDone;
        this.secondDone = other.secondDone;
        if (other.current != null) {
            this.current = other.current.deepClone();
        }
    }

    /**
     * Moves the existing navigator when moveTo succeeds and clones only when there is none yet or
     * moveTo fails, so the result is always this iterator's own copy.
     */
    private void advanceTo(XPathNodeIterator xPathNodeIterator) {
        if (this.current == null) {
            this.current = xPathNodeIterator.getCurrent().deepClone();
        } else if (!this.current.moveTo(xPathNodeIterator.getCurrent())) {
            this.current = xPathNodeIterator.getCurrent().deepClone();
        }
    }

    // merges both iterators in document order, taking a shared node only once
    @Override
    public boolean canAdvance() {
        boolean z = false;
        if (!this.firstDone) {
            this.firstDone = this.first.moveNext();
        }
        if (!this.secondDone) {
            this.secondDone = this.second.moveNext();
        }
        // No pending node on either side means both inputs have run out and false is returned. For
        // example, inputs A, C and B, C yield A, B, C, then false.
        if (this.firstDone || this.secondDone) {
            if (!this.secondDone) {
                this.firstDone = false;
                advanceTo(this.first);
                z = true;
            } else if (!this.firstDone) {
                this.secondDone = false;
                advanceTo(this.second);
                z = true;
            } else {
                // A result of 2 consumes both pending nodes but returns the second's, which is how
                // a node present in both inputs is returned once. Results 0 and 3 take the first's
                // node, 1 takes the second's, and any other value throws InvalidStateException.
                switch (this.first.getCurrent().comparePosition(this.second.getCurrent())) {
                    case 0:
                    case 3:
                        this.firstDone = false;
                        advanceTo(this.first);
                        z = true;
                        break;
                    case 1:
                        this.secondDone = false;
                        advanceTo(this.second);
                        z = true;
                        break;
                    case 2:
                        this.secondDone = false;
                        this.firstDone = false;
                        advanceTo(this.second);
                        z = true;
                        break;
                    default:
                        throw new InvalidStateException(DigestingInputStream.decodeString(""));
                }
            }
        }
        return z;
    }

    @Override
    public XPathNodeIterator deepClone() {
        return new UnionNodeIterator(this);
    }

    @Override
    public XPathNavigator getCurrent() {
        // The merged node is returned only once the base class position is positive; before that
        // the result is null.
        return getCurrentPosition() > 0 ? this.current : null;
    }
}
