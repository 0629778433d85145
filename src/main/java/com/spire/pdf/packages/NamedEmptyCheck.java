/*
 * Implements a one-argument test that resolves its argument's string value to a qualified name
 * against the stored evaluation context. It reports whether that name has no namespace and matches
 * one of a fixed set of local names. The constructor checks the argument count and keeps the
 * argument expression and context for every later evaluation. The result counts as constant
 * exactly when the argument expression does.
 */
package com.spire.pdf.packages;

public class NamedEmptyCheck extends BaseValue
{
    private XPathExpr source;
    private EvaluationContext context;
    
    public NamedEmptyCheck(final ExpressionNode list, final EvaluationContext context) {
        super(list);
        // Exactly one argument is accepted: a null list, or one that has a second argument, throws
        // before any field is set.
        if (list == null || list.getNextArgument() != null) {
            throw new PdfRuntimeException4(StringDecoder22.decodeString(""));
        }
        this.source = list.getArgument();
        this.context = context;
    }
    
    @Override
    public int getResultType() {
        return 2;
    }
    
    @Override
    public boolean isConstant() {
        return this.source.isConstant();
    }
    
    @Override
    public Object evaluate(final AbstractNodeIterator evalContext) {
        // The name is resolved anew on each call, so the same argument can give different names
        // under different node iterators.
        final QName qualifiedName = ValueResolver.resolveName(this.source.evaluateString(evalContext), this.context);
        // A name with a namespace gives false at once; otherwise the local part is compared with
        // each listed name in turn, and the boolean comes back boxed as an Object.
        return "".equals(qualifiedName.getNamespaceUri()) && (ParseContext2.decode("").equals(qualifiedName.getLocalPart()) || StringDecoder22.decodeString("").equals(qualifiedName.getLocalPart()) || ParseContext2.decode("").equals(qualifiedName.getLocalPart()) || StringDecoder22.decodeString("").equals(qualifiedName.getLocalPart()) || ParseContext2.decode("").equals(qualifiedName.getLocalPart()) || StringDecoder22.decodeString("").equals(qualifiedName.getLocalPart()) || ParseContext2.decode("").equals(qualifiedName.getLocalPart()) || "".equals(qualifiedName.getLocalPart()) || StringDecoder22.decodeString("").equals(qualifiedName.getLocalPart()) || ParseContext2.decode("").equals(qualifiedName.getLocalPart()) || StringDecoder22.decodeString("").equals(qualifiedName.getLocalPart()) || "".equals(qualifiedName.getLocalPart()) || ParseContext2.decode("").equals(qualifiedName.getLocalPart()) || "".equals(qualifiedName.getLocalPart()) || StringDecoder22.decodeString("").equals(qualifiedName.getLocalPart()) || ParseContext2.decode("").equals(qualifiedName.getLocalPart()));
    }
}
