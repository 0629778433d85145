package com.spire.pdf.packages;

import java.util.ArrayList;
import java.util.List;

/**
 * The format a styled element is written with: the style rules set on it, in the order they
 * were added, and its own style. Its text form lists the rules.
 */
public abstract class ElementFormat {
    private final List<FontRecord> rules = new ArrayList<FontRecord>();
    private final StateBag style = new StateBag();

    public void addRule(FontRecord rule) {
        rules.add(rule);
    }

    public StateBag getStyle() {
        return style;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        for (FontRecord rule : rules) {
            builder.append(rule).append('\n');
        }
        return builder.toString();
    }
}
