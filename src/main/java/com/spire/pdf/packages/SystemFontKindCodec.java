/*
 * Converts SystemFontKind values to and from the six system font keywords. format maps each kind
 * to its keyword, tryParseToken maps lexer token types 155 to 160 in the same order, and tryParse
 * looks the lowercased text up in the keyword table. Results go into slot 0 of the array argument.
 */
package com.spire.pdf.packages;

/**
 * Converts a SystemFontKind enumeration value to and from a CSS value.
 */
public class SystemFontKindCodec extends BaseConverter<SystemFontKind> {
    /**
     * Keyword positions 0 to 5 are the case labels in tryParse, so this order must match the enum
     * order used there.
     */
    private static final KeywordTable keywords = new KeywordTable("caption", "icon", "menu", "message-box", "small-caption", "status-bar");

    @Override
    public String format(SystemFontKind value)
    {
        // A null value fails in the switch with NullPointerException before reaching default.
        switch (value)
        {
            case Caption:
                return "caption";


            case Icon:
                return "icon";


            case Menu:
                return "menu";


            case MessageBox:
                return "message-box";


            case SmallCaption:
                return "small-caption";


            case StatusBar:
                return "status-bar";

            default:
                throw new IllegalArgumentException("value");
        }
    }

    @Override
    public boolean tryParseToken(Token3 lexerToken, SystemFontKind[] value)
    {
        boolean result = true;

        switch (lexerToken.getType())
        {
            case 155:
                value[0] = SystemFontKind.Caption;
                break;
            case 156:
                value[0] = SystemFontKind.Icon;
                break;
            case 157:
                value[0] = SystemFontKind.Menu;
                break;
            case 158:
                value[0] = SystemFontKind.MessageBox;
                break;
            case 159:
                value[0] = SystemFontKind.SmallCaption;
                break;
            case 160:
                value[0] = SystemFontKind.StatusBar;
                break;
            // An unknown token still fills the slot, with Caption, but returns false so the caller
            // can tell it was not matched.
            default:
                value[0] = SystemFontKind.Caption;
                result = false;
                break;
        }

        return result;
    }

    @Override
    public boolean tryParse(String value,  SystemFontKind[] systemFontKind)
    {
        // Matching ignores case, but a null value fails on toLowerCase; an unknown keyword throws
        // instead of returning false, so this method only ever returns true.
        switch (keywords.indexOf(value.toLowerCase()))
        {
            case 0:
                systemFontKind[0] = SystemFontKind.Caption;
                break;
            case 1:
                systemFontKind[0] = SystemFontKind.Icon;
                break;
            case 2:
                systemFontKind[0] = SystemFontKind.Menu;
                break;
            case 3:
                systemFontKind[0] = SystemFontKind.MessageBox;
                break;
            case 4:
                systemFontKind[0] = SystemFontKind.SmallCaption;
                break;
            case 5:
                systemFontKind[0] = SystemFontKind.StatusBar;
                break;
            default:
                throw new IllegalArgumentException(EncodedText.xorDecode(""));
        }

        return true;
    }
}
