/*
 * XPath pattern that matches a node when any id in a separator-delimited list resolves to that
 * node. The list is split once in the constructor. matches moves a cloned navigator to each id in
 * turn and compares its position with the given navigator, which is left unmoved. The search stops
 * at the first hit, and ids that do not resolve are skipped.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Xml.XPathNavigator;

public class IdMatchFilter extends XPathPattern {
    private String[] ids;

    public IdMatchFilter(String idList) {
        super((LeafExpression) null);
        ids = StringUtils2.splitOnChars(idList, NameValidator.SEPARATORS);
    }

    @Override
    public int getPriority() {
        return 1;
    }

    @Override
    public boolean matches(XPathNavigator navigator, NamespaceResolver resolver) {
        boolean found = false;
        // Cloning through the resolver, which must be an XPathContextStack, lets moveToId run
        // without moving the caller's navigator.
        XPathNavigator clonedNavigator = ((XPathContextStack) resolver).cloneNavigator(this, navigator);

        int count = 0;
        int index = 0;
        while (count < ids.length) {
            if (clonedNavigator.moveToId(ids[index])) {
                if (clonedNavigator.isSamePosition(navigator)) {
                    found = true;
                    break;
                }
            }
            // count and index always hold the same value, so every id is tried once in list order.
            count = index + 1;
            index = count;
        }
        return found;
    }

    @Override
    public double getWeight() {
        return 0.5;
    }
}
