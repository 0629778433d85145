package com.spire.pdf.packages;

/**
 * Holds a copy of a state record and an optional owner
 */
public class StateHolder4 {
    /**
     * The copied state
     */
    private KeyRecord state;

    /**
     * The owner, null until set
     */
    private Visitable2 owner;

    /**
     * Creates a holder with a copy of the given state and no owner
     *
     * @param regState The state to copy
     */
    public StateHolder4(KeyRecord regState) {
        // A fresh record is filled by CloneTo, so the holder never shares the caller's instance;
        // regState must not be null.
        this.state = new KeyRecord();
        regState.CloneTo(this.state);
        this.owner = null;
    }

    /**
     * Returns the copied state
     *
     * @return the state
     */
    public KeyRecord getState() {
        return state;
    }

    /**
     * Sets the owner
     *
     * @param owner The new owner
     */
    public void setOwner(Visitable2 owner) {
        this.owner = owner;
    }

    /**
     * Returns the owner
     *
     * @return the owner, or null if none was set
     */
    public Visitable2 getOwner() {
        return this.owner;
    }
}
