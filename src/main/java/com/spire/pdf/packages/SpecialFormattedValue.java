package com.spire.pdf.packages;

/**
 * A message argument handed in with its value, that {@link MessageArguments} converts in its
 * second mode ({@link MessageArguments#MODE_SECOND}) rather than the first.
 */
public class SpecialFormattedValue extends FormattedValue {

    public SpecialFormattedValue(Object value) {
        super(value);
    }
}
