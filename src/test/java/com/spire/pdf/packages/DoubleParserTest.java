package com.spire.pdf.packages;

import static org.junit.Assert.assertEquals;

import java.io.StringReader;

import javax.xml.xpath.XPathConstants;
import javax.xml.xpath.XPathFactory;

import org.junit.Test;
import org.xml.sax.InputSource;

/**
 * XPath's number() of a string (XPathConverter.numberFromString, which reads it through
 * DoubleParser and catches the library's format exception): a number gives its value, and text
 * that is no number gives NaN (XPath 1.0, 4.4), an exponent included (its Number, 3.7, has
 * none, and the converter's number style leaves it out), as the JDK's XPath gives them.
 */
public class DoubleParserTest {

    private static double jdkNumber(String text) throws Exception {
        return (Double) XPathFactory.newInstance().newXPath().evaluate("number('" + text + "')",
                new InputSource(new StringReader("<a/>")), XPathConstants.NUMBER);
    }

    @Test
    public void numberOfAStringIsItsValueOrNaN() throws Exception {
        for (String text : new String[] {"12", " 7.5 ", "-3", "abc", "1.2.3", "-", "4 2", "1e3", "2E-1"}) {
            assertEquals(text, jdkNumber(text), XPathConverter.numberFromString(text), 0d);
        }
    }
}
