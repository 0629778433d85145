package com.spire.pdf.packages;

/** One value of a function's arguments: its text and where it starts in the text it was read from. */
public class ValueData extends Token3 {
    public ValueData(String text, int position) {
        super(text, 0, Integer.valueOf(position));
    }
}
