/*
 * An event bound to one Source: the constructor registers a SourceListener for this event on that
 * source, and getHandlers returns the event's own handler list reference.
 */
package com.spire.pdf.packages;

import com.spire.ms.lang.Event;

import java.util.List;

public class EventSource3
  extends Event<SourceEventArgs>
{
  public final Source source;
  
  public EventSource3(Source source)
  {
    this.source = source;
    
    Source.addListener(this.source, new SourceListener(this));
  }

  public static List getHandlers(EventSource3 eventSource)
  {
    return eventSource.handlers;
  }
}
