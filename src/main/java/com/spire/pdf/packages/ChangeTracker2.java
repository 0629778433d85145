/*
 * Keeps a master StateSnapshot and a registry of objects it has begun tracking. track registers
 * each new object, gives its type's ObservedHandler a clone of the state and, when the handler is
 * tracking, adds a Notification to onChanged; notifyListener passes another clone to the listener
 * set by assignListener.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Hashtable;
import com.spire.ms.lang.Event;

public final class ChangeTracker2
{
    private ChangeListener listener;
    public StateSnapshot state = new StateSnapshot();
    public Hashtable registry = new Hashtable(EqualityComparer2.INSTANCE, EqualityComparer2.INSTANCE);

    public final Event<ChangeListener> onChanged
    = new ChangeTrackerEvent(this);

    public ChangeTracker2(StateSnapshot state) {
        // Fills this tracker's own snapshot from the argument via CloneTo rather than keeping the
        // argument itself.
        state.CloneTo(this.state);
    }

    public static ChangeListener assignListener(ChangeTracker2 tracker, ChangeListener listener)
    {
        return tracker.listener=listener;

    }

    /**
     * Walks the characters from last to first, XORing them alternately with 0x43 and 0x56; running
     * it twice returns the input.
     */
    public static String decodeXor(Object param){
        int i=0;
        char[] arr=((String)param).toCharArray();
        i=arr.length-1;
        while (true){
            if(i>=0){
                arr[i]=(char) (arr[i]^0x43);
            }else {break;}
            i=i-1;
            if(i>=0){
                arr[i]=(char) (arr[i]^0x56);
            }else {break;}
            i=i-1;
        }
        return new String(arr);

    }


    public void track(Object obj) {
        if (this.registry.contains(obj))
            return;
        ObservedHandler handler = ObservedHandler.forType(ObjectUtils.getType(obj));
        // Registering obj before attach makes any later track call for it stop at the contains
        // check.
        this.registry.set_Item(obj, EqualityComparer2.LOCK);
        handler.attach(obj, this.state.Clone());
        if (handler.isTracking())
            this.onChanged.add(new Notification(this, handler, obj));
    }

    public void notifyListener() {
        if (this.listener != null)
            this.listener.execute(this.state.Clone());
    }
}
