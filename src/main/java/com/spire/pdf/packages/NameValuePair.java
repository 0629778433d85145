/*
 * Mutable holder for a name string and a value string. Both are set by the constructor and can be
 * replaced through setters, with no check for null.
 */
package com.spire.pdf.packages;

/**
 *  用于表示一组名称和值。
 */
public class NameValuePair 
{
    public NameValuePair(String name, String value)
    {
        this.name = name;
        this.value = value;
    }

    /**
     *  获取或设置与此对关联的值。
     */
    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
    private String value;

    /**
     *  获取或设置与此对关联的名称。
     */
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
    private String name;
}
