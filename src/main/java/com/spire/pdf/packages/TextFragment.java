package com.spire.pdf.packages;

/**
 * A piece of a container's text that a page breaker places as a whole: a word, a symbol or a run
 * of space, with its kind and the height that its container measures it at.
 */
public abstract class TextFragment {
    private final String text;
    private final FragmentKind kind;
    /** The container the fragment is cut from, which measures it in its style. */
    protected final TextContainer metrics;
    /** The height of the fragment as its container measures it. */
    protected double nestingDepth;

    public TextFragment(TextContainer owner, String text, FragmentKind kind) {
        this.metrics = owner;
        this.text = text;
        this.kind = kind;
        remeasure();
    }

    public String getText() {
        return this.text;
    }

    /** Measures the fragment's text again in its container's style. */
    public void remeasure() {
        this.nestingDepth = this.metrics.measure(getText());
    }

    public FragmentKind getKind() {
        return this.kind;
    }

    public double getHeight() {
        return this.nestingDepth;
    }

    /** The container whose style the fragment is set in. */
    public TextContainer getStyle() {
        return this.metrics;
    }

    @Override
    public String toString() {
        return getText();
    }
}
