/*
 * Evaluates an XPath id() call. The single argument's result is turned into a string of id tokens,
 * each token is resolved against the current document, and the nodes found are returned sorted as
 * a node list.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;
import com.spire.ms.System.Xml.XPathNavigator;
import com.spire.ms.System.Xml.XPathNodeIterator;

public class XPathIdFunction extends BaseValue
{
    private static char[] WHITESPACE = new char[]{};
    private XPathExpr innerQuery;

    public XPathIdFunction(ExpressionNode arg)
    {
        super(arg);
        // Exactly one argument is accepted; a missing argument or a second one throws.
        if (arg == null || arg.getNextNode() != null)
            throw new PdfRuntimeException4(MessageStrings.decodeString(""));
        this.innerQuery = arg.getExpression();
    }

    @Override
    public int getResultType()
    {
        return 3;
    }

    @Override
    public boolean isConstant()
    {
        return this.innerQuery.isConstant();
    }

    public XPathExpr getInnerQuery()
    {
        return innerQuery;
    }

    @Override
    public Object evaluate(AbstractNodeIterator nb)
    {
        Object env = this.innerQuery.evaluate(nb);
        XPathNodeIterator iterator = null;
        if (env instanceof XPathNodeIterator)
            iterator = (XPathNodeIterator) env;
        String value = "";
        if (iterator != null)
        {
            while (iterator.moveNext())
            {
                // Each node's string value is followed by a space, so values from different nodes
                // stay separate tokens.
                value = StringUtils2.concat2(value, StringUtils2.concatAll(iterator.getCurrent().getValue(), " "));
            }
        }
        else
            value = XPathConverter.stringValue(env);
        // A cloned navigator is moved for each token and cloned again on each match, so the
        // caller's current node stays in place.
        XPathNavigator it = nb.getCurrent().deepClone();
        ArrayList set = new ArrayList();
        for (String uri : StringUtils2.splitOnChars(value, WHITESPACE))
        {
            if (it.moveToId(uri))
                set.addItem(it.deepClone());
        }
        // Matches are sorted with the navigator position comparer before being wrapped in the
        // returned node-list iterator.
        set.sort(NavigatorPositionComparer.INSTANCE);
        return new NodeListIterator(nb, set);
    }

    @Override
    public String toString()
    {
        return StringUtils2.concatAll(SecondaryStringDecoder.decodeString(""), innerQuery.toString(), MessageStrings.decodeString(""));
    }
}
