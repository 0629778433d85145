package com.spire.pdf.packages;

/** The lengths a chain of match nodes can match, as a delegating node's analysis passes them on. */
public class NodeInfo extends StudyInfo {
}
