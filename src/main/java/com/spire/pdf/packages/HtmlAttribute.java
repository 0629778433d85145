package com.spire.pdf.packages;

/**
 * The HTML attributes the converter knows by name.
 */
public enum HtmlAttribute {
    Key, Href, Type, Target, ___17, Alt, Background, ︳__, Border, ___31, ___19, ₯, ___16, ___21, ⅎ,
    ___22, ___24, ___20, Height, ___25, ₭, ___, ____, ₲, ___33, Name, ___32, ___27, Rows, ___30,
    ___28, ︴, Size, ___10, Style, ___11, Title, ︳, ___6, Width, CharSet, ⱷ, __, Data, Value, REL,
    HREF
}
