package com.spire.pdf.packages;

/** The values of a node sequence (SequenceNode3): the default node type is its default. */
public enum NodeType {
    DEFAULT
}
