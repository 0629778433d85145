package com.spire.pdf.packages;

/**
 * The value of one style property: the property it is for (its key), the
 * token it was read from, the options it was read with, and the marks its
 * reading found, a leading one where the value stands for the inherited one
 * and a trailing one after it. A subclass builds its content from the tokens.
 * The values ask for their source token under several names; each of them
 * hands it back.
 */
public abstract class KeyedValue implements Copyable {

    private ListKind key;
    private Token3 source;
    private Options options;
    private boolean leadingMark;
    private boolean trailingMark;
    private Selector2 selector;

    public KeyedValue() {
    }

    public KeyedValue(Options options) {
        this.options = options;
    }

    /** The property the value is for. */
    public ListKind getKey() {
        return this.key;
    }

    public void setListKind(ListKind key) {
        this.key = key;
    }

    /** The selector of the rule the value belongs to. */
    public Selector2 getSelector() {
        return this.selector;
    }

    /** Puts the value under the selector of the rule it belongs to. */
    public void attach(Selector2 selector) {
        this.selector = selector;
    }

    /** The selector of the rule the value belongs to, as the rule's value holders name it. */
    public Selector2 getContainer() {
        return this.selector;
    }

    /** The token the value was read from, as the rule's value holders name it. */
    public Token3 getValueNode() {
        return getSource();
    }

    /** Whether the value was read from a token (its context). */
    public boolean hasContext() {
        return getSource() != null;
    }

    /** Puts the value, and a subclass the values it holds, under the rule's selector. */
    public void visit(Selector2 selector) {
        attach(selector);
    }

    /** Makes the token the value was read from the given one (the token of the value it is part of). */
    public void attach(Token3 source) {
        setTag(source);
    }

    /** The token the value was read from. */
    public Token3 getSource() {
        return this.source;
    }

    public void setTag(Token3 source) {
        this.source = source;
    }

    public Token3 getKind() {
        return getSource();
    }

    public Token3 getContext() {
        return getSource();
    }

    public Token3 getToken() {
        return getSource();
    }

    public Token3 getTokens() {
        return getSource();
    }

    public Token3 getElementType() {
        return getSource();
    }

    public Token3 getHead() {
        return getSource();
    }

    public Token3 getSequenceType() {
        return getSource();
    }

    public Token3 getDeclarationName() {
        return getSource();
    }

    public Token3 getInput() {
        return getSource();
    }

    public Token3 getOwner() {
        return getSource();
    }

    public Token3 getNode() {
        return getSource();
    }

    public Token3 getLength() {
        return getSource();
    }

    public Token3 getHeader() {
        return getSource();
    }

    public Token3 getSegments() {
        return getSource();
    }

    public Token3 getSourceToken() {
        return getSource();
    }

    public Token3 getListKind() {
        return getSource();
    }

    /** The token a reading error is reported at. */
    public Token3 errorMessage() {
        return getSource();
    }

    public Token3 getErrorMessage() {
        return getSource();
    }

    public Token3 errorText() {
        return getSource();
    }

    /** Whether the value stands for the one the parent has. */
    public boolean hasLeadingMark() {
        return this.leadingMark;
    }

    public boolean isInherited() {
        return hasLeadingMark();
    }

    public void setLeadingMark(boolean leadingMark) {
        this.leadingMark = leadingMark;
    }

    /** Whether a separator follows the value: its trailing mark. */
    public boolean hasSeparator() {
        return hasTrailingMark();
    }

    /** The chain of node kinds of the rule's selector the value belongs to. */
    public ChainNode getParent() {
        return this.selector == null ? null : Selector2.buildResult(this.selector);
    }

    public boolean hasTrailingMark() {
        return this.trailingMark;
    }

    public void setTrailingMark(boolean trailingMark) {
        this.trailingMark = trailingMark;
    }

    public void applyTrailingMark(boolean trailingMark) {
        setTrailingMark(trailingMark);
    }

    public void setHasTrailingMark(boolean trailingMark) {
        setTrailingMark(trailingMark);
    }

    public void applyTrailing(boolean trailingMark) {
        setTrailingMark(trailingMark);
    }

    public void assertNoTrailing(boolean trailingMark) {
        setTrailingMark(trailingMark);
    }

    /** Marks the value as having taken the following token too (its trailing mark). */
    public void setAttached(boolean attached) {
        setTrailingMark(attached);
    }

    /** Whether the value is taken from the parent's one (it stands for the inherited value). */
    public boolean isIndirect() {
        return isInherited();
    }

    /** Whether the rule the value belongs to applies in the given context; a value with no selector applies everywhere. */
    public boolean matches(RenderContext2 context) {
        return this.selector == null || this.selector.matches(context);
    }

    /** Orders the value against another one by the weight of their rules' selectors. */
    public int compareTo(KeyedValue other) {
        return PdfObjectWeigher.comparePatterns(this, other);
    }

    /** Gives the other value this one's key, token, options, marks and selector. */
    public void copyStateTo(KeyedValue target) {
        target.key = this.key;
        target.source = this.source;
        target.options = this.options;
        target.leadingMark = this.leadingMark;
        target.trailingMark = this.trailingMark;
        target.selector = this.selector;
    }

    /** The selector the value is already attached to, or null while it belongs to no rule. */
    public Selector2 getParentRef() {
        return this.selector;
    }

    /** A copy of the value to attach to another rule, leaving this one with the rule it has. */
    public KeyedValue resolveParent() {
        return copy();
    }

    /** A copy of the value. */
    public abstract KeyedValue copy();

    /** A copy of the value holding the other value's content. */
    public abstract KeyedValue copyFrom(KeyedValue source);

    /** Whether the value holds no content of its own (it stands for a keyword such as the inherited value). */
    public boolean isEmpty() {
        return getContent() == null;
    }

    /** What the value was built into. */
    public abstract Content getContent();

    /** What the value was built into, under the name the lookups read it by. */
    public Content getValue() {
        return getContent();
    }
}
