package com.spire.pdf.packages;

/**
 * The provider of the authenticated attributes of enveloped CMS data, which a recipient info
 * keeps for the content it opens.
 */
public interface ContentAnalyser {
}
