package com.spire.pdf.packages;

public class StateHolder {
    public ClipHandler state;
}
