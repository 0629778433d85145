package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;
import com.spire.ms.System.Collections.Hashtable;
import com.spire.ms.System.Xml.XPathNavigator;

/**
 * A stylesheet, under the two roles its callers give it. As a compiled XSLT stylesheet it holds
 * the sheets it imports (the last one imported wins), the index of its templates, the URI it was
 * read from, its named attribute sets and its global variables. As a style sheet read by a
 * {@link StyleParser} it holds the root node the nested rules are read into, the entries read
 * after them, and whether the sheet was marked ready.
 */
public class Stylesheet {
    private final ArrayList imports = new ArrayList();
    private final ResourceIndex resourceIndex = new ResourceIndex(this);
    private final Hashtable attributeSets = new Hashtable();
    private final Hashtable variables = new Hashtable();
    private String sourceUri;
    private final Hashtable keys = new Hashtable();
    private final Hashtable spaceRules = new Hashtable();
    private final SpaceMatcher spaceMatcher = new SpaceMatcher();

    private final PdfNode rootNode = new PdfNode();
    private final ArrayList entries = new ArrayList();
    private boolean ready;

    /** The stylesheets this one imports, in import order. */
    public ArrayList getImports() {
        return this.imports;
    }

    /** The templates of this stylesheet, by name and by mode. */
    public ResourceIndex getResourceIndex() {
        return this.resourceIndex;
    }

    public String getSourceUri() {
        return this.sourceUri;
    }

    /** The named attribute set, looked up here, then in the imported sheets, the last one first. */
    public NamedEvaluable resolveNamed(QualifiedName name) {
        NamedEvaluable set = (NamedEvaluable) this.attributeSets.get_Item(name);
        for (int i = this.imports.size() - 1; set == null && i >= 0; --i) {
            set = ((Stylesheet) this.imports.get_Item(i)).resolveNamed(name);
        }
        return set;
    }

    /** The global variable or parameter of the given name, looked up as the attribute sets are. */
    public ResolvedName resolveNamespaceOf(QualifiedName name) {
        ResolvedName variable = (ResolvedName) this.variables.get_Item(name);
        for (int i = this.imports.size() - 1; variable == null && i >= 0; --i) {
            variable = ((Stylesheet) this.imports.get_Item(i)).resolveNamespaceOf(name);
        }
        return variable;
    }

    /** The node the nested rules of the sheet are read into. */
    public PdfNode getRootNode() {
        return this.rootNode;
    }

    public void setReady(boolean ready) {
        this.ready = ready;
    }

    /** Adds an entry read after the nested rules. */
    public void addEntry(Object entry) {
        this.entries.add(entry);
    }

    /**
     * The definitions of the key of the given name (xsl:key), each a NodeEvaluator.KeyDefinition:
     * those of the imported sheets, in import order, then this sheet's (keys of one name add up).
     */
    public ArrayList compile(QualifiedName name) {
        ArrayList definitions = new ArrayList();
        for (int i = 0; i < this.imports.size(); i++) {
            definitions.addAll(((Stylesheet) this.imports.get_Item(i)).compile(name));
        }
        ArrayList own = (ArrayList) this.keys.get_Item(name);
        if (own != null) {
            definitions.addAll(own);
        }
        return definitions;
    }

    /** The rules that tell whether the white space of a node is kept (xsl:strip-space, xsl:preserve-space). */
    public SpaceMatcher getMatcher() {
        return this.spaceMatcher;
    }

    /**
     * Whether white-space text is kept: it is, unless the element it stands in (or the element
     * itself) has its name, its namespace ("prefix:*") or any name ("*") under xsl:strip-space,
     * the most specific rule deciding; this sheet's rules come before the imported sheets'.
     */
    public final class SpaceMatcher {
        public boolean matches(XPathNavigator navigator) {
            XPathNavigator element = navigator.deepClone();
            if (element.getNodeType() != 1 && !element.moveToParent()) {
                return true;
            }
            Boolean strip = lookupSpaceRule(element.getLocalName(), element.getNamespaceURI());
            return strip == null || !strip.booleanValue();
        }
    }

    private Boolean lookupSpaceRule(String localName, String namespaceUri) {
        Object rule = this.spaceRules.get_Item(new QualifiedName(localName, namespaceUri));
        if (rule == null) {
            rule = this.spaceRules.get_Item(new QualifiedName("*", namespaceUri));
        }
        if (rule == null) {
            rule = this.spaceRules.get_Item(new QualifiedName("*", ""));
        }
        for (int i = this.imports.size() - 1; rule == null && i >= 0; --i) {
            rule = ((Stylesheet) this.imports.get_Item(i)).lookupSpaceRule(localName, namespaceUri);
        }
        return (Boolean) rule;
    }
}
