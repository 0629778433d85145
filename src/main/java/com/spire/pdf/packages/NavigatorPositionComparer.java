/*
 * A shared singleton that orders and equates XPath navigators by document position, for code that
 * needs a Comparator or an IEqualityComparer. Arguments that are not XPathNavigator instances,
 * including null, are treated as missing rather than rejected.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.IEqualityComparer;
import com.spire.ms.System.Xml.XPathNavigator;

import java.util.Comparator;

public class NavigatorPositionComparer implements Comparator, IEqualityComparer {
    public static NavigatorPositionComparer INSTANCE;

    static {
        INSTANCE = new NavigatorPositionComparer();
    }

    private NavigatorPositionComparer() {
    }

    @Override
    public int compare(Object x, Object y) {
        XPathNavigator _x = x instanceof XPathNavigator ? (XPathNavigator) x : null;
        XPathNavigator _y = y instanceof XPathNavigator ? (XPathNavigator) y : null;
        // A non-navigator x sorts first even when y is also missing. Only after that is a
        // non-navigator y placed after x.
        if (_x == null) {
            return -1;
        } else if (_y == null) {
            return 1;
        } else {
            // The comparePosition result is mapped so that 1 gives 1, 2 gives 0, and every other
            // value gives -1.
            int type = _x.comparePosition(_y);

            switch (type) {
            case 1:
                return 1;

            case 2:
                return 0;

            default:
                return -1;
            }
        }
    }

    @Override
    public boolean equals(Object x, Object y) {
        XPathNavigator _x = x instanceof XPathNavigator ? (XPathNavigator) x : null;
        XPathNavigator _y = y instanceof XPathNavigator ? (XPathNavigator) y : null;
        // Two non-navigators are never equal, even to each other.
        return (_x != null) && (_y != null) &&
                _x.isSamePosition(_y);
    }

    @Override
    public int hashCode(Object obj) {
        // Uses the object's own hash, so a null argument throws NullPointerException.
        return obj.hashCode();
    }
}
