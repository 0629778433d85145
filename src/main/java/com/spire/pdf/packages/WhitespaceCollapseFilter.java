/*
 * Function node built from an ExpressionNode. The constructor takes the node's argument as the
 * inner expression and rejects a second argument. evaluate reads the inner expression's string, or
 * the current node's value when there is no argument, and rebuilds it one character at a time.
 */
package com.spire.pdf.packages;

/**
 * normalize-space: strips leading and trailing whitespace and replaces each run of
 * whitespace characters (space, tab, carriage return, line feed) by a single space.
 */
public class WhitespaceCollapseFilter extends BaseValue {

    public WhitespaceCollapseFilter(ExpressionNode expression) {
        super(expression);

        // A null expression leaves inner null, so evaluate falls back to the current node's value.
        if (expression == null) return;

        inner = expression.getArgument();

        // More than one argument is rejected at construction.
        if (expression.getNext() != null) throw new PdfRuntimeException4(PdfIoException2.decodeText(""));
    }

    @Override
    public int getResultType() {
        // Result type 1 for every input.
        return 1;
    }

    @Override
    public boolean isConstant() {
        // With no inner expression the node counts as constant; otherwise it is constant only if
        // the inner expression is.
        return inner != null ? inner.isConstant() : true;
    }

    @Override
    public Object evaluate(AbstractNodeIterator nodeIterator) {
        String text;
        if (inner != null) {
            text = inner.evaluateString(nodeIterator);
        } else {
            text = nodeIterator.getCurrent().getValue();
        }
        final int length = text.length();
        boolean whitespace = false;

        StrBuilder string = new StrBuilder();
        for (int i = 0; i < length; i++) {
            char ch = text.charAt(i);

            if (ch == ' ' ||
                    ch == '\t' ||
                    ch == '\r' ||
                    ch == '\n') {
                whitespace = true;
                continue;
            }

            // A pending space is written only in front of the next non-whitespace character, and
            // only once text exists, so leading and trailing runs vanish. Example: "  a \t b  "
            // gives "a b".
            if (whitespace) {
                if (string.length() > 0)
                    string.appendChar(' ');

                whitespace = false;
            }

            string.appendChar(ch);
        }

        return string.toString();
    }

    @Override
    public String toString() {
        return StringUtils2.concatAll(ExpressionStrings.decode(""),
                inner != null ? inner.toString() : StringUtils2.EMPTY,
                PdfIoException2.decodeText(""));
    }

    private XPathExpr inner;
}
