package com.spire.pdf.packages;

/**
 * A header or footer story of a Word section: its paragraphs, laid out as a block's, and the
 * pages it stands on: the first page of the section (its title page) or the others.
 */
public class HeaderFooterStory extends StyledBlock {
    private final EdgeRule edgeRule;

    public HeaderFooterStory(EdgeRule edgeRule) {
        this.edgeRule = edgeRule;
    }

    /** The pages the story stands on. */
    public EdgeRule getEdgeRule() {
        return edgeRule;
    }
}
