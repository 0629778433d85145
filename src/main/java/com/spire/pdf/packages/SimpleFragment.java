package com.spire.pdf.packages;

/**
 * A word or a symbol of a container's text, placed as it stands.
 */
public class SimpleFragment extends TextFragment {
    public SimpleFragment(TextContainer owner, String text, FragmentKind kind) {
        super(owner, text, kind);
    }
}
