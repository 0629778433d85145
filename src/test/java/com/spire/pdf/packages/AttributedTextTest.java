package com.spire.pdf.packages;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/**
 * Text with a layer of attributes and a mark for each character, read by a lexer one position at
 * a time.
 */
public class AttributedTextTest {

    @Test
    public void aCopyHasALayerOfAttributesForEachCharacterOfItsSource() {
        AttributedText source = new AttributedText() {
            @Override
            public int getLength() {
                return text.length();
            }
        };
        source.setText("ab");
        source.chars.put(0, 'a');
        source.chars.put(1, 'b');
        AttributedText copy = new AttributedText(source);
        assertEquals(2, copy.layers.size());
    }
}
