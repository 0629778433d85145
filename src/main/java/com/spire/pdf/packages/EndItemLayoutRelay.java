package com.spire.pdf.packages;

import com.spire.pdf.lists.EndItemLayoutEventHandler;

import java.util.List;

/** Passes a list's end-of-item-layout event on to every handler of its {@link EndItemLayoutEvent}. */
public class EndItemLayoutRelay extends EndItemLayoutEventHandler {
    public final EndItemLayoutEvent owner;

    public EndItemLayoutRelay(EndItemLayoutEvent event) {
        owner = event;
    }

    @Override
    public void invoke(Object sender, ListItemPageRef args) {
        for (Object handler : (List) EndItemLayoutEvent.getItems(owner)) {
            ((EndItemLayoutEventHandler) handler).invoke(sender, args);
        }
    }
}
