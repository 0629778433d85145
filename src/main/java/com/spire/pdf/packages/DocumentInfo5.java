/*
 * Plain holder for a title, an author, an array of text spans and a timestamp, set by the
 * constructor and replaceable through setters.
 */
package com.spire.pdf.packages;

import java.util.Date;

public class DocumentInfo5
{
    /**
     * The array and the Date are stored and returned as the same objects, so changes made through
     * either side are shared.
     */
    private TextSpan[] items;
    private String title;
    private String author;
    private Date timestamp;

    public DocumentInfo5(String title, String author, TextSpan[] items, Date timestamp)
    {
        this.title = title;
        this.author = author;
        this.items = items;
        this.timestamp = timestamp;
    }

    public void setAuthor(String value)
    {
        this.author = value;
    }

    public void setTitle(String title)
    {
        this.title = title;
    }

    public void setTimestamp(Date value)
    {
        this.timestamp = value;
    }

    public String getTitle()
    {
        return this.title;
    }

    public String getAuthor()
    {
        return this.author;
    }

    public void setItems(TextSpan[] value)
    {
        this.items = value;
    }

    public Date getTimestamp()
    {
        return this.timestamp;
    }

    public TextSpan[] getItems()
    {
        return this.items;
    }
}
