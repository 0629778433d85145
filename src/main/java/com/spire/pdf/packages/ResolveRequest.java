package com.spire.pdf.packages;

/**
 * A name resolution that the packet router works on: the host name or the address to look up,
 * the query's id, its retry timer and count, and, once the answer has come, the host entry or
 * the result code and error message.
 */
public class ResolveRequest {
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

    public String getHostName() {
        return hostName;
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
    public synchronized void complete(Object router) {
        completed = true;
        notifyAll();
    }
}
