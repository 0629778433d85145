/*
 * Converts a Placement to and from its lowercase text name and maps parser token types to
 * placements. Formatting and parsing throw on an unknown value, while readValue reports failure
 * through its return flag.
 */
package com.spire.pdf.packages;

public class PlacementConverter extends BaseConverter<Placement> {
    /**
     * Index order matters: parseValue maps positions 0 to 3 to BEFORE, AFTER, INTER_CHARACTER and
     * Inline.
     */
    private static final AnnotationTypeTable NAMES = new AnnotationTypeTable(
            "before", "after", "inter-character", "inline");

    @Override
    public String formatValue(Placement placement) {
        String result;

        switch (placement) {
            case BEFORE:
                result = "before";
                break;
            case AFTER:
                result = "after";
                break;
            case INTER_CHARACTER:
                result = "inter-character";
                break;
            case Inline:
                result = "inline";
                break;
            default:
                // Reached for any constant other than the four above; a null placement throws
                // NullPointerException at the switch instead.
                throw new IllegalArgumentException("value");
        }

        return (result);
    }

    @Override
    public boolean parseValue(String str, Placement[] result) {
        // Lowering the case first makes matching case-insensitive, so "Before" parses as BEFORE; a
        // null str throws before the lookup.
        switch (NAMES.indexOf(str.toLowerCase())) {
            case 0:
                result[0] = Placement.BEFORE;
                break;
            case 1:
                result[0] = Placement.AFTER;
                break;
            case 2:
                result[0] = Placement.INTER_CHARACTER;
                break;
            case 3:
                result[0] = Placement.Inline;
                break;
            default:
                throw new IllegalArgumentException(
                        Transformable.decodeString(""));
        }

        return (true);
    }

    @Override
    public boolean readValue(Token3 token, Placement[] result) {
        boolean success;

        switch (token.getType()) {
            case 424:
                result[0] = Placement.BEFORE;
                success = true;
                break;
            case 425:
                result[0] = Placement.AFTER;
                success = true;
                break;
            case 426:
                result[0] = Placement.INTER_CHARACTER;
                success = true;
                break;
            case 127:
                result[0] = Placement.Inline;
                success = true;
                break;
            // Unknown token types still write BEFORE into result[0], so callers must check the
            // returned flag rather than the slot.
            default:
                result[0] = Placement.BEFORE;
                success = false;
                break;
        }

        return (success);
    }
}
