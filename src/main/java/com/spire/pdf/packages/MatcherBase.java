package com.spire.pdf.packages;

/** A test of the settings an output is made with: whether they are of the kind it matches. */
public interface MatcherBase {

    boolean accepts(SettingsConfig settings);
}
