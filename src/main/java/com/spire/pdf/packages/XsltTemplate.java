/*
 * Compiles one template element, read through an XPath navigator, into a name, a match pattern, a
 * mode, an optional priority, leading parameter declarations and a body, and runs it later against
 * an evaluation context. The constructor reads the attributes, parseBody gathers the leading
 * parameters and parses what follows as the body, and the import precedence is recorded last. A
 * run sets that precedence, evaluates each parameter, taking caller values by name when given,
 * then evaluates the body and finishes the context. When debugging is on, failures come back as
 * CompileErrors that carry the template's location.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;
import com.spire.ms.System.Collections.Hashtable;
import com.spire.ms.System.Exception;
import com.spire.ms.System.Xml.XPathNavigator;

public class XsltTemplate {
    public static int instanceCount = 0;
    private Body body;
    private Pattern2 match;
    private QName mode;
    private QName name;
    /**
     * Each template takes the next value of the shared counter, so ids count up from 0 in order of
     * construction.
     */
    public int instanceId = instanceCount++;
    private int importPrecedence;
    /**
     * NaN marks a template whose element gave no priority attribute.
     */
    private double priority = Double.NaN;
    private Stylesheet stylesheet;
    /**
     * Created only when parseBody finds the first parameter, so it stays null for a template with
     * no parameters.
     */
    private ArrayList withParams;

    public XsltTemplate(ExpressionContext context) {
        // A null context leaves every field at its default value.
        if (context != null) {
            this.stylesheet = context.getStylesheet();
            context.advance();
            // An XSLT element with this decoded local name that also has a mode attribute must
            // carry a second decoded attribute as well, or a PdfXmlException is thrown. Each
            // moveToParent brings the navigator back from the probed attribute to the element.
            if (KeyConverter.decodeText("").equals(context.getNavigator().getName()) && "http://www.w3.org/1999/XSL/Transform".equals(context.getNavigator().getNamespaceURI()) && context.getNavigator().moveToAttribute("mode", StringUtils2.EMPTY)) {
                context.getNavigator().moveToParent();
                if (!context.getNavigator().moveToAttribute(XorTextDecoder.decode(""), StringUtils2.EMPTY)) {
                    throw new PdfXmlException(KeyConverter.decodeText(""), null, context.getNavigator());
                }
                context.getNavigator().moveToParent();
            }
            if ("http://www.w3.org/1999/XSL/Transform".equals(context.getNavigator().getNamespaceURI())) {
                this.name = context.getQName("name");
                this.match = context.parsePattern(context.getAttribute(XorTextDecoder.decode("")), context.getNavigator());
                this.mode = context.getQName("mode");
                String attribute = context.getAttribute(KeyConverter.decodeText(""));
                // Without this attribute, priority stays NaN.
                if (attribute != null) {
                    try {
                        // The value is parsed with the invariant culture, so the result does not
                        // depend on the locale. A parse failure is wrapped in a CompileError tied
                        // to the navigator.
                        this.priority = DoubleFormatter.parse(attribute, CultureInfo.getCachedInvariant());
                    } catch (AddressParseException e) {
                        throw new CompileError(XorTextDecoder.decode(""), e, context.getNavigator());
                    }
                }
            } else {
                // An element outside the XSLT namespace gets an empty name and mode, and its
                // pattern is parsed from an empty string.
                this.name = QName.EMPTY;
                this.match = context.parsePattern("", context.getNavigator());
                this.mode = QName.EMPTY;
            }
            parseBody(context);
            // Precedence is read after the body is parsed, from the context's current import
            // scope, and evaluateBody applies it to every evaluation context.
            this.importPrecedence = context.getImportScope().getPrecedence();
        }
    }

    private void attachLocation(CompileError compileError) {
        compileError.setLocation(describeLocation());
    }

    private String describeLocation() {
        // Requires the body to be set and to be a DebuggableExpression, since the line and
        // position come from it.
        DebuggableExpression debuggableExpression = (DebuggableExpression) this.body;
        return StringUtils2.format(XorTextDecoder.decode(""), getMatch(), this.stylesheet.getSourceUri(), Integer.valueOf(debuggableExpression.getLineNumber()), Integer.valueOf(debuggableExpression.getLinePosition()));
    }

    private void evaluateBody(EvalContext2 evalContext, Hashtable hashtable) {
        int index;
        // Precedence is set before any parameter or body runs, so that every lookup made while
        // they run sees it.
        evalContext.setImportPrecedence(this.importPrecedence);
        if (this.withParams != null) {
            // Without caller values, each parameter evaluates its own default, in declaration
            // order.
            if (hashtable == null) {
                int size = this.withParams.size();
                int next = 0;
                while (true) {
                    index = next;
                    if (index >= size) {
                        break;
                    }
                    next = index + 1;
                    ((WithParam) this.withParams.get_Item(index)).evaluate(evalContext);
                }
            } else {
                // With caller values, parameters are still handled in declaration order. A caller
                // value is applied only when the table holds a non-null value under the
                // parameter's name.
                int size2 = this.withParams.size();
                int nextIndex = 0;
                while (true) {
                    int current = nextIndex;
                    if (current >= size2) {
                        break;
                    }
                    WithParam withParam = (WithParam) this.withParams.get_Item(current);
                    // A value passed by the caller overrides the parameter's default.
                    Object obj = hashtable.get_Item(withParam.getName());
                    if (obj != null) {
                        withParam.evaluateWith(evalContext, obj);
                    } else {
                        withParam.evaluate(evalContext);
                    }
                    nextIndex = current + 1;
                }
            }
        }
        // The body is null when the element's children held nothing after the parameters, and then
        // only the parameters run.
        if (this.body != null) {
            this.body.evaluate(evalContext);
        }
        // finish follows the body, so it is skipped if the body throws.
        evalContext.finish();
    }

    private void parseBody(ExpressionContext expressionContext) {
        boolean reachedEnd = false;
        // A non-XSLT element is parsed whole as content, and no parameters are gathered.
        if (!"http://www.w3.org/1999/XSL/Transform".equals(expressionContext.getNavigator().getNamespaceURI())) {
            this.body = expressionContext.parseContent();
        } else if (expressionContext.getNavigator().moveToFirstChild()) {
            // Collect leading parameter elements, then parse the rest as the body.
            XPathNavigator pathNavigatorDeepClone = expressionContext.getNavigator().deepClone();
            boolean paramAdded = false;
            while (true) {
                // The mark moves only on the step after a parameter was added. Other kinds of node
                // passed over without a parameter before them leave it where it was.
                if (paramAdded) {
                    pathNavigatorDeepClone.moveTo(expressionContext.getNavigator());
                    paramAdded = false;
                }
                // A node of type 4 ends the scan, and the body starts at the mark.
                if (expressionContext.getNavigator().getNodeType() == 4) {
                    break;
                }
                if (expressionContext.getNavigator().getNodeType() == 1) {
                    // The first type 1 node that is not an XSLT element with the decoded parameter
                    // name ends the parameter list.
                    if (!"http://www.w3.org/1999/XSL/Transform".equals(expressionContext.getNavigator().getNamespaceURI()) || !KeyConverter.decodeText("").equals(expressionContext.getNavigator().getLocalName())) {
                        break;
                    }
                    if (this.withParams == null) {
                        this.withParams = new ArrayList();
                    }
                    this.withParams.addItem(new WithParam(expressionContext));
                    paramAdded = true;
                }
                if (!expressionContext.getNavigator().moveToNext()) {
                    reachedEnd = true;
                    break;
                }
            }
            // When the scan runs off the last child, no body is parsed. Otherwise the navigator is
            // rewound to the mark so that parseContent starts right after the parameters.
            if (!reachedEnd) {
                expressionContext.getNavigator().moveTo(pathNavigatorDeepClone);
                this.body = expressionContext.parseContent();
            }
            // Returns the navigator from the children to the template element for the caller.
            expressionContext.getNavigator().moveToParent();
        }
    }

    public void execute(EvalContext2 evalContext) {
        // Passing no table means every parameter uses its default.
        executeWithParams(evalContext, null);
    }

    public QName getMode() {
        return this.mode;
    }

    public Pattern2 getMatch() {
        return this.match;
    }

    public QName getName() {
        return this.name;
    }

    /** The name as the resource index keys its templates: the same local part and namespace. */
    public QualifiedName getName2() {
        return new QualifiedName(this.name.getLocalPart(), this.name.getNamespaceUri());
    }

    public double getPriority() {
        return this.priority;
    }

    public Stylesheet getStylesheet() {
        return this.stylesheet;
    }

    public void executeWithParams(EvalContext2 evalContext, Hashtable hashtable) {
        // With debugging on, a CompileError is caught first and only gains the template's
        // location. Any other Exception is replaced by a new CompileError with a decoded message
        // and the location, and the original exception is not passed on.
        if (DebugFlags.enabled) {
            try {
                evaluateBody(evalContext, hashtable);
            } catch (CompileError compileError) {
                attachLocation(compileError);
                throw compileError;
            } catch (Exception e) {
                CompileError compileError = new CompileError(KeyConverter.decodeText(""), null, evalContext.getNavigator());
                attachLocation(compileError);
                throw compileError;
            }
        } else {
            evaluateBody(evalContext, hashtable);
        }
    }
}
