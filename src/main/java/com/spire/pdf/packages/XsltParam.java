/*
 * Compiles and evaluates an XSLT parameter declaration. The constructor requires a name attribute
 * that is a valid name. It compiles the select expression, or the element's child content as a
 * body when select is missing or empty. evaluateValue returns one of three things. With select, it
 * returns the select result, deep-copying node sets into a new list. With a body, it returns a
 * navigator over a fresh tree holding the body's output. With neither, it returns the empty
 * string.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;
import com.spire.ms.System.Xml.XPathNodeIterator;

public class XsltParam {
    private QName name;
    private XPathExpr selectExpr;
    private Body body;

    public XsltParam(ExpressionContext context) {
        // Checks the element's attributes against the names name and select.
        context.checkAttributes(context.getNavigator().getLocalName(), "name", "select");
        context.requireAttribute("name");
        this.name = context.parseQNameAttribute("name");
        // An invalid local name is reported as a PdfXmlException carrying the navigator's
        // position.
        try {
            XmlConvertHelper.verifyName(this.name.getLocalPart());
        } catch (MalformedError e) {
            throw new PdfXmlException(CastMessages.decodeString(""), e, context.getNavigator());
        }
        String select = context.getAttribute("select");
        // A select that is present but empty counts as missing, so the child content is used
        // instead.
        if (select != null && !"".equals(select)) {
            this.selectExpr = context.compileExpression(context.getAttribute("select"));
        } else if (context.getNavigator().moveToFirstChild()) {
            this.body = context.compileBody();
            context.getNavigator().moveToParent();
        }
    }

    public Body getBody() {
        return this.body;
    }

    public Object evaluateValue(EvalContext2 evalContext) {
        if (this.selectExpr != null) {
            Object value = evalContext.evaluate(this.selectExpr);
            if (value instanceof XPathNodeIterator) {
                // Copy the selected nodes so the result does not depend on the live iterator
                ArrayList arrayList = new ArrayList();
                XPathNodeIterator xPathNodeIterator = (XPathNodeIterator) value;
                while (xPathNodeIterator.moveNext()) {
                    arrayList.addItem(xPathNodeIterator.getCurrent().deepClone());
                }
                value = new NodeListIterator(arrayList, evalContext.xsltContext);
            }
            return value;
        } else if (this.body != null) {
            ResultTreeWriter integerOption = new ResultTreeWriter(evalContext.getNavigator().getNameTable(), 200);
            // Output goes to the new tree while the body runs and is popped afterwards, so the
            // caller's output is restored.
            evalContext.pushOutput(new NamespaceXmlWriter(integerOption, evalContext.getNamespaces(), null, true));
            // A node set still at position 0 has not been advanced, so it is moved to its first
            // node to give the body a current node.
            if (evalContext.getCurrentNodeset().getCurrentPosition() == 0) {
                evalContext.moveNextNode();
            }
            this.body.evaluate(evalContext);
            evalContext.popOutput();
            return integerOption.getDocument().createNavigator();
        } else {
            // With neither select nor content, the value is the empty string.
            return "";
        }
    }

    public QName getName() {
        return this.name;
    }

    public XPathExpr getSelect() {
        return this.selectExpr;
    }
}
