package com.spire.pdf.packages;

/**
 * One choice of a directive's comma-separated option list: the token it is written with (its
 * label) and the token that follows it in the same item, when one does (its name, such as a
 * source's format). A choice that names itself so is enabled.
 */
public class ChoiceItem extends Content {
    private final Token3 nameToken;

    public ChoiceItem(Token3 token, Token3 nameToken) {
        super(token);
        this.nameToken = nameToken;
    }

    /** The second token's text; the label where the item has one token only. */
    public String getName() {
        return this.nameToken == null ? getLabel() : this.nameToken.getText();
    }

    public boolean isEnabled() {
        return this.nameToken != null;
    }
}
