/*
 * Converts font stretch values between the enum, lower-case keywords and token kinds. The keyword
 * table lists the words in enum order, so tryParse maps a keyword's index straight to a constant.
 * format maps each constant back to the same word.
 */
package com.spire.pdf.packages;

public class FontStretchConverter extends BaseConverter<FontStretch> {
    /**
     * tryParse switches on each word's index, so reordering these words changes which constant a
     * keyword parses to.
     */
    private final static KeywordTable STRETCH_KEYWORDS = new KeywordTable("normal",
            "ultra-condensed", "extra-condensed", "condensed",
            "semi-condensed", "semi-expanded", "expanded",
            "extra-expanded", "ultra-expanded");

    @Override
    public String format(FontStretch value) {
        String str = "normal";
        // Each constant gets its own word; a constant not listed in the cases reaches the default
        // and throws IllegalArgumentException.
        switch (value) {
            case Normal:
                str = "normal";
                break;
            case UltraCondensed:
                str = "ultra-condensed";
                break;
            case ExtraCondensed:
                str = "extra-condensed";
                break;
            case Condensed:
                str = "condensed";
                break;
            case SemiCondensed:
                str = "semi-condensed";
                break;
            case SemiExpanded:
                str = "semi-expanded";
                break;
            case Expanded:
                str = "expanded";
                break;
            case ExtraExpanded:
                str = "extra-expanded";
                break;
            case UltraExpanded:
                str = "ultra-expanded";
                break;
            default:
                throw new IllegalArgumentException("value");
        }
        return str;
    }

    @Override
    public boolean tryParse(String str, FontStretch[] result) {
        // Lower-cases first, so "Condensed" finds index 3 and yields Condensed. A word not in the
        // table reaches the default and throws rather than returning false, so the method returns
        // true whenever it returns at all.
        switch (STRETCH_KEYWORDS.indexOf(str.toLowerCase())) {
            case 0:
                result[0] = FontStretch.Normal;
                break;
            case 1:
                result[0] = FontStretch.UltraCondensed;
                break;
            case 2:
                result[0] = FontStretch.ExtraCondensed;
                break;
            case 3:
                result[0] = FontStretch.Condensed;
                break;
            case 4:
                result[0] = FontStretch.SemiCondensed;
                break;
            case 5:
                result[0] = FontStretch.SemiExpanded;
                break;
            case 6:
                result[0] = FontStretch.Expanded;
                break;
            case 7:
                result[0] = FontStretch.ExtraExpanded;
                break;
            case 8:
                result[0] = FontStretch.UltraExpanded;
                break;
            default:
                throw new IllegalArgumentException("value");
        }
        return true;
    }

    @Override
    public boolean tryParseToken(Token3 inputToken, FontStretch[] result) {
        boolean retVal = true;
        // Token kinds 103 and 460 through 467 map to the constants in the same order as the
        // keyword table.
        switch (inputToken.getKind()) {
            case 103:
                result[0] = FontStretch.Normal;
                break;
            case 460:
                result[0] = FontStretch.UltraCondensed;
                break;
            case 461:
                result[0] = FontStretch.ExtraCondensed;
                break;
            case 462:
                result[0] = FontStretch.Condensed;
                break;
            case 463:
                result[0] = FontStretch.SemiCondensed;
                break;
            case 464:
                result[0] = FontStretch.SemiExpanded;
                break;
            case 465:
                result[0] = FontStretch.Expanded;
                break;
            case 466:
                result[0] = FontStretch.ExtraExpanded;
                break;
            case 467:
                result[0] = FontStretch.UltraExpanded;
                break;
            // An unknown kind still writes Normal into result[0], so a caller tells it apart from
            // a real Normal only by the false return value.
            default:
                result[0] = FontStretch.Normal;
                retVal = false;
                break;
        }
        return retVal;
    }
}
