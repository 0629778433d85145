/*
 * Holds a Token3 source; each construction registers an EventListener2 for itself via the static
 * Token3.addHandler.
 */
package com.spire.pdf.packages;

import com.spire.ms.lang.Event;

public class SourceEvent2 extends Event<BaseOperation> {
    public final Token3 source;

    public SourceEvent2(Token3 source) {
        this.source = source;
        Token3.addHandler(new EventListener2(this));
    }
}
