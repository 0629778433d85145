/*
 * Sends one begin-item layout event to every handler in a HandlerSet, in list order.
 */
package com.spire.pdf.packages;

import com.spire.pdf.lists.BeginItemLayoutEventHandler;

import java.util.List;

public class MulticastLayoutHandler extends BeginItemLayoutEventHandler {
    public final HandlerSet handlers;


    public MulticastLayoutHandler(HandlerSet handlers) {
        this.handlers = handlers;
    }


    @Override
    public void invoke(Object sender, ListItemContext args) {
        // Iterates the list that HandlerSet.snapshot returns; an exception thrown by one handler
        // stops the handlers after it.
        List<BeginItemLayoutEventHandler> list = (List<BeginItemLayoutEventHandler>) HandlerSet.snapshot(handlers);
        for (BeginItemLayoutEventHandler h : list) {
            h.invoke(sender, args);
        }
    }



}
