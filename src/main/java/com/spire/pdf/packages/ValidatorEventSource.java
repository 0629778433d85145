/*
 * Event of certificate callbacks that registers a ValidatorListener for itself on the given
 * EventSource4 as it is built. getListeners exposes the handler list of this event.
 */
package com.spire.pdf.packages;

import com.spire.ms.lang.Event;

import java.util.List;

public class ValidatorEventSource extends Event<CertCallbackBase>
{
  public final EventSource4 source;
  
  public ValidatorEventSource(EventSource4 eventSource) {
    this.source = eventSource;
    EventSource4.addHandler(this.source, new ValidatorListener(this));
  }
  
  public static List getListeners(ValidatorEventSource eventSource) {
    return eventSource.handlers;
  }
}
