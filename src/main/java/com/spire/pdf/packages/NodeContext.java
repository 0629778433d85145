package com.spire.pdf.packages;

/**
 * The model of a document type definition: the document type's name, public and system
 * identifiers and internal subset, the document it was read from, and the automata that
 * check an element's content against its content model. Each automaton stands for what may still
 * follow; four of them are shared: the one that accepts nothing more (the failed state, top), the
 * one at the end of a content model (empty), the one that takes anything (ANY) and the one that
 * takes no element at all. Content models combine them by choice (join) and sequence (meet).
 */
public class NodeContext {
    private final String name;
    private final String publicId;
    private final String systemId;
    private final String internalSubset;
    private final String sourceUri;
    private final LatticeType invalid;
    private final LatticeType empty;
    private final LatticeType any;
    private java.util.Map<String, EntityDeclaration> entities;
    private java.util.Map<String, java.util.List<String>> elements;

    public NodeContext(String name, String publicId, String systemId, String internalSubset, String sourceUri) {
        this.name = name;
        this.publicId = publicId;
        this.systemId = systemId;
        this.internalSubset = internalSubset;
        this.sourceUri = sourceUri;
        this.invalid = new SelfReturningBuilder(this);
        this.empty = new Empty(this);
        this.any = new Any(this);
    }

    /** The name of the document type (the root element's). */
    public String getValue() {
        return name;
    }

    /** The public identifier of the external subset. */
    public String getAlias() {
        return publicId;
    }

    /** The system identifier of the external subset. */
    public String getToolTip() {
        return systemId;
    }

    /** The internal subset, as the document type declaration gives it. */
    public String getExportValue() {
        return internalSubset;
    }

    /** The location of the definition, the base of the locations its declarations give. */
    public String getSourceUri() {
        return sourceUri;
    }

    /** The failed state: nothing more is accepted. */
    public LatticeType topElement() {
        return invalid;
    }

    /** The end of a content model: no further element, and the element may end. */
    public LatticeType bottomElement() {
        return empty;
    }

    /** The content model ANY: every element, and the element may end. */
    public LatticeType nullElement() {
        return any;
    }

    /** The state after an element that a content model names has been matched. */
    public LatticeType top() {
        return empty;
    }

    /** The state after an element that a content model does not take. */
    public LatticeType bottom() {
        return invalid;
    }

    /**
     * The general entities that the internal subset declares with a literal value, by name; the
     * first declaration of a name binds it (XML 1.0, 4.2). Parameter entities and external
     * entities are not among them.
     */
    public java.util.Map<String, EntityDeclaration> getEntities() {
        readSubset();
        return entities;
    }

    /**
     * A reader over the replacement text of the general entity of the given name, read as element
     * content (fragment type 1) in the given context; null where the definition declares no such
     * entity.
     */
    public SourceReader createReader(String name, NavigatorContext context) {
        EntityDeclaration entity = getEntities().get(name);
        if (entity == null) {
            return null;
        }
        return new SourceReader(entity.getValue(), 1, context);
    }

    /** The table of the elements the internal subset declares (the definition itself). */
    public NodeContext getElementTable() {
        return this;
    }

    /**
     * The element of the given name that the internal subset declares (by an element or an
     * attribute-list declaration) with the attributes its attribute lists declare, or null.
     */
    public ElementDefinition findElement(String name) {
        readSubset();
        java.util.List<String> attributes = elements.get(name);
        if (attributes == null) {
            return null;
        }
        AttributeDefinition[] definitions = new AttributeDefinition[attributes.size()];
        for (int i = 0; i < definitions.length; i++) {
            definitions[i] = new AttributeDefinition(attributes.get(i));
        }
        return new ElementDefinition(name, definitions);
    }

    private void readSubset() {
        if (entities == null) {
            entities = new java.util.HashMap<String, EntityDeclaration>();
            elements = new java.util.HashMap<String, java.util.List<String>>();
            if (internalSubset != null) {
                readEntities(internalSubset, entities, elements);
            }
        }
    }

    private static void readEntities(String subset, java.util.Map<String, EntityDeclaration> result,
            java.util.Map<String, java.util.List<String>> elements) {
        int pos = 0;
        int length = subset.length();
        while (pos < length) {
            if (subset.startsWith("<!--", pos)) {
                int end = subset.indexOf("-->", pos + 4);
                pos = end < 0 ? length : end + 3;
            } else if (subset.startsWith("<?", pos)) {
                int end = subset.indexOf("?>", pos + 2);
                pos = end < 0 ? length : end + 2;
            } else if (subset.startsWith("<!ENTITY", pos)) {
                pos = readEntity(subset, pos + 8, result);
            } else if (subset.startsWith("<!ELEMENT", pos)) {
                int start = skipSpace(subset, pos + 9);
                int end = readName(subset, start);
                elementAttributes(elements, subset.substring(start, end));
                pos = skipDeclaration(subset, end);
            } else if (subset.startsWith("<!ATTLIST", pos)) {
                pos = readAttributeList(subset, pos + 9, elements);
            } else if (subset.startsWith("<!", pos)) {
                pos = skipDeclaration(subset, pos + 2);
            } else {
                pos++;
            }
        }
    }

    private static java.util.List<String> elementAttributes(java.util.Map<String, java.util.List<String>> elements, String name) {
        java.util.List<String> attributes = elements.get(name);
        if (attributes == null) {
            attributes = new java.util.ArrayList<String>();
            elements.put(name, attributes);
        }
        return attributes;
    }

    // The end of the name (or other token) that starts at the position.
    private static int readName(String subset, int pos) {
        while (pos < subset.length() && !Character.isWhitespace(subset.charAt(pos))
                && "()>\"'".indexOf(subset.charAt(pos)) < 0) {
            pos++;
        }
        return pos;
    }

    // Reads an attribute-list declaration after its keyword: the element, then for each attribute
    // its name, its type (a word, or a parenthesised list, after NOTATION too) and its default
    // (#REQUIRED, #IMPLIED, #FIXED and a literal, or a literal). The position after its '>'.
    private static int readAttributeList(String subset, int pos, java.util.Map<String, java.util.List<String>> elements) {
        pos = skipSpace(subset, pos);
        int end = readName(subset, pos);
        java.util.List<String> attributes = elementAttributes(elements, subset.substring(pos, end));
        pos = skipSpace(subset, end);
        while (pos < subset.length() && subset.charAt(pos) != '>') {
            end = readName(subset, pos);
            if (end == pos) {
                return skipDeclaration(subset, pos);
            }
            String name = subset.substring(pos, end);
            if (!attributes.contains(name)) {
                attributes.add(name);
            }
            pos = skipSpace(subset, end);
            if (subset.startsWith("NOTATION", pos)) {
                pos = skipSpace(subset, pos + 8);
            }
            if (pos < subset.length() && subset.charAt(pos) == '(') {
                int close = subset.indexOf(')', pos);
                pos = close < 0 ? subset.length() : close + 1;
            } else {
                pos = readName(subset, pos);
            }
            pos = skipSpace(subset, pos);
            if (subset.startsWith("#FIXED", pos)) {
                pos = skipSpace(subset, pos + 6);
            } else if (pos < subset.length() && subset.charAt(pos) == '#') {
                pos = readName(subset, pos);
            }
            if (pos < subset.length() && (subset.charAt(pos) == '"' || subset.charAt(pos) == '\'')) {
                int close = subset.indexOf(subset.charAt(pos), pos + 1);
                pos = close < 0 ? subset.length() : close + 1;
            }
            pos = skipSpace(subset, pos);
        }
        return pos < subset.length() ? pos + 1 : pos;
    }

    // Reads one entity declaration after its keyword; the position after its closing '>'.
    private static int readEntity(String subset, int pos, java.util.Map<String, EntityDeclaration> result) {
        pos = skipSpace(subset, pos);
        boolean parameter = pos < subset.length() && subset.charAt(pos) == '%';
        if (parameter) {
            pos = skipSpace(subset, pos + 1);
        }
        int nameStart = pos;
        while (pos < subset.length() && !Character.isWhitespace(subset.charAt(pos)) && subset.charAt(pos) != '>') {
            pos++;
        }
        String name = subset.substring(nameStart, pos);
        pos = skipSpace(subset, pos);
        if (pos < subset.length() && (subset.charAt(pos) == '"' || subset.charAt(pos) == '\'')) {
            char quote = subset.charAt(pos);
            int end = subset.indexOf(quote, pos + 1);
            if (end < 0) {
                return subset.length();
            }
            if (!parameter && name.length() > 0 && !result.containsKey(name)) {
                result.put(name, new EntityDeclaration(name, expandCharacterReferences(subset.substring(pos + 1, end))));
            }
            pos = end + 1;
        }
        return skipDeclaration(subset, pos);
    }

    // The position after the '>' that closes the declaration, quoted text skipped.
    private static int skipDeclaration(String subset, int pos) {
        while (pos < subset.length()) {
            char c = subset.charAt(pos);
            if (c == '"' || c == '\'') {
                int end = subset.indexOf(c, pos + 1);
                pos = end < 0 ? subset.length() : end + 1;
            } else if (c == '>') {
                return pos + 1;
            } else {
                pos++;
            }
        }
        return pos;
    }

    private static int skipSpace(String subset, int pos) {
        while (pos < subset.length() && Character.isWhitespace(subset.charAt(pos))) {
            pos++;
        }
        return pos;
    }

    private static String expandCharacterReferences(String literal) {
        StringBuilder text = new StringBuilder(literal.length());
        int pos = 0;
        while (pos < literal.length()) {
            int end = literal.indexOf(';', pos);
            if (literal.startsWith("&#", pos) && end > pos + 2) {
                String digits = literal.substring(pos + 2, end);
                try {
                    int code = digits.charAt(0) == 'x' ? Integer.parseInt(digits.substring(1), 16) : Integer.parseInt(digits);
                    text.appendCodePoint(code);
                    pos = end + 1;
                    continue;
                } catch (RuntimeException e) {
                    // not a character reference: kept as it stands
                }
            }
            text.append(literal.charAt(pos));
            pos++;
        }
        return text.toString();
    }

    /** How automata combine: by choice and by sequence. */
    public NodeContext operations() {
        return this;
    }

    /** Either of the two content models. */
    public LatticeType join(LatticeType left, LatticeType right) {
        return new Choice(this, left, right);
    }

    /** The first content model, then the second. */
    public LatticeType meet(LatticeType left, LatticeType right) {
        return new Sequence(this, left, right);
    }

    private static final class Empty extends LatticeType {
        Empty(NodeContext context) {
            super(context);
        }

        @Override
        public LatticeType withName(String symbol) {
            return getContext().topElement();
        }

        @Override
        public LatticeType getTop() {
            return this;
        }

        @Override
        public boolean isNullable() {
            return true;
        }
    }

    private static final class Any extends LatticeType {
        Any(NodeContext context) {
            super(context);
        }

        @Override
        public LatticeType withName(String symbol) {
            return this;
        }

        @Override
        public LatticeType getTop() {
            return this;
        }

        @Override
        public boolean isNullable() {
            return true;
        }
    }

    private static final class Choice extends LatticeType {
        private final LatticeType left;
        private final LatticeType right;

        Choice(NodeContext context, LatticeType left, LatticeType right) {
            super(context);
            this.left = left;
            this.right = right;
        }

        @Override
        public LatticeType withName(String symbol) {
            return left.withName(symbol).union(right.withName(symbol));
        }

        @Override
        public LatticeType getTop() {
            return left.getTop().union(right.getTop());
        }

        @Override
        public boolean isNullable() {
            return left.isNullable() || right.isNullable();
        }
    }

    private static final class Sequence extends LatticeType {
        private final LatticeType left;
        private final LatticeType right;

        Sequence(NodeContext context, LatticeType left, LatticeType right) {
            super(context);
            this.left = left;
            this.right = right;
        }

        @Override
        public LatticeType withName(String symbol) {
            LatticeType afterLeft = left.withName(symbol);
            LatticeType afterRight = right.withName(symbol);
            if (afterLeft == getContext().topElement()) {
                return left.isNullable() ? afterRight : afterLeft;
            }
            LatticeType leftGoesOn = afterLeft.intersect(right);
            return left.isNullable() ? afterRight.union(leftGoesOn) : leftGoesOn;
        }

        @Override
        public LatticeType getTop() {
            return left.isNullable() ? right.getTop() : getContext().topElement();
        }

        @Override
        public boolean isNullable() {
            return left.isNullable() && right.isNullable();
        }
    }
}
