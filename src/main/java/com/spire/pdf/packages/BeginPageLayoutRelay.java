/*
 * Passes one begin-page-layout callback on to every handler in the owning BeginPageLayoutEvent's
 * listener list, in list order, with the same sender and arguments.
 */
package com.spire.pdf.packages;

import com.spire.pdf.graphics.BeginPageLayoutEventArgs;
import com.spire.pdf.graphics.BeginPageLayoutEventHandler;

import java.util.List;

public class BeginPageLayoutRelay extends BeginPageLayoutEventHandler {
    public final BeginPageLayoutEvent owner;

    public BeginPageLayoutRelay(BeginPageLayoutEvent event) {
        owner = event;
    }

    @Override
    public void invoke(Object obj, BeginPageLayoutEventArgs arg) {
        for (Object handler : (List) BeginPageLayoutEvent.getListeners(owner)) {
          ((BeginPageLayoutEventHandler)handler).invoke(obj, arg);

      }
    }
}
