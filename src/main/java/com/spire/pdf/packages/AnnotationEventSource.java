/*
 * An event whose construction makes it the target of PdfAnnotationWidget's shared static action
 * source.
 */
package com.spire.pdf.packages;

import com.spire.ms.lang.Event;
import com.spire.pdf.annotations.PdfAnnotationWidget;

import java.util.List;

public final class AnnotationEventSource extends Event<AbstractActionSource>
{
    public AnnotationEventSource()
    {
        // The field is static, so each new instance replaces the previous one for all widgets.
        PdfAnnotationWidget.actionSource = new AnnotationEventHandler(this);
    }

    public static List getHandlers(AnnotationEventSource source)
    {
        return source.handlers;
    }
}
