/*
 * Pulls XML nodes out of text that load() reads whole into a char array, with line ends folded and
 * a leading byte order mark dropped, then scans from pos while advance() keeps line and column.
 * Each read() fills one reused token (nodeToken) and a reusable list of attribute tokens whose
 * expanded values share the ValueBuffer; every accessor answers from whichever token current()
 * picks: a split attribute-value part, an attribute, or the node itself. A start tag pushes an
 * OpenElement and a namespace scope, and the pop is deferred through popPending to the next
 * read(), so an end tag or empty element can still report its names and namespace. Character and
 * binary reads keep pending data between calls, dropped by the next read(), and a resolved entity
 * is replayed over the next reads through entityStep.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericDictionary;

import java.util.ArrayList;

/**
 * Reads XML text forward, one node at a time, as a whole document, as element content (a
 * fragment that may hold several elements) or as an attribute value (text and entity references
 * only); the fragment kind is numbered as {@link XmlNodeType} (1 element, 2 attribute, 9 document).
 * Line ends are read as XML 1.0 (2.11) has them; character references and the five predefined
 * entities are expanded; a general entity is reported as an entity reference node, or replaced by
 * its declared text where entities are resolved. Element and attribute names are kept in the name
 * table and bound to the namespaces their prefixes name; the document type declaration becomes the
 * parser context's document type definition. The wrapping reader ({@link XfaStreamSource}) reads
 * an entity's replacement through a reader of its own.
 */
public class SourceReader extends BaseNodeNavigator implements LocatableNavigator, Context2, NodeNavigatorApi {
    /**
     * The namespace reserved for namespace declarations; startReadTag gives it as the namespace
     * URI of every xmlns and xmlns:prefix attribute.
     */
    private static final String XMLNS_NAMESPACE = "http://www.w3.org/2000/xmlns/";

    /** The characters a node's value is read into; attribute values stand in it one after another. */
    public static final class ValueBuffer {
        /**
         * Attribute values are appended here one after another by readAttributes, and each
         * attribute token records its startIndex and endIndex in this text.
         */
        private final StringBuilder text = new StringBuilder();

        public String getText(int start, int length) {
            return text.substring(start, start + length);
        }

        public int length() {
            return text.length();
        }

        void append(char c) {
            text.append(c);
        }

        void append(String s) {
            text.append(s);
        }

        /**
         * Called at the start of every node, so the previous node's value and its attribute values
         * are gone after the next read.
         */
        void clear() {
            text.setLength(0);
        }

        @Override
        public String toString() {
            return text.toString();
        }
    }

    // An element that has been started and not yet ended, with the language and space handling it sets.
    private static final class OpenElement {
        /**
         * The qualified name as written; readEndTag compares the end tag's name with it, and
         * readNode names it when a document ends with it still open.
         */
        String name;
        String prefix;
        String localName;
        String namespaceUri;
        /**
         * Taken from the parent element, or from the context's title at the top level, unless the
         * element's own xml:lang replaces it.
         */
        String lang;
        /**
         * 1 for default and 2 for preserve, as xml:space sets them; inherited like lang, with the
         * context's level at the top. A value of 2 makes white-space-only text report type 14
         * rather than 13.
         */
        int space;
    }

    /**
     * Read whole by load(); set to null by close() and detachBase(), which is what hasBaseReader
     * reports.
     */
    private ByteReader2 input;
    private final String sourceUri;
    /**
     * Only 1 (element) and 2 (attribute) are kept; the constructor turns any other value into 9, a
     * document.
     */
    private final int fragmentType;
    private ParseContext2 nameTable;
    private UriResolver2 resolver;
    private final NavigatorContext context;
    private XmlNamespaceContext namespaces;

    private char[] data;
    /**
     * The number of characters kept after line ends were folded, which can be fewer than
     * data.length; every scan stops here rather than at the array's end.
     */
    private int length;
    private int pos;
    /**
     * Line and column start at 1 and count from the start of this text; the offsets below are
     * added only when getLineNumber and getLinePosition report them.
     */
    private int line = 1;
    private int column = 1;
    private int lineOffset;
    private int columnOffset;
    /**
     * Where the current node began, captured in readNode before any of its characters are
     * consumed.
     */
    private int nodeLine;
    private int nodeColumn;

    /** 0 initial, 1 interactive, 3 end of file, 4 closed. */
    private int readState;
    private final ValueBuffer valueBuffer = new ValueBuffer();
    /**
     * The single token reused for every node; readNode resets it, so what it holds lasts only
     * until the next read.
     */
    private final TokenReader4 nodeToken;
    /**
     * Grows as needed and is reused across nodes; entries at or past attributeCount are leftovers
     * from earlier nodes.
     */
    private final ArrayList<TokenReader4> attributes = new ArrayList<TokenReader4>();
    /**
     * Parallel to attributes: each attribute's value as written, before references were expanded,
     * which readAttributeValue splits again. For the PUBLIC and SYSTEM pseudo-attributes it holds
     * the identifier as given.
     */
    private final ArrayList<String> rawValues = new ArrayList<String>();
    private int attributeCount;
    /**
     * -1 while standing on the node itself; otherwise the attribute that current() answers from.
     */
    private int attributeIndex = -1;
    /**
     * Non-null while stepping through an attribute's value with readAttributeValue; it takes
     * precedence over attributeIndex in current().
     */
    private ArrayList<TokenReader4> valueTokens;
    private int valueTokenIndex;
    /**
     * The stack of started elements; its size plus baseDepth is the depth of the next node.
     */
    private final ArrayList<OpenElement> open = new ArrayList<OpenElement>();
    /**
     * Set by an end tag or a self-closing start tag so the next read() pops the element and its
     * namespace scope.
     */
    private boolean popPending;
    private int baseDepth;
    private boolean standalone;

    // an entity reference being resolved: 1 its text comes next, 2 its end
    private int entityStep;
    private String entityText;
    private String entityName;
    /**
     * The depth of the entity reference node; its text is reported one level deeper and its end at
     * this same depth.
     */
    private int entityDepth;

    /**
     * The inner markup readChars hands out in pieces, and how much of it has been handed out
     * already.
     */
    private String charsPending;
    private int charsOffset;
    /**
     * The decoded bytes the binary reads hand out in pieces, and how many have been handed out
     * already.
     */
    private byte[] binaryPending;
    private int binaryOffset;

    private boolean skipComments;
    private boolean ignoreWhitespace;
    private boolean normalize;
    /**
     * On by default, so a mismatched end tag or an element left open in a document throws unless
     * setValidate(false) is called.
     */
    private boolean validate = true;
    private boolean resolveEntities;
    /**
     * Checked once in load() against the text's length before line ends are folded; 0 or a
     * negative value disables the check.
     */
    private int lineLimit;

    /**
     * Reads a whole document with no base URI; the name table goes into a new context through the
     * three-argument form below.
     */
    public SourceReader(ByteReader2 input, ParseContext2 nameTable) {
        this(StringUtils2.EMPTY, input, nameTable);
    }

    /**
     * Both the base URI and the parser context come from the given context; a null context gives
     * an empty base URI and a context built by the main constructor.
     */
    public SourceReader(InputSource source, int fragmentType, NavigatorContext context) {
        this(context != null ? context.getText() : StringUtils2.EMPTY, new InputSourceReader(source), fragmentType, context);
    }

    public SourceReader(String fragment, int fragmentType, NavigatorContext context) {
        this(context != null ? context.getText() : StringUtils2.EMPTY, new StringCharReader(fragment), fragmentType, context);
    }

    /** Reads the document at the location (a file path or a URL). */
    public SourceReader(String location, ParseContext2 nameTable) {
        // openLocation runs before the reader exists, so a missing file or an unreachable URL
        // fails here with UncheckedIOException.
        this(location, openLocation(location), nameTable);
    }

    public SourceReader(String location, ByteReader2 input, int fragmentType) {
        this(location, input, fragmentType, null);
    }

    public SourceReader(String location, ByteReader2 input, ParseContext2 nameTable) {
        // A null name table is replaced by a new one, and the fragment type is always a document
        // here.
        this(location, input, XmlNodeType.Document, new NavigatorContext(nameTable != null ? nameTable : new ParseContext2(), null, null, 0));
    }

    /** Reads the document at the location; the flag only tells this form from the others. */
    public SourceReader(boolean byLocation, UriResolver2 resolver, String location, int fragmentType, NavigatorContext context) {
        // The resolver is set after delegation, because the delegated constructor leaves it null.
        this(location, openLocation(location), fragmentType, context);
        this.resolver = resolver;
    }

    public SourceReader(String location, ByteReader2 input, int fragmentType, NavigatorContext context) {
        // sourceUri is never null, so getBaseUri can test its length.
        this.sourceUri = location == null ? StringUtils2.EMPTY : location;
        this.input = input;
        // For example 2 stays 2 and 1 stays 1, while 0 or 3 becomes a document.
        this.fragmentType = fragmentType == XmlNodeType.Element || fragmentType == 2 ? fragmentType : XmlNodeType.Document;
        // The context supplies the name table and the namespace scopes where it has them;
        // otherwise both are created, and a context is built over them, so context is never null
        // afterwards.
        ParseContext2 table = context != null ? context.getOwner() : null;
        this.nameTable = table != null ? table : new ParseContext2();
        XmlNamespaceContext page = context != null ? context.getPage() : null;
        this.namespaces = page != null ? page : new XmlNamespaceContext(this.nameTable);
        this.context = context != null ? context : new NavigatorContext(this.nameTable, this.namespaces, null, 0);
        this.nodeToken = new TokenReader4(this);
    }

    private static ByteReader2 openLocation(String location) {
        try {
            java.io.InputStream stream = location.indexOf(":/") > 1
                    ? new java.net.URL(location).openStream()
                    : new java.io.FileInputStream(location);
            return new InputSourceReader(InputSource.fromStream(stream));
        } catch (java.io.IOException e) {
            // Wrapped unchecked because the constructors call this while delegating and declare no
            // checked exceptions.
            throw new java.io.UncheckedIOException(e);
        }
    }

    /** The buffer the reader's values stand in. */
    public static ValueBuffer getBuffer(SourceReader reader) {
        return reader.valueBuffer;
    }

    /** The value of the text-like node the reader has just read. */
    public static String getCurrentText(SourceReader reader) {
        // Holds the value only for the node just read, since readNode clears the buffer at the
        // next one.
        return reader.valueBuffer.toString();
    }

    /** The document type definition of the name, identifiers and internal subset. */
    public NodeContext parse(String name, String publicId, String systemId, String internalSubset) {
        // The definition carries this reader's base URI; readDocumentType stores it as the
        // context's parent, where declaredEntity later looks entities up.
        return new NodeContext(name, publicId, systemId, internalSubset, getBaseUri());
    }

    // ---- reading the text ----

    private void load() {
        // Runs once: read() and detachBase() call it, and later calls return here because data is
        // set. After closeAll, data is an empty array, so the input is never read again.
        if (data != null) {
            return;
        }
        String text = input == null ? StringUtils2.EMPTY : input.readAll();
        // The limit applies to the raw text, so a CR LF pair counts as two characters here.
        if (lineLimit > 0 && text.length() > lineLimit) {
            throw new MalformedError(this, sourceUri, "The document holds more than " + lineLimit + " characters.");
        }
        char[] chars = new char[text.length()];
        int n = 0;
        // Each CR LF pair and each lone CR become a single LF, as XML 1.0 section 2.11 requires:
        // "a\r\nb\rc", six characters, becomes "a\nb\nc", five.
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c == '\r') {
                if (i + 1 < text.length() && text.charAt(i + 1) == '\n') {
                    i++;
                }
                c = '\n';
            } else if (c == '\uFEFF' && n == 0) {
                continue;
            }
            chars[n++] = c;
        }
        data = chars;
        length = n;
    }

    /**
     * Every move through data goes through here so line and column stay right: a LF adds a line
     * and sets the column back to 1. A count that reaches past the end stops at length.
     */
    private void advance(int count) {
        for (int i = 0; i < count && pos < length; i++) {
            if (data[pos++] == '\n') {
                line++;
                column = 1;
            } else {
                column++;
            }
        }
    }

    /**
     * Compares in place without moving, and gives false when fewer characters than the string's
     * length remain.
     */
    private boolean startsWith(String s) {
        if (pos + s.length() > length) {
            return false;
        }
        for (int i = 0; i < s.length(); i++) {
            if (data[pos + i] != s.charAt(i)) {
                return false;
            }
        }
        return true;
    }

    private static boolean isWhitespace(char c) {
        return c == ' ' || c == '\t' || c == '\n' || c == '\r';
    }

    private void skipWhitespace() {
        while (pos < length && isWhitespace(data[pos])) {
            advance(1);
        }
    }

    private static boolean isNameChar(char c) {
        // The colon counts as a name character, so a prefixed name such as a:b is read whole and
        // split later by prefixOf and localOf.
        return Character.isLetterOrDigit(c) || c == '_' || c == ':' || c == '.' || c == '-' || c >= 0xB7;
    }

    private String readName() {
        int start = pos;
        while (pos < length && isNameChar(data[pos])) {
            advance(1);
        }
        // An empty name, such as "<" followed by a space, is an error rather than an empty string.
        if (pos == start) {
            throw error("A name was expected.");
        }
        return nameTable.addChars(data, start, pos - start);
    }

    private void expect(char c) {
        if (pos >= length || data[pos] != c) {
            throw error("'" + c + "' was expected.");
        }
        advance(1);
    }

    // The text up to the terminator; the reader moves past the terminator.
    private String readUntil(String terminator) {
        // For example at "x-->" with the terminator "-->" it returns "x" and leaves pos after the
        // '>'; reaching the end without the terminator throws.
        int start = pos;
        while (pos < length && !startsWith(terminator)) {
            advance(1);
        }
        if (pos >= length) {
            throw error("'" + terminator + "' was expected.");
        }
        String text = new String(data, start, pos - start);
        advance(terminator.length());
        return text;
    }

    private String readQuoted() {
        // The closing quote must match the opening one, so 'a"b' reads as the three characters
        // a"b.
        char quote = pos < length ? data[pos] : 0;
        if (quote != '"' && quote != '\'') {
            throw error("A quoted literal was expected.");
        }
        advance(1);
        return readUntil(String.valueOf(quote));
    }

    private MalformedError error(String message) {
        // The error is given the reader, so it can take the position of the node being read.
        return new MalformedError(this, sourceUri, message);
    }

    // The character or predefined entity a reference names, or null for a general entity.
    private static String predefined(String name) {
        if (name.startsWith("#")) {
            // A numeric reference gives its character: "#65" and "#x41" both give "A". Digits that
            // do not parse make parseInt throw NumberFormatException.
            int code = name.startsWith("#x") ? Integer.parseInt(name.substring(2), 16) : Integer.parseInt(name.substring(1));
            return new String(Character.toChars(code));
        }
        if ("lt".equals(name)) {
            return "<";
        }
        if ("gt".equals(name)) {
            return ">";
        }
        if ("amp".equals(name)) {
            return "&";
        }
        if ("quot".equals(name)) {
            return "\"";
        }
        if ("apos".equals(name)) {
            return "'";
        }
        // Any other name is a general entity, which the callers look up or report as a reference.
        return null;
    }

    // The name of the reference at the reader's place ('&' ... ';'), without moving.
    private String referenceName() {
        // Looks no further than 64 characters past '&' for the ';', so a name may be at most 63
        // characters long. For "&amp;" it returns "amp" without moving, and the callers then
        // advance name.length() + 2, that is 5.
        int end = pos + 1;
        while (end < length && data[end] != ';' && end - pos < 64) {
            end++;
        }
        if (end >= length || data[end] != ';') {
            throw error("A reference was not ended by ';'.");
        }
        return new String(data, pos + 1, end - pos - 1);
    }

    // The declared replacement text of a general entity, or null where none is declared.
    private String declaredEntity(String name) {
        // The document type is the context's parent, set by readDocumentType; without a DOCTYPE no
        // entity is declared and this gives null.
        NodeContext dtd = context.getParent();
        EntityDeclaration declaration = dtd != null ? dtd.getEntities().get(name) : null;
        return declaration != null ? declaration.getValue() : null;
    }

    // ---- the nodes ----

    @Override
    public boolean read() {
        // Pending character or binary content belongs to the previous node, so any read drops it.
        charsPending = null;
        binaryPending = null;
        // After the end or close, read() keeps returning false without touching the text.
        if (readState == 3 || readState == 4) {
            return false;
        }
        load();
        // Any read that gets this far leaves the reader on the node itself rather than on an
        // attribute or a part of its value.
        readState = 1;
        attributeIndex = -1;
        valueTokens = null;
        // The pop deferred from an end tag or empty element happens now, so that node could still
        // report its names while it was current; its namespace scope goes with it.
        if (popPending) {
            open.remove(open.size() - 1);
            namespaces.popScope();
            popPending = false;
        }
        // A resolved entity's text and end are reported before scanning the text goes on.
        if (entityStep > 0) {
            readEntityPart();
            return true;
        }
        while (true) {
            if (!readNode()) {
                // At the end, the token and attribute count are cleared, and the accessors give
                // their defaults because readState is no longer 1.
                readState = 3;
                nodeToken.reset();
                attributeCount = 0;
                return false;
            }
            int type = nodeToken.state;
            // Skipped nodes are read in full and dropped; the loop goes on until a kept node or
            // the end.
            if (skipComments && type == XmlNodeType.Comment) {
                continue;
            }
            // 13 and 14 are the white-space kinds readText gives, plain and preserved.
            if (ignoreWhitespace && (type == 13 || type == 14)) {
                continue;
            }
            return true;
        }
    }

    private void readEntityPart() {
        nodeToken.reset();
        valueBuffer.clear();
        attributeCount = 0;
        // The first call reports the entity's text as a text node one level below the reference;
        // the next reports the end of the entity (type 16) at the reference's depth. Empty text
        // goes straight to the end.
        if (entityStep == 1 && entityText.length() > 0) {
            nodeToken.state = XmlNodeType.Text;
            nodeToken.depth = entityDepth + 1;
            valueBuffer.append(entityText);
            entityStep = 2;
            return;
        }
        nodeToken.state = 16;
        nodeToken.rawName = nodeToken.localName = entityName;
        nodeToken.depth = entityDepth;
        entityStep = 0;
    }

    private boolean readNode() {
        nodeToken.reset();
        valueBuffer.clear();
        attributeCount = 0;
        nodeLine = line;
        nodeColumn = column;
        nodeToken.column = column;
        if (pos >= length) {
            // Only a document that validates must close every element; a fragment may end with
            // elements still open.
            if (validate && fragmentType == XmlNodeType.Document && open.size() > 0) {
                throw error("The element '" + open.get(open.size() - 1).name + "' is not closed.");
            }
            return false;
        }
        // Set before dispatch; readEndTag lowers it by one, so an end tag stands at its start
        // tag's depth.
        nodeToken.depth = baseDepth + open.size();
        // In an attribute fragment the rest of the text is one value, and '<' does not end it.
        if (fragmentType == 2) {
            readText(true);
        } else if (data[pos] != '<') {
            readText(false);
        } else if (startsWith("</")) {
            readEndTag();
        } else if (startsWith("<?")) {
            readProcessingInstruction();
        } else if (startsWith("<!--")) {
            advance(4);
            // Comment and CDATA text is kept as written; references in it are not expanded.
            valueBuffer.append(readUntil("-->"));
            nodeToken.state = XmlNodeType.Comment;
        } else if (startsWith("<![CDATA[")) {
            advance(9);
            valueBuffer.append(readUntil("]]>"));
            nodeToken.state = XmlNodeType.CData;
        } else if (startsWith("<!DOCTYPE")) {
            readDocumentType();
        } else {
            readStartTag();
        }
        return true;
    }

    private void readText(boolean attributeValue) {
        // Known references are expanded in place; an unknown one ends the text before it, or, if
        // nothing has been read yet, becomes an entity reference node (type 5) of its own. For
        // example "a&foo;b" with foo undeclared gives the text "a", then the reference foo, then
        // the text "b".
        boolean whitespace = true;
        while (pos < length) {
            char c = data[pos];
            if (c == '<' && !attributeValue) {
                break;
            }
            if (c == '&') {
                String name = referenceName();
                String text = predefined(name);
                // Declared entities replace a reference in content only where
                // setResolveEntities(true) was called.
                if (text == null && resolveEntities) {
                    text = declaredEntity(name);
                }
                if (text == null) {
                    if (valueBuffer.length() > 0) {
                        break;
                    }
                    advance(name.length() + 2);
                    nodeToken.state = 5;
                    nodeToken.rawName = nodeToken.localName = nameTable.add(name);
                    return;
                }
                valueBuffer.append(text);
                advance(name.length() + 2);
                // Expanded text never counts as white space, even where it holds only spaces.
                whitespace = false;
                continue;
            }
            if (!isWhitespace(c)) {
                whitespace = false;
            }
            valueBuffer.append(c);
            advance(1);
        }
        // White-space-only content reports 14 where xml:space is preserve (2) and 13 otherwise; in
        // an attribute fragment the value is always Text.
        nodeToken.state = whitespace && !attributeValue ? (getXmlSpace() == 2 ? 14 : 13) : XmlNodeType.Text;
    }

    private TokenReader4 attributeToken(int index) {
        // Grows attributes and rawValues together, so the two lists always have the same size.
        while (attributes.size() <= index) {
            attributes.add(new TokenReader4(this));
            rawValues.add(null);
        }
        TokenReader4 token = attributes.get(index);
        token.reset();
        token.state = 2;
        // Attributes stand one level below their element.
        token.depth = nodeToken.depth + 1;
        return token;
    }

    // Adds an attribute of the name and (already expanded) value.
    private TokenReader4 addAttribute(String name, String value) {
        // Used for the PUBLIC and SYSTEM identifiers of a DOCTYPE: the value is cached on the
        // token rather than placed in the value buffer.
        TokenReader4 token = attributeToken(attributeCount);
        rawValues.set(attributeCount, value);
        attributeCount++;
        token.rawName = token.localName = nameTable.add(name);
        token.setCachedValue(value);
        return token;
    }

    // Reads the attributes up to '/', '>' or '?'; their values are expanded into the value buffer.
    private void readAttributes() {
        // Stops at '/', '>' or '?' and leaves it for the caller. A name given twice is kept twice,
        // and getAttribute finds the first.
        while (true) {
            skipWhitespace();
            if (pos >= length) {
                throw error("The tag is not closed.");
            }
            char c = data[pos];
            if (c == '/' || c == '>' || c == '?') {
                return;
            }
            TokenReader4 token = attributeToken(attributeCount);
            token.column = column;
            token.rawName = readName();
            skipWhitespace();
            expect('=');
            skipWhitespace();
            char quote = pos < length ? data[pos] : 0;
            if (quote != '"' && quote != '\'') {
                throw error("An attribute value must be quoted.");
            }
            advance(1);
            token.quoteChar = quote;
            int rawStart = pos;
            // The value is expanded into the shared buffer from here; endIndex marks its end once
            // the closing quote is found.
            token.startIndex = valueBuffer.length();
            while (pos < length && data[pos] != quote) {
                char v = data[pos];
                // Here declared entities are used whatever setResolveEntities says, and an
                // undeclared reference stays as written: title="a&lt;b&x;" gives a<b&x; in the
                // buffer, while rawValues keeps a&lt;b&x;.
                if (v == '&') {
                    String name = referenceName();
                    String text = predefined(name);
                    if (text == null) {
                        text = declaredEntity(name);
                    }
                    valueBuffer.append(text != null ? text : "&" + name + ";");
                    advance(name.length() + 2);
                    continue;
                }
                // With normalize on, each tab or line end becomes a space, as attribute-value
                // normalization in XML 1.0 section 3.3.3 has it.
                valueBuffer.append(normalize && isWhitespace(v) ? ' ' : v);
                advance(1);
            }
            if (pos >= length) {
                throw error("An attribute value is not closed.");
            }
            // The value as written, saved for readAttributeValue to split again.
            rawValues.set(attributeCount, new String(data, rawStart, pos - rawStart));
            advance(1);
            token.endIndex = valueBuffer.length();
            attributeCount++;
        }
    }

    private static String prefixOf(String name) {
        // "a:b" gives "a"; a name starting with a colon, such as ":b", has no prefix because the
        // colon is at index 0.
        int colon = name.indexOf(':');
        return colon > 0 ? name.substring(0, colon) : StringUtils2.EMPTY;
    }

    private String localOf(String name) {
        int colon = name.indexOf(':');
        return colon > 0 ? nameTable.add(name.substring(colon + 1)) : name;
    }

    /**
     * An unprefixed element takes the default namespace, while an unprefixed attribute has none; a
     * prefix with no declaration in scope is an error.
     */
    private String namespaceOf(String prefix, boolean element) {
        if (prefix.length() == 0) {
            return element ? nameTable.add(namespaces.lookupNamespace(StringUtils2.EMPTY)) : StringUtils2.EMPTY;
        }
        String uri = namespaces.lookupNamespace(prefix);
        if (uri == null) {
            throw error("The prefix '" + prefix + "' is not declared.");
        }
        return nameTable.add(uri);
    }

    private void readStartTag() {
        advance(1);
        String name = readName();
        readAttributes();
        if (startsWith("/>")) {
            nodeToken.selfClosing = true;
            advance(2);
        } else {
            expect('>');
        }
        // The scope is pushed before the declarations are read so they bind only within this
        // element; a self-closing element's scope is popped at the next read like any other.
        namespaces.pushScope();
        OpenElement parent = open.isEmpty() ? null : open.get(open.size() - 1);
        OpenElement element = new OpenElement();
        element.lang = parent != null ? parent.lang : context.getTitle();
        element.space = parent != null ? parent.space : context.getLevel();
        // A first pass takes the declarations and xml:lang and xml:space before any name is
        // resolved, so a prefix declared on an element applies to that element and its attributes
        // whatever the attribute order.
        for (int i = 0; i < attributeCount; i++) {
            TokenReader4 attribute = attributes.get(i);
            String attributeName = attribute.rawName;
            String value = attribute.getValue();
            if ("xmlns".equals(attributeName)) {
                namespaces.addNamespace(StringUtils2.EMPTY, nameTable.add(value));
            } else if (attributeName.startsWith("xmlns:")) {
                String bound = attributeName.substring(6);
                // The xml prefix is never rebound.
                if (!"xml".equals(bound)) {
                    namespaces.addNamespace(nameTable.add(bound), nameTable.add(value));
                }
            } else if ("xml:lang".equals(attributeName)) {
                element.lang = value;
            } else if ("xml:space".equals(attributeName)) {
                // Any value other than preserve or default keeps the inherited handling.
                element.space = "preserve".equals(value) ? 2 : ("default".equals(value) ? 1 : element.space);
            }
        }
        for (int i = 0; i < attributeCount; i++) {
            TokenReader4 attribute = attributes.get(i);
            String attributeName = attribute.rawName;
            attribute.prefix = nameTable.add(prefixOf(attributeName));
            attribute.localName = localOf(attributeName);
            // xmlns attributes take the reserved declaration namespace; prefixOf gives "xmlns" for
            // xmlns:p, so those match too.
            attribute.textValue = "xmlns".equals(attributeName) || "xmlns".equals(attribute.prefix)
                    ? XMLNS_NAMESPACE : namespaceOf(attribute.prefix, false);
        }
        element.name = name;
        element.prefix = nameTable.add(prefixOf(name));
        element.localName = localOf(name);
        element.namespaceUri = namespaceOf(element.prefix, true);
        // A self-closing element is pushed as well, so its xml:lang and xml:space answer while it
        // is current; popPending removes it at the next read.
        open.add(element);
        nodeToken.state = XmlNodeType.Element;
        nodeToken.rawName = name;
        nodeToken.prefix = element.prefix;
        nodeToken.localName = element.localName;
        nodeToken.textValue = element.namespaceUri;
        if (nodeToken.selfClosing) {
            popPending = true;
        }
    }

    private void readEndTag() {
        advance(2);
        String name = readName();
        skipWhitespace();
        expect('>');
        // An end tag with nothing open is an error whatever validate says.
        if (open.isEmpty()) {
            throw error("The end tag '" + name + "' has no start tag.");
        }
        OpenElement element = open.get(open.size() - 1);
        // The name is compared only while validating; otherwise the innermost element is closed
        // whatever the end tag names.
        if (validate && !element.name.equals(name)) {
            throw error("The end tag '" + name + "' does not match the start tag '" + element.name + "'.");
        }
        nodeToken.state = XmlNodeType.EndElement;
        nodeToken.depth = baseDepth + open.size() - 1;
        nodeToken.rawName = element.name;
        nodeToken.prefix = element.prefix;
        nodeToken.localName = element.localName;
        nodeToken.textValue = element.namespaceUri;
        popPending = true;
    }

    private void readProcessingInstruction() {
        advance(2);
        String target = readName();
        // The XML declaration's pseudo-attributes are read with readAttributes, which stops at the
        // '?'. For <?xml version="1.0" standalone="yes"?> the value is version="1.0"
        // standalone="yes" and standalone becomes true.
        if ("xml".equals(target)) {
            int start = pos;
            readAttributes();
            String declaration = new String(data, start, pos - start).trim();
            if (!startsWith("?>")) {
                throw error("'?>' was expected.");
            }
            advance(2);
            for (int i = 0; i < attributeCount; i++) {
                TokenReader4 attribute = attributes.get(i);
                // Pseudo-attributes take no namespace processing, so their local name is the name
                // as written.
                attribute.localName = attribute.rawName;
                if ("standalone".equals(attribute.rawName)) {
                    standalone = "yes".equals(attribute.getValue());
                }
            }
            nodeToken.state = 17;
            nodeToken.setCachedValue(declaration);
        } else {
            skipWhitespace();
            // The instruction's text is what follows the target and its white space, up to "?>".
            valueBuffer.append(readUntil("?>"));
            nodeToken.state = XmlNodeType.ProcessingInstruction;
        }
        nodeToken.rawName = nodeToken.localName = target;
    }

    private void readDocumentType() {
        advance(9);
        skipWhitespace();
        String name = readName();
        skipWhitespace();
        String publicId = null;
        String systemId = null;
        // PUBLIC needs both a public and a system literal, SYSTEM only the system one; neither
        // keyword leaves both null.
        if (startsWith("PUBLIC")) {
            advance(6);
            skipWhitespace();
            publicId = readQuoted();
            skipWhitespace();
            systemId = readQuoted();
        } else if (startsWith("SYSTEM")) {
            advance(6);
            skipWhitespace();
            systemId = readQuoted();
        }
        skipWhitespace();
        String internalSubset = StringUtils2.EMPTY;
        if (pos < length && data[pos] == '[') {
            advance(1);
            int start = pos;
            char quote = 0;
            // Brackets inside quoted literals do not end the internal subset: in [<!ENTITY e "]">]
            // the first ']' lies inside quotes and is kept.
            while (pos < length && (quote != 0 || data[pos] != ']')) {
                char c = data[pos];
                if (quote != 0) {
                    quote = c == quote ? 0 : quote;
                } else if (c == '"' || c == '\'') {
                    quote = c;
                }
                advance(1);
            }
            internalSubset = new String(data, start, pos - start);
            expect(']');
            skipWhitespace();
        }
        expect('>');
        // The identifiers are exposed as pseudo-attributes named PUBLIC and SYSTEM.
        if (publicId != null) {
            addAttribute("PUBLIC", publicId);
        }
        if (systemId != null) {
            addAttribute("SYSTEM", systemId);
        }
        nodeToken.state = XmlNodeType.DocumentType;
        nodeToken.rawName = nodeToken.localName = name;
        nodeToken.setCachedValue(internalSubset);
        // Replaces any earlier document type, and from here declaredEntity uses the new one's
        // entities.
        context.setParent(parse(name, publicId, systemId, internalSubset));
    }

    // ---- the node stood on ----

    private TokenReader4 current() {
        // The order is value part, then attribute, then node, matching how the move methods set
        // valueTokens and attributeIndex.
        if (valueTokens != null) {
            return valueTokens.get(valueTokenIndex);
        }
        return attributeIndex >= 0 ? attributes.get(attributeIndex) : nodeToken;
    }

    @Override
    public int getNodeType() {
        // Each accessor gives its default unless the reader is interactive (1), that is, before
        // the first read and after the end or close.
        return readState == 1 ? current().state : 0;
    }

    @Override
    public String getName() {
        return readState == 1 ? current().rawName : StringUtils2.EMPTY;
    }

    @Override
    public String getLocalName() {
        return readState == 1 ? current().localName : StringUtils2.EMPTY;
    }

    @Override
    public String getNamespaceUri() {
        return readState == 1 ? current().textValue : StringUtils2.EMPTY;
    }

    @Override
    public String getPrefix() {
        return readState == 1 ? current().prefix : StringUtils2.EMPTY;
    }

    @Override
    public String getValue() {
        String value = readState == 1 ? current().getValue() : null;
        return value == null ? StringUtils2.EMPTY : value;
    }

    @Override
    public int getDepth() {
        return readState == 1 ? current().depth : 0;
    }

    @Override
    public char getQuoteChar() {
        // Answers from the current token whatever the read state.
        return current().quoteChar;
    }

    @Override
    public boolean isEmptyElement() {
        // True only on the element itself, not on one of its attributes or a part of an
        // attribute's value.
        return readState == 1 && attributeIndex < 0 && valueTokens == null
                && nodeToken.state == XmlNodeType.Element && nodeToken.selfClosing;
    }

    @Override
    public boolean isEof() {
        return readState == 3;
    }

    @Override
    public int getReadState() {
        return readState;
    }

    /** The read state: 0 initial, 1 interactive, 3 end of file, 4 closed. */
    @Override
    public int getNestingDepth() {
        return readState;
    }

    public boolean isEntityReference() {
        return getNodeType() == 5;
    }

    public boolean isStandalone() {
        return standalone;
    }

    @Override
    public String getBaseUri() {
        // Falls back to the context's text when no location was given.
        return sourceUri.length() > 0 ? sourceUri : context.getText();
    }

    @Override
    public String getXmlLang() {
        // An end tag's element stays open until the next read, so an end tag reports the xml:lang
        // of its own element.
        return open.isEmpty() ? context.getTitle() : open.get(open.size() - 1).lang;
    }

    @Override
    public int getXmlSpace() {
        return open.isEmpty() ? context.getLevel() : open.get(open.size() - 1).space;
    }

    // ---- attributes ----

    @Override
    public int getAttributeCount() {
        // Counts only the current node's attributes, not the leftover tokens in the list.
        return readState == 1 ? attributeCount : 0;
    }

    @Override
    public int getCurrentAttributeCount() {
        return getAttributeCount();
    }

    /** The index of the attribute stood on, -1 on the element. */
    public int getAttributeIndex() {
        return attributeIndex;
    }

    private int indexOfAttribute(String name) {
        // Matches on the qualified name as written, first match wins.
        for (int i = 0; i < getAttributeCount(); i++) {
            if (attributes.get(i).rawName.equals(name)) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public String getAttribute(String name) {
        int index = indexOfAttribute(name);
        return index < 0 ? null : attributes.get(index).getValue();
    }

    @Override
    public String getAttributeAt(int index) {
        if (index < 0 || index >= getAttributeCount()) {
            throw new IndexOutOfBoundsException("index");
        }
        return attributes.get(index).getValue();
    }

    @Override
    public void moveToAttributeAt(int index) {
        if (index < 0 || index >= getAttributeCount()) {
            throw new IndexOutOfBoundsException("index");
        }
        // Moving to an attribute ends any stepping through a value.
        attributeIndex = index;
        valueTokens = null;
    }

    @Override
    public boolean moveToAttribute(String name) {
        int index = indexOfAttribute(name);
        if (index < 0) {
            return false;
        }
        moveToAttributeAt(index);
        return true;
    }

    @Override
    public boolean moveToFirstAttribute() {
        if (getAttributeCount() == 0) {
            return false;
        }
        moveToAttributeAt(0);
        return true;
    }

    @Override
    public boolean moveToNextAttribute() {
        // From the element attributeIndex is -1, so this moves to attribute 0, just as
        // moveToFirstAttribute does.
        if (attributeIndex + 1 >= getAttributeCount()) {
            return false;
        }
        moveToAttributeAt(attributeIndex + 1);
        return true;
    }

    @Override
    public boolean moveToElement() {
        // False when already on the node itself; otherwise leaves any attribute or value part.
        if (attributeIndex < 0 && valueTokens == null) {
            return false;
        }
        attributeIndex = -1;
        valueTokens = null;
        return true;
    }

    /**
     * Steps through the value of the attribute stood on: its text, and, where entities are not
     * resolved, the references to general entities in it.
     */
    @Override
    public boolean readAttributeValue() {
        // The first call splits the value and stands on its first part; each later call steps to
        // the next part and gives false after the last one.
        if (attributeIndex < 0) {
            return false;
        }
        if (valueTokens == null) {
            // The parts stand one level below their attribute.
            valueTokens = splitValue(rawValues.get(attributeIndex), attributes.get(attributeIndex).depth + 1);
            valueTokenIndex = 0;
            return true;
        }
        if (valueTokenIndex + 1 >= valueTokens.size()) {
            return false;
        }
        valueTokenIndex++;
        return true;
    }

    /**
     * With foo undeclared, or resolveEntities off, "x&foo;y" gives the text "x", the reference foo
     * and the text "y"; an empty value gives a single empty text part.
     */
    private ArrayList<TokenReader4> splitValue(String raw, int depth) {
        ArrayList<TokenReader4> tokens = new ArrayList<TokenReader4>();
        StringBuilder text = new StringBuilder();
        int i = 0;
        while (i < raw.length()) {
            char c = raw.charAt(i);
            // An '&' with no ';' anywhere after it is kept as a literal character.
            int semi = c == '&' ? raw.indexOf(';', i) : -1;
            if (semi < 0) {
                text.append(normalize && isWhitespace(c) ? ' ' : c);
                i++;
                continue;
            }
            String name = raw.substring(i + 1, semi);
            String value = predefined(name);
            if (value == null && resolveEntities) {
                value = declaredEntity(name);
            }
            if (value != null) {
                text.append(value);
            } else {
                if (text.length() > 0) {
                    tokens.add(valueToken(XmlNodeType.Text, null, text.toString(), depth));
                    text.setLength(0);
                }
                tokens.add(valueToken(5, nameTable.add(name), null, depth));
            }
            i = semi + 1;
        }
        if (text.length() > 0 || tokens.isEmpty()) {
            tokens.add(valueToken(XmlNodeType.Text, null, text.toString(), depth));
        }
        return tokens;
    }

    private TokenReader4 valueToken(int type, String name, String value, int depth) {
        TokenReader4 token = new TokenReader4(this);
        token.state = type;
        token.depth = depth;
        if (name != null) {
            token.rawName = token.localName = name;
        }
        if (value != null) {
            token.setCachedValue(value);
        }
        return token;
    }

    /**
     * Resolves the entity reference stood on: in an attribute value its declared text takes its
     * place; in content the next reads give that text and then the end of the entity.
     */
    @Override
    public void resolveEntity() {
        // Only an entity reference node can be resolved, and only to an entity the document type
        // declares.
        if (getNodeType() != 5) {
            throw new IllegalStateException("The reader is not on an entity reference.");
        }
        String name = getName();
        String value = declaredEntity(name);
        if (value == null) {
            throw error("The entity '" + name + "' is not declared.");
        }
        // In an attribute value the part is rewritten in place into text; the next
        // readAttributeValue moves on past it.
        if (valueTokens != null) {
            TokenReader4 token = valueTokens.get(valueTokenIndex);
            token.state = XmlNodeType.Text;
            token.rawName = token.localName = StringUtils2.EMPTY;
            token.setCachedValue(value);
            return;
        }
        // In content the next two reads report the text and then the end, through readEntityPart.
        entityName = name;
        entityText = value;
        entityDepth = nodeToken.depth;
        entityStep = 1;
    }

    @Override
    public boolean canResolveEntity() {
        return true;
    }

    // ---- content as characters or bytes ----

    /**
     * Reads the markup of the element stood on as characters, a part at a time; 0 once it is all
     * read, the reader then past the element.
     */
    public int readChars(char[] buffer, int index, int count) {
        // The first call takes the whole inner markup at once, and later calls hand it out in
        // pieces of at most count characters. The call that finds nothing left returns 0 and drops
        // it, so a count of 0 also drops what is left.
        if (charsPending == null) {
            if (getNodeType() != XmlNodeType.Element) {
                return 0;
            }
            String text = readInnerXml();
            charsPending = text;
            charsOffset = 0;
        }
        int n = Math.min(count, charsPending.length() - charsOffset);
        charsPending.getChars(charsOffset, charsOffset + n, buffer, index);
        charsOffset += n;
        if (n == 0) {
            charsPending = null;
        }
        return n;
    }

    /**
     * Follows the readChars pattern: the whole text is decoded on the first call and handed out in
     * pieces, and a call that returns 0 drops the rest.
     */
    private int readBinary(byte[] buffer, int offset, int count, boolean element, boolean hex) {
        if (binaryPending == null) {
            String text;
            if (element) {
                if (getNodeType() != XmlNodeType.Element) {
                    throw new IllegalStateException("The reader is not on an element.");
                }
                text = readElementText();
            } else {
                text = readString();
            }
            // The MIME decoder passes over line breaks and other characters outside the Base64
            // alphabet, so wrapped content decodes.
            byte[] bytes = hex ? decodeHex(text) : java.util.Base64.getMimeDecoder().decode(text.trim());
            binaryPending = bytes;
            binaryOffset = 0;
        }
        int n = Math.min(count, binaryPending.length - binaryOffset);
        System.arraycopy(binaryPending, binaryOffset, buffer, offset, n);
        binaryOffset += n;
        if (n == 0) {
            binaryPending = null;
        }
        return n;
    }

    /**
     * Two hexadecimal digits make a byte and white space is passed over: "0A 1f" gives 0x0A and
     * 0x1F. A final unpaired digit is dropped.
     */
    private byte[] decodeHex(String text) {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        int high = -1;
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (isWhitespace(c)) {
                continue;
            }
            int digit = Character.digit(c, 16);
            if (digit < 0) {
                throw error("'" + c + "' is not a hexadecimal digit.");
            }
            if (high < 0) {
                high = digit;
            } else {
                out.write(high << 4 | digit);
                high = -1;
            }
        }
        return out.toByteArray();
    }

    public int readBase64(byte[] buffer, int offset, int count) {
        // On an element the element's text is decoded; elsewhere readString supplies the text.
        return readBinary(buffer, offset, count, getNodeType() == XmlNodeType.Element, false);
    }

    public int readBinHex(byte[] buffer, int offset, int count) {
        return readBinary(buffer, offset, count, getNodeType() == XmlNodeType.Element, true);
    }

    @Override
    public int readContentAsBase64(byte[] buffer, int offset, int count) {
        return readBinary(buffer, offset, count, false, false);
    }

    @Override
    public int readContentAsBinHex(byte[] buffer, int offset, int count) {
        return readBinary(buffer, offset, count, false, true);
    }

    @Override
    public int readElementContentAsBase64(byte[] buffer, int offset, int count) {
        return readBinary(buffer, offset, count, true, false);
    }

    @Override
    public int readElementContentAsBinHex(byte[] buffer, int offset, int count) {
        return readBinary(buffer, offset, count, true, true);
    }

    @Override
    public boolean canReadBinaryContent() {
        return true;
    }

    // ---- the reader's input and state ----

    @Override
    public void close() {
        // From here read() always returns false.
        readState = 4;
        if (input != null) {
            input.close();
            input = null;
        }
    }

    /** Closes the reader and its input and lets go of the text read. */
    public void closeAll() {
        close();
        // Besides closing, the text is replaced by an empty array, so load() never reads the input
        // again.
        data = new char[0];
        length = 0;
        pos = 0;
        open.clear();
    }

    /** Whether the reader still has its input (it was neither closed nor handed on). */
    public boolean hasBaseReader() {
        return input != null;
    }

    /** Hands on the text not yet read as a reader of its own; this reader is then at its end. */
    public ByteReader2 detachBase() {
        load();
        // Loads first if nothing has been read yet; with "<a/><b/>" read up to after "<a/>", the
        // new reader gets "<b/>" and this one reports the end of file.
        String rest = new String(data, pos, length - pos);
        pos = length;
        input = null;
        readState = 3;
        return new StringCharReader(rest);
    }

    /** Starts over at the reader's place: the state is initial again and no element is open. */
    public void resetReader() {
        // The position in the text is kept; the open elements are forgotten, and the namespace
        // scopes start fresh over the name table instead of the context's.
        readState = 0;
        open.clear();
        popPending = false;
        entityStep = 0;
        attributeCount = 0;
        attributeIndex = -1;
        valueTokens = null;
        nodeToken.reset();
        namespaces = new XmlNamespaceContext(nameTable);
    }

    /** The encoding the parser context gives the text. */
    public CodePageEncoding getLocalContext() {
        return context.getFont();
    }

    @Override
    public NavigatorContext getContext() {
        return context;
    }

    /** The resolver of external resources the reader was given. */
    @Override
    public UriResolver2 getNameTable() {
        return resolver;
    }

    public void setNameTable(UriResolver2 resolver) {
        this.resolver = resolver;
    }

    @Override
    public ParseContext2 getParseContext() {
        return nameTable;
    }

    /** Puts the reader's names in the given name table. */
    public void setErrorHandler(ParseContext2 nameTable) {
        // A null table is passed over; names already read keep the strings of the table they came
        // from.
        if (nameTable != null) {
            this.nameTable = nameTable;
        }
    }

    /** Whether comments are passed over (see {@link #setSkipComments}). */
    public boolean isEmpty() {
        return skipComments;
    }

    public void setSkipComments(boolean skipComments) {
        this.skipComments = skipComments;
    }

    /** Whether white space between markup is passed over (see {@link #setIgnoreWhitespace}). */
    public boolean isDefaulted() {
        return ignoreWhitespace;
    }

    public void setIgnoreWhitespace(boolean ignoreWhitespace) {
        this.ignoreWhitespace = ignoreWhitespace;
    }

    /** Whether white space in attribute values is read as spaces (XML 1.0, 3.3.3). */
    public void setNormalize(boolean normalize) {
        this.normalize = normalize;
    }

    /** Whether an end tag must match its start tag and a document close every element. */
    public void setValidate(boolean validate) {
        this.validate = validate;
    }

    /** Whether general entities the document type declares are replaced by their text. */
    public void setResolveEntities(boolean resolveEntities) {
        this.resolveEntities = resolveEntities;
    }

    /** The most characters a document may hold; 0 for no limit. */
    public void setLineLimit(int lineLimit) {
        this.lineLimit = lineLimit;
    }

    /** The depth of the place the text is read into, added to each node's depth. */
    public void setDepth(int depth) {
        // Added to every node's depth, so a fragment read into an element at depth 3 reports its
        // top-level nodes at depth 3.
        this.baseDepth = depth;
    }

    /** The number of elements open at the reader's place. */
    public int getDepthCount() {
        return open.size();
    }

    /** Where the text starts in its own source: the line and position offsets added to the reader's. */
    public void setRange(int lineOffset, int positionOffset) {
        this.lineOffset = lineOffset;
        this.columnOffset = positionOffset;
    }

    public void setOffset(int positionOffset) {
        this.columnOffset = positionOffset;
    }

    // ---- line information and namespaces ----

    @Override
    public boolean hasLineInfo() {
        return true;
    }

    @Override
    public int getLineNumber() {
        // The line where the current node began, not where the reader stands now.
        return nodeLine + lineOffset;
    }

    @Override
    public int getLinePosition() {
        // On an attribute this is the column where the attribute's name begins; outside the
        // interactive state it is the node's starting column.
        return (readState == 1 ? current().column : nodeColumn) + columnOffset;
    }

    @Override
    public String lookupNamespace(String prefix) {
        return namespaces.lookupNamespace(prefix);
    }

    @Override
    public String lookupPrefix(String namespaceUri) {
        return namespaces.lookupPrefix(namespaceUri);
    }

    @Override
    public IGenericDictionary<String, String> getNamespacesInScope(int scope) {
        return namespaces.getNamespacesInScope(scope);
    }
}
