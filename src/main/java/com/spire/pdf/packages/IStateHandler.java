/*
 * Contract for handlers that test and process stream operations, with swappable EntryRegistry
 * state.
 */
package com.spire.pdf.packages;

public interface IStateHandler {
   
    boolean canHandle(ContentStream5 op);

    ContentStream5 process(ContentStream5 op);

    EntryRegistry getState();

    void setState(EntryRegistry state);
}
