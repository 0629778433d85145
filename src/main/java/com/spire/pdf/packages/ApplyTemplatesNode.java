/*
 * compile runs once over the instruction element and stores what evaluate needs: the select
 * expression, a node() expression for children, the mode, the parameters and, when sorting is
 * asked for, a sorted selection. evaluate builds the parameter table, picks the nodes and hands
 * them to applyTemplates. For each node, applyTemplates runs the matching template or falls back
 * to the built-in rules by calling itself. compile must run before evaluate.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;
import com.spire.ms.System.Collections.Hashtable;
import com.spire.ms.System.Xml.XPathNavigator;
import com.spire.ms.System.Xml.XPathNodeIterator;

/**
 * xsl:apply-templates (XSLT 1.0, 5.4): selects nodes (the children of the current node unless
 * a select is given), sorted by its xsl:sort children, and runs for each the template that
 * matches it in the mode, with the parameters its xsl:with-param children pass. A node no
 * template matches takes the built-in rules (5.8): a root or element applies templates to its
 * children, a text or attribute node writes its value, others write nothing.
 */
public class ApplyTemplatesNode extends DebuggableExpression {

    /**
     * Only child elements in this namespace count as xsl:sort or xsl:with-param; any other child
     * is passed over.
     */
    private static final String XSLT_NAMESPACE = "http://www.w3.org/1999/XSL/Transform";

    private XPathExpr select;

    /**
     * The node() expression serves both as the default select and for the children that the
     * built-in rule for roots and elements visits.
     */
    private XPathExpr children;

    private QualifiedName mode;

    private ArrayList withParams;

    /**
     * Null unless an xsl:sort child was found; evaluate then iterates this instead of select.
     */
    private CompiledSelection sortedSelect;

    public ApplyTemplatesNode(ExpressionContext context) {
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
        context.checkAttributes("select", "mode");
        this.children = context.compileExpression("node()");
        String selection = context.getAttribute("select");
        this.select = selection != null ? context.compileExpression(selection) : this.children;
        QName modeName = context.parseQNameAttribute("mode");
        this.mode = new QualifiedName(modeName.getLocalPart(), modeName.getNamespaceUri());
        ArrayList sorts = null;
        XPathNavigator input = context.getInput();
        if (input.moveToFirstChild()) {
            do {
                if (input.getNodeType() != 1 || !XSLT_NAMESPACE.equals(input.getNamespaceURI())) {
                    continue;
                }
                if ("sort".equals(input.getLocalName())) {
                    if (sorts == null) {
                        sorts = new ArrayList();
                    }
                    // Sort specs are kept in the order they appear, which gives the keys their
                    // precedence.
                    sorts.addItem(new SelectionSpec(context));
                } else if ("with-param".equals(input.getLocalName())) {
                    if (this.withParams == null) {
                        this.withParams = new ArrayList();
                    }
                    this.withParams.addItem(new XsltParam(context));
                }
            } while (input.moveToNext());
            // Reached only when the navigator went down to a child, so it always ends back on the
            // instruction element.
            input.moveToParent();
        }
        if (sorts != null) {
            this.sortedSelect = new CompiledSelection(this.select,
                    (SelectionSpec[]) ArrayBase2.getRawArray(sorts.toArray(TypeUtil.typeOf(SelectionSpec.class))));
        }
    }

    @Override
    public void evaluate(EvalContext2 context) {
        if (context.getDebugger() != null) {
            context.getDebugger().debugExecute(context, getDebugInput());
        }
        // Each parameter is evaluated once, before any node is processed, so every template this
        // instruction calls gets the same values; with no xsl:with-param the table stays null.
        Hashtable parameters = null;
        if (this.withParams != null) {
            parameters = new Hashtable();
            for (int i = 0; i < this.withParams.size(); i++) {
                XsltParam parameter = (XsltParam) this.withParams.get_Item(i);
                parameters.set_Item(parameter.getName(), parameter.evaluateValue(context));
            }
        }
        XPathNodeIterator nodes = this.sortedSelect != null ? this.sortedSelect.iterate(context) : context.select(this.select);
        applyTemplates(context, nodes, parameters);
    }

    private void applyTemplates(EvalContext2 context, XPathNodeIterator nodes, Hashtable parameters) {
        while (context.moveNextNode(nodes)) {
            // Pushing before reading the current node and popping at the end of the iteration
            // leaves the context as it was for the next node.
            context.pushNodeSet(nodes);
            XPathNavigator node = context.getCurrentNode();
            XsltTemplate template = context.getResolver().getResourceIndex().resolve(node, this.mode, context);
            if (template != null) {
                template.executeWithParams(context, parameters);
            } else {
                switch (node.getNodeType()) {
                    case 0: // root
                    case 1: // element
                        // The recursion keeps this mode but passes no parameters on to the
                        // children's templates.
                        applyTemplates(context, context.select(this.children), null);
                        break;
                    case 2: // attribute
                    case 4: // text
                    case 5: // significant whitespace
                    case 6: // whitespace
                        context.getOutput().writeString(node.getValue());
                        break;
                    default:
                        break;
                }
            }
            context.popNodeSet();
        }
    }
}
