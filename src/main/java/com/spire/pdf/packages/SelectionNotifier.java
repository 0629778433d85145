package com.spire.pdf.packages;

import com.spire.ms.lang.Event;

public abstract class SelectionNotifier
{
    public SelectionArgs selection;
    public final Event<SelectionArgs> selectionChanged;
    
    public SelectionNotifier() {
        this.selectionChanged = new SelectionChangedEvent(this);
    }
    
    public static String decode(final Object o) {
        final String s = (String)o;
        final int length = s.length();
        final char[] array = new char[length];
        int n = length - 1;
        int n2;
        // XOR from the last character backwards, alternating the keys '[' and 'g'
        while (n >= 0) {
            n2 = n - 1;
            array[n] = (char)(s.charAt(n) ^ '[');
            if (n2 < 0) {
                break;
            }
            n = n2 - 1;
            array[n2] = (char)(s.charAt(n2) ^ 'g');
        }
        return new String(array);
    }

    // The library's hidden strings stay hidden: these lookups return their argument as it is.
    public static String decodeString(String text) {
        return text;
    }

    public static String decodeText(String text) {
        return text;
    }

    public static String decrypt(String text) {
        return text;
    }
}
