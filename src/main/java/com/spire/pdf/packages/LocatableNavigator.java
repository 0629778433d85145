package com.spire.pdf.packages;

// A navigator that knows where in its source text it stands: the line and the position in it.
public interface LocatableNavigator {

    boolean hasLineInfo();

    int getLineNumber();

    int getLinePosition();
}
