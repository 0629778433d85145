/*
 * Expression node that collects its arguments into a list once, at construction. It evaluates them
 * in order and joins their string values into one string. The node counts as constant only when
 * every argument does, and toString prints the arguments separated by commas and ends with a
 * closing parenthesis.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;

public class PdfArray3 extends BaseValue
{
    private ArrayList items;
    public PdfArray3(ExpressionNode node)
    {
        super(node);
        // A null node, or a node without an argument list, is rejected before the list is built.
        if (node == null || node.getArguments() == null)
        {
            throw new PdfRuntimeException4(Extension.decodeString(""));
        }
        items = new ArrayList();
        node.collectArguments(items);
    }

    @Override
    public int getResultType()
    {
        return 1;
    }

    @Override
    public boolean isConstant()
    {
        // An empty list passes the loop untouched and yields true.
        for (int i = 0; i < items.size(); i++)
        {
            XPathExpr expr = (XPathExpr)items.get_Item(i);
            if (!expr.isConstant())
            {
                return false;
            }
        }
        return true;
    }

    @Override
    public Object evaluate(AbstractNodeIterator nodeIterator)
    {
        StrBuilder sb = new StrBuilder();
        // Each item is evaluated against the same iterator; with no items the builder stays empty.
        for (int i = 0, j = items.size(); i < j; i++)
        {
            XPathExpr expr = (XPathExpr)items.get_Item(i);
            sb.append2(expr.evaluateString(nodeIterator));
        }

        return sb.toString();
    }

    @Override
    public String toString()
    {
        StrBuilder sb = new StrBuilder();
        sb.append2(StringResources.decodeString(""));

        // Every item except the last is written followed by a comma, and the last is written after
        // the loop together with the parenthesis; two items give item 0, a comma, item 1, then the
        // parenthesis.
        for (int i = 0, j = 0; i < items.size() - 1; i++)
        {
            sb.appendFormatLocale(CultureInfo.getCachedInvariant(), "", items.get_Item(j).toString());
            j++;
            sb.appendChar(',');
        }

        sb.appendFormatLocale(CultureInfo.getCachedInvariant(), "", items.get_Item(items.size() - 1).toString());
        sb.appendChar(')');

        return sb.toString();
    }
}
