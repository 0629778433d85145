package com.spire.pdf.packages;

/**
 * Which siblings of an element a structural pseudo-class counts when it finds the element's
 * place, and from which end: every element from the first ({@link #ANY}), every element from
 * the last ({@link #DEFAULT}), or the elements of the element's own type ({@link #Type}), from
 * the first or, with {@link TypeFlags#TYPE_FLAG}, from the last.
 */
public enum TypeHolder {
    DEFAULT,
    ANY,
    Type;

    /**
     * Whether the element's place among the siblings the kind counts is one the formula
     * (an+b, odd or even; its parts as the pseudo-class's argument tokens give them) names.
     */
    public static boolean matches(DocumentNode2 node, TypeHolder siblings, int flags, String[] formula) {
        if (node == null || node.getParentNode() == null) {
            return false;
        }
        boolean sameType = siblings == Type;
        boolean fromLast = siblings == DEFAULT || sameType && flags == TypeFlags.TYPE_FLAG;
        int place = 1;
        XmlNode2 other = fromLast ? node.getNextSibling() : node.getPreviousSibling();
        while (other != null) {
            if (other instanceof DocumentNode2 && (!sameType || sameName(node, other))) {
                place++;
            }
            other = fromLast ? other.getNextSibling() : other.getPreviousSibling();
        }
        return inFormula(place, formula);
    }

    private static boolean sameName(XmlNode2 a, XmlNode2 b) {
        return a.getLocalName().equals(b.getLocalName()) && String.valueOf(a.getNamespaceUri()).equals(String.valueOf(b.getNamespaceUri()));
    }

    /** Whether the place p is a*n+b for some n of 0 or more (CSS Selectors, the an+b notation). */
    static boolean inFormula(int place, String[] formula) {
        StringBuilder text = new StringBuilder();
        for (int i = 0; formula != null && i < formula.length; i++) {
            text.append(formula[i]);
        }
        String f = text.toString().replace(" ", "").toLowerCase();
        int a;
        int b;
        try {
            if (f.equals("odd")) {
                a = 2;
                b = 1;
            } else if (f.equals("even")) {
                a = 2;
                b = 0;
            } else {
                int n = f.indexOf('n');
                if (n < 0) {
                    a = 0;
                    b = Integer.parseInt(f.startsWith("+") ? f.substring(1) : f);
                } else {
                    String head = f.substring(0, n);
                    a = head.isEmpty() || head.equals("+") ? 1 : head.equals("-") ? -1
                            : Integer.parseInt(head.startsWith("+") ? head.substring(1) : head);
                    String tail = f.substring(n + 1);
                    b = tail.isEmpty() ? 0 : Integer.parseInt(tail.startsWith("+") ? tail.substring(1) : tail);
                }
            }
        } catch (NumberFormatException e) {
            return false;
        }
        if (a == 0) {
            return place == b;
        }
        int diff = place - b;
        return diff % a == 0 && diff / a >= 0;
    }
}
