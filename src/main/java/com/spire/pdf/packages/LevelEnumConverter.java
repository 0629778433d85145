/*
 * Converts LevelType values to and from lowercase words and numeric token codes. The word list,
 * the switch in toText, the numeric cases in parseText and the codes 239 to 243 in parseCode all
 * follow the same order: BELOW, LEVEL, ABOVE, HIGHER, LOWER. Both parse methods return their
 * result in the first slot of a caller-supplied array, which therefore needs at least one element.
 */
package com.spire.pdf.packages;

public class LevelEnumConverter extends BaseConverter<LevelType> {
    /**
     * parseText's numeric cases depend on this order, so reordering the words changes which enum
     * value each string parses to.
     */
    private static final KeywordTable levelNames = new KeywordTable("below", "level", "above", "higher", "lower");

    public LevelEnumConverter() {
    }

    @Override
    public String toText(LevelType level) {
        String text;
        switch(level) {
            case BELOW:
                text = "below";
                break;
            case LEVEL:
                text = "level";
                break;
            case ABOVE:
                text = "above";
                break;
            case HIGHER:
                text = "higher";
                break;
            case LOWER:
                text = "lower";
                break;
            default:
                throw new IllegalArgumentException("value");
        }

        return text;
    }

    @Override
    public boolean parseText(String text, LevelType[] result) {
        // Matching ignores case: "Above" lowercases to "above", which is index 2 and gives ABOVE.
        // Any index outside 0 to 4 throws instead of returning false, so a normal return always
        // yields true.
        switch(levelNames.indexOf(text.toLowerCase())) {
            case 0:
                result[0] = LevelType.BELOW;
                break;
            case 1:
                result[0] = LevelType.LEVEL;
                break;
            case 2:
                result[0] = LevelType.ABOVE;
                break;
            case 3:
                result[0] = LevelType.HIGHER;
                break;
            case 4:
                result[0] = LevelType.LOWER;
                break;
            default:
                throw new IllegalArgumentException(SequenceCursor.decodeString(""));
        }

        return true;
    }

    @Override
    public boolean parseCode(Token3 token, LevelType[] result) {
        boolean found = true;
        // An unknown code still writes BELOW into result[0] and returns false, so callers must
        // check the return value before using the slot. For example, code 241 gives ABOVE and
        // true, while code 100 gives BELOW and false.
        switch(token.getCode()) {
            case 239:
                result[0] = LevelType.BELOW;
                break;
            case 240:
                result[0] = LevelType.LEVEL;
                break;
            case 241:
                result[0] = LevelType.ABOVE;
                break;
            case 242:
                result[0] = LevelType.HIGHER;
                break;
            case 243:
                result[0] = LevelType.LOWER;
                break;
            default:
                result[0] = LevelType.BELOW;
                found = false;
        }

        return found;
    }
}
