package com.spire.pdf.packages;

/**
 * Makes the call of an XPath core function that the expression parser reads, when the context
 * has no function of that name: the function class for the name (in no namespace), built from
 * the arguments, each of which checks that it was given the arguments it takes.
 */
public final class ExpressionFactory {

    private ExpressionFactory() {
    }

    public static XPathExpr createFunctionCall(QName name, ExpressionNode args, EvaluationContext context) {
        String namespace = name.getNamespaceUri();
        if (namespace == null || namespace.isEmpty()) {
            switch (name.getLocalPart()) {
                case "last":
                    return new NumericValueNode(args);
                case "count":
                    return new NodeSetCountFunction(args);
                case "id":
                    return new XPathIdFunction(args);
                case "name":
                    return new NameSelectorIterator(args);
                case "concat":
                    return new PdfArray3(args);
                case "starts-with":
                    return new ComparisonExpression(args);
                case "contains":
                    return new LessThanExpression(args);
                case "substring-after":
                    return new SubstringAfterExpression(args);
                case "normalize-space":
                    return new WhitespaceCollapseFilter(args);
                case "boolean":
                    return new BooleanPredicateNode(args);
                case "not":
                    return new NegatedCondition(args);
                case "false":
                    return new NullPdfObject(args);
                case "lang":
                    return new XmlLangPredicate(args);
                case "number":
                    return new NumericPdfObject(args);
                case "ceiling":
                    return new CeilingNumberWrapper(args);
                case "round":
                    return new RoundedNumber(args);
                default:
                    break;
            }
        }
        throw new PdfRuntimeException4("XPath function not found: " + name.getLocalPart());
    }
}
