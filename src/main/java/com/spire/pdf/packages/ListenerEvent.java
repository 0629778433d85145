/*
 * Wraps a PdfSwitchMaps container as an event source, registers a CompositeVisitor6 bound to this
 * event with it, and exposes the inherited handlers.
 */
package com.spire.pdf.packages;

import com.spire.ms.lang.Event;

import java.util.List;

public class ListenerEvent extends Event<AbstractDispatcher>
{
  public final PdfSwitchMaps source;
  public ListenerEvent(PdfSwitchMaps container)
  {
    source = container;
    PdfSwitchMaps.register(source, new CompositeVisitor6(this));
  }

  public static List getHandlers(ListenerEvent obj)
  {
    return obj.handlers;
  }
}
