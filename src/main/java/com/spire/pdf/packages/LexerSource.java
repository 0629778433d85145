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
    int findRunEnd(AttributedText attributedText);
    int skipAttributes(Hashtable table);
    int findStartOfAttributes(Hashtable table);
    IDictionary currentAttributes();
}
