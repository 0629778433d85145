package com.spire.pdf.packages;

import java.util.ArrayList;
import java.util.List;

/**
 * The sending of one DOM event to the listeners of its target node and of the target's
 * ancestors: first the capturing listeners of the ancestors, from the root down, then the
 * listeners at the target, then the bubbling listeners of the ancestors, from the parent up.
 * The path is taken when the dispatch begins, so listeners that move nodes do not change it.
 */
public class EventDispatch {

    private final XmlNode2 target;
    private final NodeEvent event;
    private EventPhase phase;
    private final boolean canceled = false;

    public EventDispatch(XmlNode2 target, NodeEvent event, EventPhase phase) {
        this.target = target;
        this.event = event;
        this.phase = phase;
    }

    /** Hands the event to the listeners along its path, phase by phase. */
    public void dispatch() {
        List<XmlNode2> ancestors = new ArrayList<XmlNode2>();
        for (XmlNode2 node = target.getParentNode(); node != null; node = node.getParentNode()) {
            ancestors.add(0, node);
        }

        phase = EventPhase.Capturing;
        for (int i = 0; i < ancestors.size(); i++) {
            notifyListeners(ancestors.get(i));
        }

        phase = EventPhase.AtTarget;
        notifyListeners(target);

        phase = EventPhase.Bubbling;
        for (int i = ancestors.size() - 1; i >= 0; i--) {
            notifyListeners(ancestors.get(i));
        }
    }

    /**
     * Whether the event was cancelled on its way. The events of this tree carry no way for a
     * listener to cancel them, so each dispatched event reaches every listener on its path.
     */
    public boolean isCanceled() {
        return canceled;
    }

    private void notifyListeners(XmlNode2 node) {
        for (Object listener : node.getListenersFor(event, phase)) {
            ((NodeEventListener) listener).handleEvent(event);
        }
    }
}
