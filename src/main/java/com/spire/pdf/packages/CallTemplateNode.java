/*
 * Compiles an xsl:call-template element and later runs the named template with the parameters it
 * passes. compile must run first: it stores the template's name and builds one XsltParam for each
 * xsl:with-param child. evaluate looks that name up in the resolver's resource index, evaluates
 * every parameter in the caller's context, and hands the resulting table to the template.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;
import com.spire.ms.System.Collections.Hashtable;
import com.spire.ms.System.Xml.XPathNavigator;

/**
 * xsl:call-template (XSLT 1.0, 6): runs the template of the given name on the current node,
 * with the parameters its xsl:with-param children pass.
 */
public class CallTemplateNode extends DebuggableExpression {

    private static final String XSLT_NAMESPACE = "http://www.w3.org/1999/XSL/Transform";

    private QualifiedName name;

    private ArrayList withParams;

    public CallTemplateNode(ExpressionContext context) {
        super(context);
    }

    @Override
    public void init() {
    }

    @Override
    public void compile(ExpressionContext context) {
        if (context.getDebugger() != null) {
            context.getDebugger().debugCompile(context.getInput());
        }
        context.checkAttributes("name");
        context.requireAttribute("name");
        QName templateName = context.parseQNameAttribute("name");
        this.name = new QualifiedName(templateName.getLocalPart(), templateName.getNamespaceUri());
        XPathNavigator input = context.getInput();
        // Only when the element has children is the navigator moved down, so only then is
        // moveToParent needed to return it to the call-template element for the caller.
        if (input.moveToFirstChild()) {
            do {
                if (input.getNodeType() == 1 && XSLT_NAMESPACE.equals(input.getNamespaceURI())
                        && "with-param".equals(input.getLocalName())) {
                    // The list is created on the first with-param, so a call without one leaves it
                    // null and evaluate passes a null table.
                    if (this.withParams == null) {
                        this.withParams = new ArrayList();
                    }
                    this.withParams.addItem(new XsltParam(context));
                }
            } while (input.moveToNext());
            input.moveToParent();
        }
    }

    @Override
    public void evaluate(EvalContext2 context) {
        if (context.getDebugger() != null) {
            context.getDebugger().debugExecute(context, getDebugInput());
        }
        // The name is looked up at each evaluation, not at compile time.
        XsltTemplate template = context.getResolver().getResourceIndex().findItem(this.name);
        if (template == null) {
            throw new CompileError("No template named " + this.name, null, context.getNavigator());
        }
        Hashtable parameters = null;
        if (this.withParams != null) {
            parameters = new Hashtable();
            for (int i = 0; i < this.withParams.size(); i++) {
                XsltParam parameter = (XsltParam) this.withParams.get_Item(i);
                // Parameters are evaluated before the template starts; a repeated name keeps the
                // value of the later with-param.
                parameters.set_Item(parameter.getName(), parameter.evaluateValue(context));
            }
        }
        template.executeWithParams(context, parameters);
    }
}
