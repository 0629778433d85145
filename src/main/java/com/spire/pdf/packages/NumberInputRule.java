/*
 * Matches number-type input elements whose integer value falls outside the range set by their min
 * and max entries.
 */
package com.spire.pdf.packages;

public class NumberInputRule extends NamedNodeList {

    public NumberInputRule(Token3 token) {
        super(token);
    }

    @Override
    public boolean matchesImpl(RenderContext2 sourceSettings) {
        // Applies only to an input node with a type entry equal to number and a value entry; any
        // other node does not match.
        if (sourceSettings.getNode().getLocalName().equals("input") && hasEntry(sourceSettings.getNode(), "type") && entryEquals(sourceSettings.getNode(), "type", "number", true) && hasEntry(sourceSettings.getNode(), "value")) {
            String entryValue = entryValue(sourceSettings.getNode(), "value");
            int[] parsedValue = {0};
            // A value that does not parse as an integer never matches, whatever min and max hold.
            boolean z = !NumberParser.tryParseInt(entryValue, parsedValue);
            int intValue = parsedValue[0];
            if (!z) {
                int parseInt;
                // A missing or unparsable min falls back to Integer.MIN_VALUE, and max likewise to
                // Integer.MAX_VALUE, so that side never rejects a value.
                if (hasEntry(sourceSettings.getNode(), "min"))
                {
                    String entryValue2 = entryValue(sourceSettings.getNode(), "min");

                    int[] parsedMin = {0};
                    boolean z2 = !NumberParser.tryParseInt(entryValue2, parsedMin);
                    int intValue2 = parsedMin[0];
                    parseInt = z2 ? Integer.MIN_VALUE : intValue2;
                }
                else
                {
                    parseInt = Integer.MIN_VALUE;
                }
                int[] parsedMax = {0};
                int parseInt2 = hasEntry(sourceSettings.getNode(), "max") ? ((!NumberParser.tryParseInt(entryValue(sourceSettings.getNode(), "max"), parsedMax)) ? Integer.MAX_VALUE : parsedMax[0]) : Integer.MAX_VALUE;
                // Bounds are inclusive: with min 1 and max 10, values 0 and 11 match while 1 and
                // 10 do not.
                return intValue < parseInt || parseInt2 < intValue;
            }
        }
        return false;
    }
}
