package com.spire.pdf.packages;

import java.util.ArrayList;
import java.util.List;

/**
 * A name resolution that the packet router works on: the host name or the address to look up,
 * the query's id, its retry timer and count, and, once the answer has come, the host entry or
 * the result code and error message.
 */
public class ResolveRequest extends EventArgs {
    /** Told, with the router and this request, once the resolution is done. */
    public final List<PageRenderer<EventArgs>> handlers = new ArrayList<PageRenderer<EventArgs>>();
    public ScheduledTimer timer;
    public IpAddress2 reverseAddress;
    public int queryId;
    public int retries;

    private String hostName;
    private NamedEntries hostEntry;
    private int resultCode;
    private String errorMessage;
    private int operation;
    private boolean completed;
    private Object action;

    public String getHostName() {
        return hostName;
    }

    public void setHostName(String value) {
        hostName = value;
    }

    /** What the caller keeps with the request, to finish its own work when the request is done. */
    public Object getAction() {
        return action;
    }

    public void setAction(Object value) {
        action = value;
    }

    public NamedEntries getResult() {
        return hostEntry;
    }

    /** The result code of the resolution: 0 where the name was resolved. */
    public int getStatus() {
        return resultCode;
    }

    public NamedEntries getHostEntry() {
        return hostEntry;
    }

    public void setHostEntry(NamedEntries value) {
        hostEntry = value;
    }

    public void setResultCode(int value) {
        resultCode = value;
    }

    public void setErrorMessage(String value) {
        errorMessage = value;
    }

    public int getOperation() {
        return operation;
    }

    public void setOperation(int value) {
        operation = value;
    }

    /**
     * Marks the resolution done and wakes whoever waits on it.
     */
    public void complete(Object router) {
        synchronized (this) {
            completed = true;
            notifyAll();
        }
        for (PageRenderer<EventArgs> handler : handlers) {
            handler.raise(router, this);
        }
    }
}
