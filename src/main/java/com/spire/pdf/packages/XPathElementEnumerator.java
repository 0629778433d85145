/*
 * Walks the direct children of a navigator and yields those whose local name and namespace URI
 * match given values, where an empty value matches anything. It is its own iterable: the first
 * iterator() call hands out this instance, and later calls build fresh ones from the start and
 * initial fields. hasNext does all the moving and stores the match in current, while next only
 * returns it, so each hasNext call advances by one match.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericEnumerable;
import com.spire.ms.System.Collections.Generic.IGenericEnumerator;
import com.spire.ms.System.Xml.XPathNavigator;

import java.util.concurrent.atomic.AtomicInteger;

public final class XPathElementEnumerator implements IGenericEnumerator<Object>,
        IGenericEnumerable<Object> {
    // -2 before iteration starts, 0 ready to start, 1 after a match, -1 finished
    public int state;
    public Object current;

    public XPathNavigator startNavigator;
    public String initialLocalName;
    public String initialNamespaceUri;

    public XPathNavigator rootNavigator;
    public XPathNavigator currentNavigator;
    public XPathNavigator matchNavigator;
    public String localName;
    public String namespaceUri;

    private XPathElementEnumerator() {
    }

    @Override
    public void dispose() {
        this.state = -1;
    }

    @Override
    public boolean hasNext() {
        // The state is set to finished before any work, so every path that returns without a match
        // leaves the enumerator finished.
        int num2 = this.state;
        this.state = -1;
        int num;
        switch (num2) {
        case 0:
            // Probing the first child detects a parent with no children. Stepping back leaves
            // rootNavigator where it was, and the walk itself uses clones.
            if (!this.rootNavigator.moveToFirstChild())
                return false;
            this.rootNavigator.moveToParent();
            this.currentNavigator = this.rootNavigator.deepClone();
            this.currentNavigator.moveToFirstChild();
            this.matchNavigator = this.currentNavigator.deepClone();
            num = 1;
            break;

        case 1:
            num = 2;
            break;

        default:
            return false;

        }
        while (num != 0) {
            switch (num) {
            case 1:
                if ((StringUtils2.equalsNullSafe(this.localName,
                                StringUtils2.EMPTY))
                        || (StringUtils2.equalsNullSafe(
                                this.currentNavigator.getLocalName(),
                                this.localName)))
                    if ((StringUtils2.equalsNullSafe(this.namespaceUri,
                                    StringUtils2.EMPTY))
                            || (StringUtils2.equalsNullSafe(
                                    this.currentNavigator.getNamespaceURI(),
                                    this.namespaceUri))) {
                        this.matchNavigator.moveTo(this.currentNavigator);
                        // The same matchNavigator object is returned for every match and is moved
                        // each time, so a caller that keeps it sees it change on the next hasNext.
                        this.current = this.matchNavigator;
                        this.state = 1;
                        return true;
                    }
                num = 2;
                break;

            case 2:
                if (this.currentNavigator.moveToNext()) {
                    num = 1;
                    break;
                }
                this.state = -1;
                num = 0;
                break;

            default:
                break;

            }
        }
        return false;
    }

    @Override
    public IGenericEnumerator<Object> iterator() {
        XPathElementEnumerator enumerator = this;
        AtomicInteger ref_state = new AtomicInteger(this.state);
        // Only an instance still in state -2 is handed out itself, switched to 0. Any other call
        // gets a fresh enumerator, whose state field starts at 0.
        if (ref_state.compareAndSet(-2, 0)) {
            this.state = ref_state.intValue();
        } else {
            enumerator = new XPathElementEnumerator();
            enumerator.rootNavigator = this.startNavigator;
            enumerator.localName = this.initialLocalName;
            enumerator.namespaceUri = this.initialNamespaceUri;
        }
        return enumerator;
    }

    @Override
    public Object next() {
        return this.current;
    }

    @Override
    public void remove() {
        // The walk runs only forward over live navigators, so neither removal nor restarting is
        // offered.
        throw new UnsupportedFeatureException();
    }

    @Override
    public void reset() {
        throw new UnsupportedFeatureException();
    }
}
