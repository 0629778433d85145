package com.spire.pdf.packages;

import java.text.Collator;
import java.util.Locale;

/**
 * An xsl:sort element (XSLT 1.0, 10): the key expression (select, "." by default) and the
 * attribute value templates lang, data-type ("text" or "number"), order ("ascending" or
 * "descending") and case-order ("upper-first" or "lower-first"). A key is the string value of the
 * expression for the node, or its number for the number data type; numbers that are not a number
 * come first, and text compares by the rules of the language.
 */
public class SelectionSpec {
    private final XPathExpr select;
    private final MessagePattern lang;
    private final MessagePattern dataType;
    private final MessagePattern order;
    private final MessagePattern caseOrder;

    private boolean number;
    private boolean descending;
    private boolean lowerFirst;
    private Collator collator = Collator.getInstance();

    public SelectionSpec(ExpressionContext context) {
        context.checkAttributes("select", "lang", "data-type", "order", "case-order");
        String expression = context.getAttribute("select");
        this.select = context.compileExpression(expression != null ? expression : ".");
        this.lang = context.parseAttributeTemplate("lang");
        this.dataType = context.parseAttributeTemplate("data-type");
        this.order = context.parseAttributeTemplate("order");
        this.caseOrder = context.parseAttributeTemplate("case-order");
    }

    private static String valueOf(MessagePattern template, EvalContext2 context) {
        return template == null ? null : template.format(context);
    }

    /** The sort key of the current node: its string value, or its number for the number data type. */
    public Object evaluateKey(EvalContext2 context) {
        number = "number".equals(valueOf(dataType, context));
        descending = "descending".equals(valueOf(order, context));
        lowerFirst = "lower-first".equals(valueOf(caseOrder, context));
        String language = valueOf(lang, context);
        collator = language == null || language.length() == 0
                ? Collator.getInstance() : Collator.getInstance(Locale.forLanguageTag(language));
        String text = context.evaluateToString(select);
        if (!number) {
            return text;
        }
        try {
            return Double.valueOf(text.trim());
        } catch (NumberFormatException e) {
            return Double.valueOf(Double.NaN);
        }
    }

    /** Compares two keys in the sort's order. */
    public int compareKeys(Object a, Object b) {
        int result;
        if (number) {
            double x = ((Double) a).doubleValue();
            double y = ((Double) b).doubleValue();
            if (Double.isNaN(x) || Double.isNaN(y)) {
                result = Double.isNaN(x) ? (Double.isNaN(y) ? 0 : -1) : 1;
            } else {
                result = Double.compare(x, y);
            }
        } else {
            String x = (String) a;
            String y = (String) b;
            collator.setStrength(Collator.SECONDARY);
            result = collator.compare(x, y);
            if (result == 0 && !x.equals(y)) {
                // the same letters apart from case: the case order decides
                boolean upper = x.length() > 0 && Character.isUpperCase(firstCaseDifference(x, y));
                result = upper == lowerFirst ? 1 : -1;
            }
        }
        return descending ? -result : result;
    }

    // The character of the first string where the two differ only in case.
    private static char firstCaseDifference(String x, String y) {
        for (int i = 0; i < Math.min(x.length(), y.length()); i++) {
            if (x.charAt(i) != y.charAt(i)) {
                return x.charAt(i);
            }
        }
        return x.length() > 0 ? x.charAt(0) : ' ';
    }
}
