/*
 * Lower-cases markup text, keeps only the style attribute's value when the text contains style,
 * and adds the result as a StringOperand.
 */
package com.spire.pdf.packages;

/**
 * 网页文本解析器
 */
public class HtmlTextParser extends TextBuffer2 {

	public HtmlTextParser(StringUtils2 formatProvider) {
        String stym = "";
        // This constructor ignores formatProvider and parses the lower-cased string form of the
        // cached invariant culture.
        stym = StringUtils2.toLowerInvariant(String.valueOf(CultureInfo.getCachedInvariant())); //全部小写
        parseMarkup(stym);
	}

    public HtmlTextParser(XmlNode node) {
        String stym = StringUtils2.toLowerCulture(node.getInnerXml(), CultureInfo.getCachedInvariant()); //指定区域、全部小写
        parseMarkup(stym);
    }

    private void parseMarkup(String stym) {
        String strTem = "";

        // Both constructors already lower-case the text, so lowering it again here does not change
        // the contains test.
        strTem = (StringUtils2.toLowerCulture(stym, CultureInfo.getCachedInvariant())).contains("style") ? XmlAttributeUtil.extractValue(stym, "style") : stym;
        addOperand(new StringOperand(strTem));
    }
}
