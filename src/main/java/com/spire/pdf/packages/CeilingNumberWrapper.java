/*
 * Wraps a single XPath argument and rounds its number up with Math.ceil, passing constancy and
 * value availability through to that inner expression.
 */
package com.spire.pdf.packages;

public class CeilingNumberWrapper extends FunctionExpressionBase
{
    private XPathExpr inner;

    public CeilingNumberWrapper(ExpressionNode args)
    {
        super(args);
        // Exactly one argument is required: a null list, or one that carries an extra argument, is
        // rejected.
        if (args == null || args.getExtraArgument() != null)
        {
            throw new ExpressionException(CertStoreBuilder.decodeText(""));
        }

        inner = args.getExpression();
    }

    @Override
    public double numberValue()
    {
        // Without a value the result is 0.0 and inner is not asked for a number; otherwise 2.1
        // gives 3.0 and -2.5 gives -2.0.
        return hasValue() ? Math.ceil(inner.numberValue()) : 0.0;
    }

    @Override
    public boolean isConstant()
    {
        return inner.isConstant();
    }

    @Override
    public boolean hasValue()
    {
        return inner.hasValue();
    }

    @Override
    public Object evaluate(AbstractNodeIterator context)
    {
        // Evaluates against the given context and, unlike numberValue, does not check hasValue;
        // the ceiling is returned boxed as a Double.
        double value = inner.evaluateNumber(context);
        return Math.ceil(value);
    }


    @Override
    public String toString()
    {
        return StringUtils2.concatAll(LiteralDecoder.decodeLiteral(""), inner.toString(), CertStoreBuilder.decodeText(""));

    }
}
