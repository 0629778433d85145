package com.spire.pdf.packages;

/**
 * Whether a style node takes its variant from the document that holds it: enabled where its
 * token writes true; a node that writes none keeps its own variant.
 */
public class InheritVariantSetting extends Content {
    private final boolean enabled;

    public InheritVariantSetting(Token3 token) {
        super(token);
        String text = token == null ? null : token.getText();
        this.enabled = text != null && text.trim().equalsIgnoreCase("true");
    }

    public boolean isEnabled() {
        return this.enabled;
    }
}
