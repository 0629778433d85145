/*
 * Converts ViewMode values to and from token types and text. tryParseToken maps lexer token codes,
 * toText gives each mode its name, and tryParse looks the text up in MODE_NAMES, whose index order
 * matches its cases.
 */
package com.spire.pdf.packages;

public class ViewModeConverter extends BaseConverter<ViewMode>
{
    private static final KeywordTable MODE_NAMES = new KeywordTable("none", "objects", "spaces", "", "edges");

    @Override
    public boolean tryParseToken(Token3 tokenType, ViewMode[] value)
    {
        boolean valid = true;
        // Unknown token types still write None into value[0] but return false, so callers must
        // check the result before using the slot.
        switch(tokenType.getType())
        {
        case 70:
            value[0] = ViewMode.None;
            break;
        case 274:
            value[0] = ViewMode.Objects;
            break;
        case 275:
            value[0] = ViewMode.Spaces;
            break;
        case 276:
            value[0] = ViewMode.Ink;
            break;
        case 277:
            value[0] = ViewMode.Edges;
            break;
        default:
            value[0] = ViewMode.None;
            valid = false;
            break;
        }
        return valid;
    }

    @Override
    public String toText(ViewMode mode)
    {
        String stringValue;
        switch(mode)
        {
        case None:
            stringValue = "none";
            break;
        case Objects:
            stringValue = "objects";
            break;
        case Spaces:
            stringValue = "spaces";
            break;
        case Ink:
            stringValue = "";
            break;
        case Edges:
            stringValue = "edges";
            break;
        default:
            throw new IllegalArgumentException("value");
        }
        return stringValue;
    }

    @Override
    public boolean tryParse(String text, ViewMode[] value)
    {
        // Lowercasing first makes matching case-insensitive, so "Spaces" finds index 2 and yields
        // Spaces. Text not in the table throws instead of returning false, so this method only
        // ever returns true.
        switch(MODE_NAMES.indexOf(text.toLowerCase()))
        {
        case 0:
            value[0] = ViewMode.None;
            break;
        case 1:
            value[0] = ViewMode.Objects;
            break;
        case 2:
            value[0] = ViewMode.Spaces;
            break;
        case 3:
            value[0] = ViewMode.Ink;
            break;
        case 4:
            value[0] = ViewMode.Edges;
            break;
        default:
            throw new IllegalArgumentException("value");
        }
        return true;
    }
}
