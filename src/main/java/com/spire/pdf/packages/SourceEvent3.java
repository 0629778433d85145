/*
 * An event that registers an EventListener3 for itself with its source at construction.
 * getSubscribers returns the event's own handlers list, not a copy.
 */
package com.spire.pdf.packages;

import com.spire.ms.lang.Event;

import java.util.List;

public class SourceEvent3
  extends Event<EventArgs3>
{
  public final EventSource2 source;
  
  public SourceEvent3(EventSource2 source)
  {
    this.source = source;
    EventSource2.addHandler(this.source, new EventListener3(this));
  }
  
  public static List getSubscribers(SourceEvent3 instance) {
    return instance.handlers;
  }
}
