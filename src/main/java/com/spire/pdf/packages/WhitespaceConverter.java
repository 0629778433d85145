/*
 * Converts whitespace modes to and from keywords and parser tokens, with one keyword for each
 * mode.
 */
package com.spire.pdf.packages;

public class WhitespaceConverter extends BaseConverter<WhitespaceMode>
{
    // 静态成员变量定义，它包含了'collapse', 'preserve', 'preserve-breaks' 这三个字符串字面量
	private static final KeywordTable VALUES = new KeywordTable("collapse", "preserve", "preserve-breaks");

    @Override
    public String format(WhitespaceMode whitespaceMode) {
        // Any mode other than the three listed throws IllegalArgumentException; a null mode throws
        // at the switch.
        switch (whitespaceMode)
        {
            // 折叠空白
            case COLLAPSE:
                return "collapse";
            // 保留空白
            case PRESERVE:
                return "preserve";
            // 保留换行
            case PRESERVE_BREAKS:
                return "preserve-breaks"; 
            default: 
            	throw new IllegalArgumentException("value");
        }
    }

    @Override
    public boolean parseNode(Token3 value, WhitespaceMode[] result) {
        boolean success = true;
        // Token type numbers select the mode. An unknown type still writes COLLAPSE into result[0]
        // but returns false.
        switch (value.getType()) {
            case 83: /* collapse */
                result[0] = WhitespaceMode.COLLAPSE;
                break;

            case 299: /* preserve */
                result[0] = WhitespaceMode.PRESERVE;
                break;

            case 300: /* preserve-breaks */
                result[0] = WhitespaceMode.PRESERVE_BREAKS;
                break;

            default:
                result[0] = WhitespaceMode.COLLAPSE;
                success = false;
                break;
        }

        return success;
    }

    @Override
    public boolean parseString(String value, WhitespaceMode[] result) {
        // Matching ignores case using the default locale. Unlike parseNode, an unknown string
        // throws instead of returning false, so the only normal exit returns true.
        switch (VALUES.indexOf(value.toLowerCase())) {
            case 0:
                result[0] = WhitespaceMode.COLLAPSE;
                return true;

            case 1:
                result[0] = WhitespaceMode.PRESERVE;
                return true;

            case 2:
                result[0] = WhitespaceMode.PRESERVE_BREAKS;
                return true;

            default:
                throw new IllegalArgumentException("value");
        }
    }
}
