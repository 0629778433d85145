package com.spire.pdf.packages;

/**
 * A token of a style sheet: its text, its kind and where it stands in the source.
 * The parsers read the kind and the text under several names.
 */
public class Token3 {
    private static final Token3 EMPTY = new Token3("", 0, null);

    /** The handlers that describe a match for the tokens' sources (SourceEvent2 adds its own). */
    private static final com.spire.ms.lang.Event<BaseOperation> describeHandlers = new com.spire.ms.lang.Event<BaseOperation>();

    /** Adds a handler to the event that describes a match. */
    public static void addHandler(BaseOperation handler) {
        describeHandlers.add(handler);
    }

    private final String text;
    private final int kind;
    private final Object position;
    private final java.util.List<Token3> children;

    public Token3(String text, int kind, Object position) {
        this(text, kind, position, new java.util.ArrayList<Token3>());
    }

    /** A token made of others (a function or a ratio with its parts). */
    public Token3(String text, int kind, Object position, java.util.List<Token3> children) {
        this.text = text;
        this.kind = kind;
        this.position = position;
        this.children = children;
    }

    /** The token that stands for no source text, given to values made in code. */
    public static Token3 empty() {
        return EMPTY;
    }

    public static Token3 createEmpty() {
        return EMPTY;
    }

    public static Token3 emptyToken() {
        return EMPTY;
    }

    public static Token3 defaultToken() {
        return EMPTY;
    }

    public static Token3 defaultValue() {
        return EMPTY;
    }

    public static Token3 getDefault() {
        return EMPTY;
    }

    public static Token3 createDefault() {
        return EMPTY;
    }

    public static Token3 create() {
        return EMPTY;
    }

    public static Token3 newToken() {
        return EMPTY;
    }

    public static Token3 origin() {
        return EMPTY;
    }

    public static Token3 getInstance() {
        return EMPTY;
    }

    public static Token3 getContentType() {
        return EMPTY;
    }

    public String getText() {
        return text;
    }

    public String getValue() {
        return text;
    }

    public String getTag() {
        return text;
    }

    public String getRaw() {
        return text;
    }

    public String getSource() {
        return text;
    }

    public String getNumericValue() {
        return text;
    }

    public int getKind() {
        return kind;
    }

    public int getType() {
        return kind;
    }

    public int type() {
        return kind;
    }

    public int getCode() {
        return kind;
    }

    public int getId() {
        return kind;
    }

    public int getTypeCode() {
        return kind;
    }

    public int getTokenType() {
        return kind;
    }

    public int getTokenId() {
        return kind;
    }

    public int getKeywordId() {
        return kind;
    }

    public Object getPosition() {
        return position;
    }

    /** Where the token stands in its source, when the source gave a position. */
    public SourcePosition getDetails() {
        return position instanceof SourcePosition ? (SourcePosition) position : null;
    }

    public String getName() {
        return text;
    }

    public String toText() {
        return text;
    }

    public int code() {
        return kind;
    }

    /** The number the token's text begins with (a filter's least length, its unit left aside). */
    public float getMinimum() {
        int end = 0;
        while (end < text.length() && (Character.isDigit(text.charAt(end)) || text.charAt(end) == '.' || (end == 0 && text.charAt(end) == '-'))) {
            end++;
        }
        return end == 0 || (end == 1 && text.charAt(0) == '-') ? 0.0F : Float.parseFloat(text.substring(0, end));
    }

    public int getLength() {
        return text.length();
    }

    @Override
    public String toString() {
        return text;
    }

    /** The tokens this one is made of; none for a simple token. */
    public java.util.List<Token3> getChildren() {
        return children;
    }

    /** Where the token was read: its position in the source it came from. */
    public SourcePosition getPath() {
        return getDetails();
    }

    /** The node of the source the token was read from (the style sheet text or its import). */
    public DictionaryNode getNode() {
        return new DictionaryNode(getPath().getBaseName());
    }
}
