package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;
import com.spire.ms.System.Collections.Hashtable;
import com.spire.ms.System.Xml.XPathNavigator;
import com.spire.ms.System.Xml.XPathNodeIterator;

/**
 * The state of one run of a compiled XSLT stylesheet: the stack of outputs the instructions
 * write to, the stack of node sets with the current node, the frames of the templates'
 * variables, the state of the element being written, and what the caller hands in (the
 * stylesheet, the resolver of the documents it loads, its extension objects and its debugger).
 */
public class EvalContext2 {
    private final Stylesheet stylesheet;
    private final UriResolver2 uriResolver;
    private final ExpressionDebugger debugger;
    private final ExtensionObjects localFunctions;
    private final ExtensionObjects globalFunctions;
    private final Hashtable outputs;
    private final Hashtable documents = new Hashtable();

    /** The XPath context the stylesheet's expressions are evaluated in. */
    public final XPathContextStack xsltContext;
    /** The element being written: its prefix and namespace, as copied namespaces are checked against. */
    public final ElementScope outputRoot = new ElementScope();
    public final ElementScope namespaceScope = this.outputRoot;

    private final ArrayList outputStack = new ArrayList();
    private final ArrayList nodesetStack = new ArrayList();
    private final ArrayList templateStack = new ArrayList();
    private final ArrayList builders = new ArrayList();
    private int builderDepth;

    private Object[] variables = new Object[32];
    private int frameBase;
    private int frameTop;
    private final ArrayList frameBases = new ArrayList();

    private boolean inElement;

    public EvalContext2(Stylesheet stylesheet, XPathNavigator root, ResultWriter output, Hashtable outputs,
                        UriResolver2 uriResolver, ExtensionObjects localFunctions, ExtensionObjects globalFunctions,
                        ExpressionDebugger debugger) {
        this.stylesheet = stylesheet;
        this.outputs = outputs;
        this.uriResolver = uriResolver;
        this.localFunctions = localFunctions;
        this.globalFunctions = globalFunctions == null ? new ExtensionObjects() : globalFunctions;
        this.debugger = debugger;
        this.xsltContext = new XPathContextStack(this);
        this.outputStack.add(output);
        XPathNodeIterator start = new NodeIteratorBase(root, this.xsltContext);
        start.moveNext();
        this.nodesetStack.add(start);
    }

    /** The prefix and namespace of the element being written. */
    public final class ElementScope {
        public String getRootName() {
            String prefix = xsltContext.getCurrentName();
            return prefix == null ? "" : prefix;
        }

        public String getRootNamespace() {
            String namespaceUri = xsltContext.getCurrentValue();
            return namespaceUri == null ? "" : namespaceUri;
        }

        public String getDefaultPrefix() {
            return getRootName();
        }
    }

    /** The namespace nodes an instruction adds to the element being written. */
    public final class NamespaceNodes {
        public void set(String prefix, String namespaceUri) {
            getOutput().writeNamespace(prefix, namespaceUri);
        }
    }

    public ExpressionDebugger getDebugger() {
        return this.debugger;
    }

    public ExpressionDebugger getTracer() {
        return this.debugger;
    }

    /** The compiled stylesheet: its keys, its white-space rules and its named attribute sets. */
    public Stylesheet getResolver() {
        return this.stylesheet;
    }

    public UriResolver2 getUriResolver() {
        return this.uriResolver;
    }

    /**
     * The document at the URI, loaded through the resolver and parsed; the same URI gives the
     * same document for the whole run.
     */
    public XPathNavigator toNavigator(ContentStream5 uri) {
        Object loaded = this.documents.get_Item(uri.toString());
        if (loaded == null) {
            InputSource source = (InputSource) this.uriResolver.resolveWith(uri, null, TypeUtil.forClass(InputSource.class));
            try {
                javax.xml.parsers.DocumentBuilderFactory factory = javax.xml.parsers.DocumentBuilderFactory.newInstance();
                factory.setNamespaceAware(true);
                loaded = factory.newDocumentBuilder().parse(InputSource.toInputStream(source), uri.toString());
            } catch (Exception e) {
                throw new CompileError("The document " + uri + " cannot be read.", e, getCurrentNode());
            }
            this.documents.set_Item(uri.toString(), loaded);
        }
        return new DocumentNavigator((org.w3c.dom.Node) loaded);
    }

    /** The extension objects the caller passed with this run; null where it passed none. */
    public ExtensionObjects getLocalFunctions() {
        return this.localFunctions;
    }

    /** The extension objects of the stylesheet itself. */
    public ExtensionObjects getGlobalFunctions() {
        return this.globalFunctions;
    }

    /** The output definitions of the stylesheet, that a result tree written to a variable takes. */
    public Hashtable getNamespaces() {
        return this.outputs;
    }

    // ---- outputs

    public ResultWriter getOutput() {
        return (ResultWriter) this.outputStack.get_Item(this.outputStack.size() - 1);
    }

    public ResultWriter getWriter() {
        return getOutput();
    }

    public void pushOutput(ResultWriter output) {
        this.outputStack.add(output);
    }

    public ResultWriter popOutput() {
        return (ResultWriter) this.outputStack.remove(this.outputStack.size() - 1);
    }

    public NamespaceNodes getVariables() {
        return new NamespaceNodes();
    }

    // ---- node sets

    public XPathNodeIterator getCurrentNodeset() {
        return (XPathNodeIterator) this.nodesetStack.get_Item(this.nodesetStack.size() - 1);
    }

    public XPathNavigator getCurrentNode() {
        return getCurrentNodeset().getCurrent();
    }

    /** The current node, as XPath's current() gives it. */
    public XPathNavigator getCurrent() {
        return getCurrentNode();
    }

    public XPathNavigator getNavigator() {
        return getCurrentNode();
    }

    /** Where a run-time error is: the current node. */
    public XPathNavigator getPosition() {
        return getCurrentNode();
    }

    public void pushNodeSet(XPathNodeIterator nodes) {
        this.nodesetStack.add(nodes);
    }

    public void popNodeSet() {
        this.nodesetStack.remove(this.nodesetStack.size() - 1);
    }

    public boolean moveNextNode(XPathNodeIterator nodes) {
        return nodes.moveNext();
    }

    public boolean moveNextNode() {
        return moveNextNode(getCurrentNodeset());
    }

    /** Whether the white space of the current node is kept, by the stylesheet's rules. */
    public boolean isCollecting() {
        return this.xsltContext.matchesNavigator(getCurrentNode());
    }

    /** Whether the node matches the pattern, in this run's context. */
    public boolean matches(Pattern2 pattern, XPathNavigator node) {
        return pattern.matches(node, this.xsltContext);
    }

    // ---- the template rule in force (none within for-each)

    public void pushScope() {
        this.templateStack.add(null);
    }

    public void popScope() {
        this.templateStack.remove(this.templateStack.size() - 1);
    }

    // ---- variables

    /** Opens a frame of the given number of variable slots. */
    public void pushFrame(int count) {
        this.frameBases.add(Integer.valueOf(this.frameBase));
        this.frameBase = this.frameTop;
        this.frameTop += count;
        if (this.frameTop > this.variables.length) {
            Object[] grown = new Object[Math.max(this.frameTop, this.variables.length * 2)];
            System.arraycopy(this.variables, 0, grown, 0, this.frameBase);
            this.variables = grown;
        }
        for (int i = this.frameBase; i < this.frameTop; i++) {
            this.variables[i] = null;
        }
    }

    public void popFrame() {
        this.frameTop = this.frameBase;
        this.frameBase = ((Integer) this.frameBases.remove(this.frameBases.size() - 1)).intValue();
    }

    /** A template's name for {@link #pushFrame}: the frame of its parameters and variables. */
    public void setImportPrecedence(int count) {
        pushFrame(count);
    }

    /** A template's name for {@link #popFrame}. */
    public void finish() {
        popFrame();
    }

    public Object getVariable(int slot) {
        return this.variables[this.frameBase + slot];
    }

    public void setVariable(int slot, Object value) {
        this.variables[this.frameBase + slot] = value;
    }

    // ---- expressions

    private AbstractNodeIterator contextNodes() {
        return new WrappedNodeIterator(getCurrentNodeset().deepClone(), this.xsltContext);
    }

    public Object evaluate(XPathExpr expression) {
        return expression.evaluate(contextNodes());
    }

    public Object evaluateExpression(XPathExpr expression) {
        return evaluate(expression);
    }

    public XPathNodeIterator select(XPathExpr expression) {
        return expression.evaluateNodes(contextNodes());
    }

    public String evaluateToString(XPathExpr expression) {
        return expression.evaluateString(contextNodes());
    }

    public String formatMessages(XPathExpr expression) {
        return evaluateToString(expression);
    }

    /** A builder for text that is made in parts; {@link #releaseBuilder} gives its text back. */
    public StrBuilder getBuilder() {
        if (this.builderDepth == this.builders.size()) {
            this.builders.add(new StrBuilder());
        }
        StrBuilder builder = (StrBuilder) this.builders.get_Item(this.builderDepth++);
        builder.setLength(0);
        return builder;
    }

    public String releaseBuilder() {
        StrBuilder builder = (StrBuilder) this.builders.get_Item(--this.builderDepth);
        return builder.toString();
    }

    // ---- the element being written

    public boolean isInElement() {
        return this.inElement;
    }

    public boolean getPreserveWhitespace() {
        return isInElement();
    }

    public boolean getPendingFlag() {
        return isInElement();
    }

    /** Starts the state of an element being written: its prefix and namespace, and whether its white space is kept. */
    public void pushElementScope(String prefix, String localName, String namespaceUri, boolean preserveWhitespace) {
        this.xsltContext.pushScope();
        this.xsltContext.setCurrentName(prefix);
        this.xsltContext.setCurrentValue(namespaceUri);
        this.xsltContext.setCurrentLocked(preserveWhitespace);
        this.inElement = true;
    }

    public void pushCurrentElement(String prefix, String localName, String namespaceUri, boolean preserveWhitespace) {
        pushElementScope(prefix, localName, namespaceUri, preserveWhitespace);
    }

    public void beginElement(String prefix, String localName, String namespaceUri, boolean preserveWhitespace) {
        pushElementScope(prefix, localName, namespaceUri, preserveWhitespace);
    }

    /** Ends the state of the element written last, and gives back the state from before it. */
    public void setInElement(boolean previous) {
        this.xsltContext.popScope();
        this.inElement = previous;
    }

    public void setPreserveWhitespace(boolean previous) {
        setInElement(previous);
    }

    public void setPendingFlag(boolean previous) {
        setInElement(previous);
    }

    // ---- named attribute sets

    public NamedEvaluable resolveNamed(QualifiedName name) {
        return this.stylesheet.resolveNamed(name);
    }

    public NamedEvaluable resolveAttributeSet(QName name) {
        return resolveNamed(new QualifiedName(name.getLocalPart(), name.getNamespaceUri()));
    }
}
