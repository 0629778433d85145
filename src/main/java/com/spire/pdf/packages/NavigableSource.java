package com.spire.pdf.packages;

import com.spire.ms.System.Xml.XPathNavigator;

/** A document that hands out navigators over its nodes, for XPath queries to run on. */
public interface NavigableSource {

    XPathNavigator createNavigator();
}
