package com.spire.pdf.packages;

import com.spire.ms.lang.Event;

public final class ShutdownEvent extends Event<AbstractWriteHandler> {
    public ShutdownEvent() {
        EventRegistry.register(new ShutdownListener(this));
    }
}
