package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Hashtable;
import com.spire.ms.System.Collections.IDictionary;

public interface LexerSource {
    void setText(String text);
    int getLength();
    char charAt(int pos);
    int nextUnmarked();
    char nextChar();
    int previousUnmarked();
    char previousChar();
    char getFirstChar();
    char lastChar();
    int getPosition();
    char currentChar();
    Hashtable getAttributes();
    int findRunStart(AttributedText attributedText);
    int getStart();
    // The end of the run of text that has the same attributes, under either name; each hands on
    // to the other.
    default int findRunEnd(AttributedText attributedText) {
        return findRunLimit(attributedText);
    }

    default int findRunLimit(AttributedText attributedText) {
        return findRunEnd(attributedText);
    }

    int skipAttributes(Hashtable table);
    // The start of the run that has the given attributes, under either name; each hands on to the
    // other.
    default int findStartOfAttributes(Hashtable table) {
        return skipAttributesBackward(table);
    }

    default int skipAttributesBackward(Hashtable table) {
        return findStartOfAttributes(table);
    }

    IDictionary currentAttributes();
}
