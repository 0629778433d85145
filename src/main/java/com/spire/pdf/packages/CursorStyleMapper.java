/*
 * Converts cursor keywords between three forms: a numeric token code, the CursorType enum, and
 * lowercase text. decodeCode maps a token's type code to an enum constant and reports success
 * through its return value. parseValue looks the text up case-insensitively in CURSOR_NAMES and
 * switches on the position found. formatValue turns each of the 18 constants back into the same
 * keyword that parseValue accepts. The order of entries in CURSOR_NAMES must stay aligned with the
 * case numbers in parseValue.
 */
package com.spire.pdf.packages;

public class CursorStyleMapper extends BaseConverter<CursorType> {
    /**
     * The position of each keyword is the index parseValue switches on, so inserting or reordering
     * an entry shifts every mapping after it; for example "pointer" sits at index 3 and yields
     * POINTER.
     */
    private static final KeywordTable CURSOR_NAMES = new KeywordTable(
            "auto", "crosshair", "default", "pointer", "move",
            "e-resize", "ne-resize", "nw-resize", "n-resize",
            "se-resize", "sw-resize", "s-resize",
            "w-resize", "text", "wait", "progress",
            "help", "url");

    @Override
    public boolean decodeCode(Token3 ord, CursorType[] res) {
        switch (ord.getType())
        {
            case 97:
                res[0] = CursorType.AUTO;
                return true;

            case 109:
                res[0] = CursorType.CROSSHAIR;
                return true;

            case 110:
                res[0] = CursorType.Default;
                return true;

            case 111:
                res[0] = CursorType.POINTER;
                return true;

            case 112:
                res[0] = CursorType.MOVE;
                return true;

            case 113:
                res[0] = CursorType.E_RESIZE;
                return true;

            case 114:
                res[0] = CursorType.NE_RESIZE;
                return true;

            case 115:
                res[0] = CursorType.NW_RESIZE;
                return true;

            case 116:
                res[0] = CursorType.N_RESIZE;
                return true;

            case 117:
                res[0] = CursorType.SE_RESIZE;
                return true;

            case 118:
                res[0] = CursorType.SW_RESIZE;
                return true;

            case 119:
                res[0] = CursorType.S_RESIZE;
                return true;

            case 120:
                res[0] = CursorType.W_RESIZE;
                return true;

            case 121:
                res[0] = CursorType.Text;
                return true;

            case 122:
                res[0] = CursorType.WAIT;
                return true;

            case 123:
                res[0] = CursorType.PROGRESS;
                return true;

            case 124:
                res[0] = CursorType.HELP;
                return true;

            // Code 69 for Url lies outside the 97 and 109–124 values used by the other keywords,
            // so it must be kept separate if the codes are renumbered.
            case 69:
                res[0] = CursorType.Url;
                return true;

            // Unknown codes still store AUTO in res[0] and return false, so callers always get a
            // usable value but must check the flag.
            default:
                res[0] = CursorType.AUTO;
                return false;
        }
    }

    @Override
    public String formatValue(CursorType value) {
        // Switching on a null enum value throws NullPointerException before any branch is reached;
        // the default branch throws for any constant not listed here.
        switch (value)
        {
            case AUTO:
                return "auto";

            case CROSSHAIR:
                return "crosshair";

            case Default:
                return "default";

            case POINTER:
                return "pointer";

            case MOVE:
                return "move";

            case E_RESIZE:
                return "e-resize";

            case NE_RESIZE:
                return "ne-resize";

            case NW_RESIZE:
                return "nw-resize";

            case N_RESIZE:
                return "n-resize";

            case SE_RESIZE:
                return "se-resize";

            case SW_RESIZE:
                return "sw-resize";

            case S_RESIZE:
                return "s-resize";

            case W_RESIZE:
                return "w-resize";

            case Text:
                return "text";

            case WAIT:
                return "wait";

            case PROGRESS:
                return "progress";

            case HELP:
                return "help";

            case Url:
                return "url";

            default:
                throw new IllegalArgumentException("value");
        }
    }

    @Override
    public boolean parseValue(String value, CursorType[] res) {
        // Lowercasing makes the match case-insensitive: "Wait" becomes "wait", index 14, giving
        // WAIT. A null value throws NullPointerException here.
        switch (CURSOR_NAMES.indexOf(value.toLowerCase()))
        {
            case 0:
                res[0] = CursorType.AUTO;
                return true;

            case 1:
                res[0] = CursorType.CROSSHAIR;
                return true;

            case 2:
                res[0] = CursorType.Default;
                return true;

            case 3:
                res[0] = CursorType.POINTER;
                return true;

            case 4:
                res[0] = CursorType.MOVE;
                return true;

            case 5:
                res[0] = CursorType.E_RESIZE;
                return true;

            case 6:
                res[0] = CursorType.NE_RESIZE;
                return true;

            case 7:
                res[0] = CursorType.NW_RESIZE;
                return true;

            case 8:
                res[0] = CursorType.N_RESIZE;
                return true;

            case 9:
                res[0] = CursorType.SE_RESIZE;
                return true;

            case 10:
                res[0] = CursorType.SW_RESIZE;
                return true;

            case 11:
                res[0] = CursorType.S_RESIZE;
                return true;

            case 12:
                res[0] = CursorType.W_RESIZE;
                return true;

            case 13:
                res[0] = CursorType.Text;
                return true;

            case 14:
                res[0] = CursorType.WAIT;
                return true;

            case 15:
                res[0] = CursorType.PROGRESS;
                return true;

            case 16:
                res[0] = CursorType.HELP;
                return true;

            case 17:
                res[0] = CursorType.Url;
                return true;

            // Any index outside 0–17, including text not in the table, throws instead of returning
            // false, so this method never reports failure through its return value.
            default:
                throw new IllegalArgumentException(SymbolNameLookup.decodeText(""));
        }
    }
}
