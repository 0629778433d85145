package com.spire.pdf.packages;

/**
 * A name style that also tells whether two names are equal: they hold the same relative names,
 * in any order, each compared by its attribute types and their canonical values. A stricter
 * style compares them in order.
 */
public class NameStyleBase extends ObjectNameTable {

    /** Whether the two names hold equal relative names, whatever their order. */
    public boolean matches(DistinguishedName first, DistinguishedName second) {
        ElementSequence4[] firstNames = first.getElements();
        ElementSequence4[] secondNames = second.getElements();
        if (firstNames.length != secondNames.length) {
            return false;
        }
        boolean[] used = new boolean[secondNames.length];
        for (ElementSequence4 name : firstNames) {
            boolean found = false;
            for (int j = 0; j != secondNames.length; j++) {
                if (!used[j] && elementsEqual(name, secondNames[j])) {
                    used[j] = true;
                    found = true;
                    break;
                }
            }
            if (!found) {
                return false;
            }
        }
        return true;
    }

    /** Whether two relative names hold the same attribute types with equal canonical values. */
    protected boolean elementsEqual(ElementSequence4 first, ElementSequence4 second) {
        return DnStringUtil.rdnsEqual(first, second);
    }
}
