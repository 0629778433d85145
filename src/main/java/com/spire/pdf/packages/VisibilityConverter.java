/*
 * Converts VisibilityMode to and from the words "hide" and "show", and maps token types 202 and
 * 203 to a mode.
 */
package com.spire.pdf.packages;

public class VisibilityConverter extends BaseConverter<VisibilityMode> {
    /**
     * parse relies on this order: index 0 is hide and index 1 is show.
     */
    private static final KeywordTable NAMES = new KeywordTable("hide", "show");

    @Override
    public boolean fromToken(Token3 token, VisibilityMode[] value) {
        switch (token.getType()) {
            case 202:
                value[0] = VisibilityMode.SHOW;
                return true;
            case 203:
                value[0] = VisibilityMode.HIDE;
                return true;
            default:
                // Unknown token types still leave SHOW in value[0], but the method returns false.
                value[0] = VisibilityMode.SHOW;
                return false;
        }
    }

    @Override
    public boolean parse(String text, VisibilityMode[] value) {
        // Text is lowercased first, so "HIDE" matches index 0; text that matches neither word
        // throws instead of returning false.
        switch (NAMES.indexOf(text.toLowerCase())) {
            case 0: value[0] = VisibilityMode.HIDE; break;
            case 1: value[0] = VisibilityMode.SHOW; break;
            default: throw new IllegalArgumentException("value");
        }
        return true;
    }

    @Override
    public String format(VisibilityMode value) {
        switch (value) {
            case HIDE: return "hide";
            case SHOW: return "show";
            default: throw new IllegalArgumentException("value");
        }
    }
}
