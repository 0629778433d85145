/*
 * Decides whether an input element of type number has a value within its min and max attributes.
 * Any other element fails the rule. A missing or non-integer value passes, and a missing or
 * non-integer bound is treated as open.
 */
package com.spire.pdf.packages;

/**
 Number range rule for <input type="number" min max value>.
 */
public class NumberInputRule2 extends NamedNodeList {

    public NumberInputRule2(Token3 element) {
        super(element);
    }

    @Override
    public boolean matchesImpl(RenderContext2 context) {
        boolean result = true;
        // Only input elements that have a type attribute equal to number are checked; every other
        // node gives false.
        if (context.getNode().getTagName().equals("input")
                && hasEntry(context.getNode(), "type")
                && entryEquals(context.getNode(), "type", "number", true)) {
            if (hasEntry(context.getNode(), "value")) {
                String value = entryValue(context.getNode(), "value");
                boolean error = false; int number = 0;
                int[] tempNumber0 = new int[1];
                error = !NumberParser.tryParseInt(value, tempNumber0);
                number = tempNumber0[0];


                // A value that does not parse as an int leaves result true, so a value like 1.5
                // passes unchecked.
                if (!error) {
                    int minimum = 0;
                    if (hasEntry(context.getNode(), "min")) {
                        String min = entryValue(context.getNode(), "min");
                        boolean merror = false; int mnumber = 0;
                        int[] tempMNumber0 = new int[1];
                        merror = !NumberParser.tryParseInt(min, tempMNumber0);
                        mnumber = tempMNumber0[0];


                        // An unparsable min becomes Integer.MIN_VALUE, which removes the lower
                        // limit.
                        minimum = merror ? Integer.MIN_VALUE : mnumber;
                    } else {
                        minimum = Integer.MIN_VALUE;
                    }

                    int maximum = 0;
                    if (hasEntry(context.getNode(), "max")) {
                        String max = entryValue(context.getNode(), "max");
                        boolean merror = false; int mnumber = 0;
                        int[] tempMNumber1 = new int[1];
                        merror = !NumberParser.tryParseInt(max, tempMNumber1);
                        mnumber = tempMNumber1[0];


                        maximum = merror ? Integer.MAX_VALUE : mnumber;
                    } else {
                        maximum = Integer.MAX_VALUE;
                    }

                    // Both bounds are inclusive: with min 1 and max 10, the values 1 and 10 pass
                    // while 0 and 11 fail. If min is above max, every parsed value fails.
                    if ((minimum > number) || (number > maximum)) {
                        result = false;
                    }
                }
            }
        } else {
            result = false;
        }
        return result;
    }
}
