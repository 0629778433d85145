/*
 * Evaluates an XPath function node with one or two argument expressions. The first argument yields
 * URI strings, or a node set whose node values are URIs. The optional second argument supplies a
 * base URI taken from its first node. evaluate resolves each URI through the evaluation context's
 * URI resolver and returns an iterator over the navigators obtained for them. A navigator captured
 * from the construction context supplies the default base URI and the root returned for empty
 * URIs. Library System.Exception failures during resolving or loading produce an empty node set.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;
import com.spire.ms.System.Collections.Hashtable;
import com.spire.ms.System.Xml.XPathNavigator;
import com.spire.ms.System.Xml.XPathNodeIterator;

/**
 Resolves the values of its first expression as URIs, optionally against a base URI
 taken from its second expression, and returns the navigators found for them.
 */
public class PairedXPathQuery
                 extends BaseValue
{
    //
    // Static Fields
    //

    public static String EMPTY_BASE_URI = "";

    //
    // Private Instance Fields
    //

    private XPathExpr primaryExpression;
    /**
     * Null when the node was built with a single argument.
     */
    private XPathExpr secondaryExpression;
    private XPathNavigator navigator;

    //
    // Constructors
    //

    public PairedXPathQuery(ExpressionNode members, ExpressionContext context)
    {
        super(members);
        // Exactly one or two arguments are accepted. A null list or a third member throws.
        if ( members == null ||
             (members.getNext() != null && members.getNext().getNext() != null)
           )
            throw new PdfRuntimeException4(StringResolver.decodeString(""));
        primaryExpression = members.getExpression();
        if ( members.getNext() != null )
            secondaryExpression = members.getNext().getExpression();
        // Captured at construction. evaluate uses this navigator, not the one current at
        // evaluation time, for the default base URI and for empty URIs.
        navigator = context.getNavigator().deepClone();
    }

    //
    // Private Methods
    //

    private XPathNodeIterator collectNodes(XPathContextStack stack,
                                           XPathNodeIterator nodes,
                                           String baseUri
                                          )
    {
        ArrayList nodeSet = new ArrayList();
        try {
            // Deduplicates resolved URIs, so each document is added once, in the order it is first
            // seen.
            Hashtable visited = new Hashtable();
            while ( nodes.moveNext() )
            {
                // A base URI passed in from the second argument wins; otherwise the captured
                // navigator's base URI is used.
                ContentStream5 documentUri = resolveUri(nodes.getCurrent().getValue(), baseUri != null ? baseUri : navigator.getBaseURI(), stack.getContext()) ;
                if ( !visited.containsKey(documentUri) )
                {
                    visited.addItem(documentUri, null);
                    // An empty resolved URI string yields the captured navigator moved to its root
                    // instead of a lookup through the context.
                    if ( documentUri != null && "".equals(documentUri.toString()) )
                    {
                        XPathNavigator nav = navigator.deepClone();
                        nav.moveToRoot();
                        nodeSet.addItem(nav);
                    }
                    else
                    {
                        nodeSet.addItem(stack.getContext().toNavigator(documentUri));
                    }
                }
            }
        } catch (com.spire.ms.System.Exception e) {
            // A failure discards the navigators already collected, so the caller gets an empty set
            // rather than a partial one.
            nodeSet.clear();
        }
        return new NodeListIterator(nodeSet, stack);
    }

    private ContentStream5 resolveUri(String value, String baseUri, EvalContext2 context)
    {
        ContentStream5 resolvedUri = null;
        // Without a resolver the result stays null, and the callers then pass null to toNavigator.
        UriResolver2 resolver = context.getUriResolver();
        if ( resolver != null )
        {
            // The base is resolved first only when it equals neither EMPTY_BASE_URI nor
            // StringUtils2.EMPTY. The value is then resolved against that base, or against null
            // when no base applied.
            if ( !StringUtils2.equalsNullSafe(baseUri, EMPTY_BASE_URI)
              && !StringUtils2.equalsNullSafe(baseUri, StringUtils2.EMPTY)
               ) resolvedUri = resolver.resolveUri(null, baseUri);
            resolvedUri = resolver.resolveUri(resolvedUri, value);
        }
        return resolvedUri;
    }

    private XPathNodeIterator selectNode(XPathContextStack stack,
                                         String href,
                                         String baseUri
                                        )
    {
        AbstractNodeIterator iterator;
        try {
            // Single-string path. One URI yields a one-node iterator, and a failure yields an
            // iterator over an empty list.
            ContentStream5 documentUri = resolveUri(href, baseUri == null ? navigator.getBaseURI() : baseUri, stack.getContext());
            XPathNavigator nav = null;
            if ( documentUri != null && "".equals(documentUri.toString()) )
            {
                nav = navigator.deepClone();
                nav.moveToRoot();
            }
            else
            {
                nav = stack.getContext().toNavigator(documentUri);
            }
            iterator = new NodeIteratorBase(nav, stack);
        } catch (com.spire.ms.System.Exception e) {
            iterator = new NodeListIterator(new ArrayList(), stack);
        }
        return iterator;
    }

    //
    // Public Properties
    //

    @Override
    public int getResultType()
    {
        return 3;
    }

    @Override
    public boolean isConstant()
    {
        // Constant only when every supplied argument is constant; a missing second argument does
        // not prevent it.
        return primaryExpression.isConstant() 
            && (secondaryExpression == null || secondaryExpression.isConstant());
    }

    //
    // Public Methods
    //

    @Override
    public Object evaluate(AbstractNodeIterator iterator)
    {
        PairedXPathQuery expr = this;
        String baseUri = null;
        XPathNodeIterator nodes = null;
        // The second argument is evaluated before the first. If its node set is empty, the base
        // becomes EMPTY_BASE_URI, which resolveUri skips. The first argument then resolves with no
        // base at all, not against the captured navigator's base.
        if ( expr.secondaryExpression != null )
        {
            nodes = expr.secondaryExpression.evaluateNodes(iterator);
            if ( nodes.moveNext() ) baseUri = nodes.getCurrent().getBaseURI();
            else baseUri = EMPTY_BASE_URI;
        }
        Object result = expr.primaryExpression.evaluate(iterator);
        Context2 source = iterator.getSource();
        // A node-set result resolves each node's value. Any other result becomes one string,
        // formatted with the invariant culture when it is Formattable; a null result stays null.
        if ( result instanceof XPathNodeIterator )
            nodes = collectNodes(source instanceof XPathContextStack ? (XPathContextStack) source : null, (XPathNodeIterator) result, baseUri);
        else
            nodes = selectNode(source instanceof XPathContextStack ? (XPathContextStack) source : null, result instanceof Formattable ? ((Formattable) result).toString(null, CultureInfo.getInvariantCulture()) : result != null ? result.toString() : null, baseUri);
        return nodes;
    }

    /**
     Returns the XPath representation of the expression.
     */
    @Override
    public String toString()
    {
        // Concatenates a decoded prefix, the first argument, the second argument when present, and
        // a decoded suffix.
        return StringUtils2.concatAll(
                ErrorCodeKeyB.decodeString(""),
                primaryExpression.toString(),
                secondaryExpression != null ? "" : StringUtils2.EMPTY,
                secondaryExpression != null ? secondaryExpression.toString() 
                                            : StringUtils2.EMPTY,
                StringResolver.decodeString("")); 
    }

}
