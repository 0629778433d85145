package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;
import com.spire.ms.System.Collections.Hashtable;
import com.spire.ms.System.Xml.XPathNavigator;

/**
 * The state of an XSLT stylesheet's compilation: the navigator on the stylesheet node being
 * compiled, the stylesheet it goes into, the scopes of its variables, the resolver of the
 * documents it names and the debugger the caller hands in, if any. The instructions read their
 * attributes, expressions and content through it; it is also what their XPath expressions are
 * read against.
 */
public class ExpressionContext implements EvaluationContext {
    private static final String XSLT_NAMESPACE = "http://www.w3.org/1999/XSL/Transform";
    private static final String EXTENSION_PREFIXES = "extension-element-prefixes";
    /** The node type (XPathNodeType.All) under which all instructions are allowed. */
    private static final int ALL_NODE_TYPES = 9;

    private final XPathNavigator navigator;
    private final Stylesheet stylesheet;
    private final UriResolver2 uriResolver;
    private final ExpressionDebugger debugger;
    private Scope currentScope;

    public ExpressionContext(XPathNavigator navigator, Stylesheet stylesheet, UriResolver2 uriResolver, ExpressionDebugger debugger) {
        this.navigator = navigator;
        this.stylesheet = stylesheet;
        this.uriResolver = uriResolver;
        this.debugger = debugger;
    }

    /** The variables declared within one part of a template, and the slots they take. */
    public static final class Scope {
        private final Scope parent;
        private final ArrayList variables = new ArrayList();
        private int nextSlot;
        private int count;

        Scope(Scope parent) {
            this.parent = parent;
            this.nextSlot = parent == null ? 0 : parent.nextSlot;
            this.count = this.nextSlot;
        }

        int allocate(VariableExpression variable) {
            this.variables.addItem(variable);
            int slot = this.nextSlot++;
            raise(this.nextSlot);
            return slot;
        }

        private void raise(int slots) {
            if (slots > this.count) {
                this.count = slots;
            }
            if (this.parent != null) {
                this.parent.raise(slots);
            }
        }

        /** The slots the scope and the scopes within it need at once. */
        public int getCount() {
            return this.count;
        }

        /** The template's name for {@link #getCount}: the size of the frame it runs in. */
        public int getPrecedence() {
            return this.count;
        }
    }

    public XPathNavigator getNavigator() {
        return this.navigator;
    }

    public XPathNavigator getInput() {
        return this.navigator;
    }

    public XPathNavigator getCursor() {
        return this.navigator;
    }

    public XPathNavigator getNode() {
        return this.navigator;
    }

    /** Where a compile error is: the stylesheet node being compiled. */
    public XPathNavigator getSourceInfo() {
        return this.navigator;
    }

    public ExpressionDebugger getDebugger() {
        return this.debugger;
    }

    public ExpressionDebugger getTracer() {
        return this.debugger;
    }

    public Stylesheet getStylesheet() {
        return this.stylesheet;
    }

    // ---- scopes of variables

    public Scope getCurrentScope() {
        return this.currentScope;
    }

    public void pushScope() {
        this.currentScope = new Scope(this.currentScope);
    }

    public Scope popScope() {
        Scope scope = this.currentScope;
        this.currentScope = scope.parent;
        return scope;
    }

    /** A template's name for {@link #pushScope}: its parameters and body get a scope of their own. */
    public void advance() {
        pushScope();
    }

    /** A template's name for {@link #popScope}, once its parameters and body are compiled. */
    public Scope getImportScope() {
        return popScope();
    }

    /** Gives the variable a slot in the current scope's frame. */
    public int allocateSlot(VariableExpression variable) {
        if (this.currentScope == null) {
            pushScope();
        }
        return this.currentScope.allocate(variable);
    }

    // ---- attributes of the current stylesheet element

    /** The value of the attribute without namespace, null where the element has none. */
    public String getAttribute(String localName) {
        XPathNavigator nav = this.navigator.deepClone();
        if (nav.moveToFirstAttribute()) {
            do {
                if (localName.equals(nav.getLocalName()) && nav.getNamespaceURI().length() == 0) {
                    return nav.getValue();
                }
            } while (nav.moveToNextAttribute());
        }
        return null;
    }

    public String resolve(String localName) {
        return getAttribute(localName);
    }

    /** Fails where the element has an attribute without namespace that is not one of those given. */
    public void checkAttributes(String... allowed) {
        XPathNavigator nav = this.navigator.deepClone();
        if (!nav.moveToFirstAttribute()) {
            return;
        }
        do {
            if (nav.getNamespaceURI().length() != 0) {
                continue;
            }
            boolean known = false;
            for (int i = 0; i < allowed.length; i++) {
                if (nav.getLocalName().equals(allowed[i])) {
                    known = true;
                    break;
                }
            }
            if (!known) {
                throw new PdfXmlException("The attribute " + nav.getLocalName() + " is not allowed on this element.", null, this.navigator);
            }
        } while (nav.moveToNextAttribute());
    }

    public void validateAttributes(String... allowed) {
        checkAttributes(allowed);
    }

    public void checkAttribute(String first, String second) {
        checkAttributes(first, second);
    }

    public void declareName(String first, String second) {
        checkAttributes(first, second);
    }

    /** Fails where the element lacks the attribute. */
    public void requireAttribute(String localName) {
        if (getAttribute(localName) == null) {
            throw new PdfXmlException("The attribute " + localName + " is required on this element.", null, this.navigator);
        }
    }

    public void checkRequired(String localName) {
        requireAttribute(localName);
    }

    public void declareOption(String localName) {
        requireAttribute(localName);
    }

    /** "yes" or "no"; the default where the attribute is missing. */
    public boolean getBooleanAttribute(String localName, boolean defaultValue) {
        String value = getAttribute(localName);
        if (value == null) {
            return defaultValue;
        }
        if ("yes".equals(value)) {
            return true;
        }
        if ("no".equals(value)) {
            return false;
        }
        throw new PdfXmlException("The attribute " + localName + " must be yes or no.", null, this.navigator);
    }

    /** The qualified name that the attribute gives, its prefix resolved here; empty where it is missing. */
    public QName getQName(String localName) {
        String value = getAttribute(localName);
        return value == null ? QName.EMPTY : toQName(value.trim());
    }

    public QName parseQNameAttribute(String localName) {
        return getQName(localName);
    }

    /** The white-space separated qualified names that the attribute gives; null where it is missing. */
    public QName[] parseQNameList(String localName) {
        String[] names = splitNames(getAttribute(localName));
        if (names == null) {
            return null;
        }
        QName[] result = new QName[names.length];
        for (int i = 0; i < names.length; i++) {
            result[i] = toQName(names[i]);
        }
        return result;
    }

    public QualifiedName[] parseQualifiedNames(String localName) {
        QName[] names = parseQNameList(localName);
        if (names == null) {
            return null;
        }
        QualifiedName[] result = new QualifiedName[names.length];
        for (int i = 0; i < names.length; i++) {
            result[i] = new QualifiedName(names[i].getLocalPart(), names[i].getNamespaceUri());
        }
        return result;
    }

    private static String[] splitNames(String value) {
        if (value == null) {
            return null;
        }
        String trimmed = value.trim();
        return trimmed.length() == 0 ? new String[0] : trimmed.split("\\s+");
    }

    private QName toQName(String name) {
        int colon = name.indexOf(':');
        if (colon < 0) {
            return new QName(name, StringUtils2.EMPTY);
        }
        String prefix = name.substring(0, colon);
        String namespaceUri = lookupNamespace(this.navigator, prefix);
        if (namespaceUri == null) {
            throw new PdfXmlException("The prefix " + prefix + " is not bound to a namespace.", null, this.navigator);
        }
        return new QName(name.substring(colon + 1), namespaceUri);
    }

    /** The namespace that the prefix is bound to at the current element, null where it is bound to none. */
    private static String lookupNamespace(XPathNavigator element, String prefix) {
        XPathNavigator nav = element.deepClone();
        if (nav.moveToFirstNamespace(0)) {
            do {
                if (prefix.equals(nav.getLocalName())) {
                    return nav.getValue();
                }
            } while (nav.moveToNextNamespace(0));
        }
        return null;
    }

    /** The namespaces in scope at the current element, by prefix. */
    public Hashtable getNamespaceScope() {
        return collectNamespaces(0);
    }

    /** The namespaces the current element itself declares, by prefix, but for the XSLT namespace. */
    public Hashtable readAttributes() {
        return collectNamespaces(2);
    }

    private Hashtable collectNamespaces(int scope) {
        Hashtable namespaces = new Hashtable();
        XPathNavigator nav = this.navigator.deepClone();
        if (nav.moveToFirstNamespace(scope)) {
            do {
                if (!XSLT_NAMESPACE.equals(nav.getValue())) {
                    namespaces.set_Item(nav.getLocalName(), nav.getValue());
                }
            } while (nav.moveToNextNamespace(scope));
        }
        return namespaces;
    }

    /**
     * Whether the namespace is named an extension namespace at the current element or one
     * around it: by extension-element-prefixes on an XSLT element, or by the XSLT-namespaced
     * attribute of that name on another.
     */
    public boolean isExtensionNamespace(String namespaceUri) {
        XPathNavigator element = this.navigator.deepClone();
        do {
            if (element.getNodeType() != 1) {
                continue;
            }
            boolean xsltElement = XSLT_NAMESPACE.equals(element.getNamespaceURI());
            XPathNavigator attribute = element.deepClone();
            if (attribute.moveToFirstAttribute()) {
                do {
                    if (EXTENSION_PREFIXES.equals(attribute.getLocalName())
                            && attribute.getNamespaceURI().equals(xsltElement ? "" : XSLT_NAMESPACE)) {
                        String[] prefixes = splitNames(attribute.getValue());
                        for (int i = 0; i < prefixes.length; i++) {
                            String prefix = "#default".equals(prefixes[i]) ? "" : prefixes[i];
                            if (namespaceUri.equals(lookupNamespace(element, prefix))) {
                                return true;
                            }
                        }
                    }
                } while (attribute.moveToNextAttribute());
            }
        } while (element.moveToParent());
        return false;
    }

    // ---- expressions, patterns and content

    /** Reads an XPath expression, against this compilation's functions. */
    public XPathExpr compileExpression(String expression) {
        try {
            return new TableParser(this).parseString(expression);
        } catch (RuntimeException e) {
            throw new PdfXmlException("The expression " + expression + " cannot be read.", e, this.navigator);
        }
    }

    public XPathExpr compile(String expression) {
        return compileExpression(expression);
    }

    /** Reads a match pattern; null where there is none. */
    public Pattern2 parsePattern(String pattern, XPathNavigator location) {
        if (pattern == null || pattern.length() == 0) {
            return null;
        }
        try {
            return Pattern2.compile(new TableParser(this).parseString(pattern), this);
        } catch (RuntimeException e) {
            throw new PdfXmlException("The pattern " + pattern + " cannot be read.", e, location);
        }
    }

    /** The attribute as an attribute value template; null where it is missing. */
    public MessagePattern parseAttributeTemplate(String localName) {
        String value = getAttribute(localName);
        return value == null ? null : new MessagePattern(value, this);
    }

    public MessagePattern compileAttribute(String localName) {
        return parseAttributeTemplate(localName);
    }

    /**
     * Compiles the nodes from the current one to the last sibling as the content of a node of
     * the given type (XPathNodeType): under an attribute, comment or processing instruction no
     * instruction may make elements or attributes.
     */
    public Body compileExpression(int parentType) {
        return new XsltNodeSequence(this, parentType, false);
    }

    public Body compileValue(int parentType) {
        return compileExpression(parentType);
    }

    public Body compileChildren(int parentType) {
        return compileExpression(parentType);
    }

    /** Compiles the nodes from the current one to the last sibling as template content. */
    public Body compileBody() {
        return compileExpression(ALL_NODE_TYPES);
    }

    public Body compileContent() {
        return compileBody();
    }

    public Body parseContent() {
        return compileBody();
    }

    // ---- EvaluationContext

    /** Variables are bound when the expression runs, by the transformation's context. */
    @Override
    public XPathExpr lookupVariable(String name) {
        return null;
    }

    /** The functions XSLT adds to XPath that are read here: document(). Others are bound when they run. */
    @Override
    public XPathExpr lookupFunction(QName name, ExpressionNode args) {
        if (name.getNamespaceUri() != null && name.getNamespaceUri().length() != 0) {
            return null;
        }
        if ("document".equals(name.getLocalPart())) {
            return new PairedXPathQuery(args, this);
        }
        return null;
    }
}
