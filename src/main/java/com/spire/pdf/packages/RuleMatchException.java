package com.spire.pdf.packages;

/**
 * Thrown when a node does not match the rule it is checked against; carries the message, the
 * object that reported it, where in the source it stands, the rule set's owner and the cause.
 */
public class RuleMatchException extends com.spire.ms.System.Exception {
    public final Object sender;
    public final String location;
    public final Object owner;

    public RuleMatchException(String message, Object sender, String location, Object owner, Throwable cause) {
        super(message, cause);
        this.sender = sender;
        this.location = location;
        this.owner = owner;
    }
}
