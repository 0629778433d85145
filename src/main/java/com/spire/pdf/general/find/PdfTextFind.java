package com.spire.pdf.general.find;

import android.graphics.PointF;
import android.util.SizeF;

import com.spire.pdf.PdfPageBase;
import com.spire.pdf.graphics.PdfRGBColor;
import com.spire.pdf.packages.PdfRectangle2;
import com.spire.pdf.packages.PdfTextLayouter;
import com.spire.pdf.packages.Point4;
import com.spire.pdf.packages.SizeVector;

import java.util.ArrayList;
import java.util.List;

/**
 * One place where a search found its text on a page: the text searched for and the text
 * matched, the line it stands in, where it stands (position, size, bounds, and the rectangle
 * of each piece when the match runs over several lines), and how it is set.
 */
public class PdfTextFind {

    private PdfPageBase searchPage;
    private String searchText;
    private String matchText;
    private String outerText;
    private String lineText;
    private PointF position;
    private SizeF size;
    private PdfRectangle2 bounds;
    private final List<Point4> points = new ArrayList<Point4>();
    private final List<SizeVector> sizes = new ArrayList<SizeVector>();
    private final List<PdfRectangle2> rects = new ArrayList<PdfRectangle2>();

    /** How the match is set: its layouter, font size, height, colour and weight, and the page's resources. */
    public PdfTextLayouter layouter;
    public float fontSize;
    public float height;
    public PdfRGBColor color;
    public boolean bold;
    public Object resources;

    public void setSearchPage(PdfPageBase searchPage) {
        this.searchPage = searchPage;
    }

    public String getSearchText() {
        return searchText;
    }

    public void setSearchText(String searchText) {
        this.searchText = searchText;
    }

    public void setMatchText(String matchText) {
        this.matchText = matchText;
    }

    /** The text of the match with what stands around it. */
    public String getOuterText() {
        return outerText;
    }

    public void setOuterText(String outerText) {
        this.outerText = outerText;
    }

    public String getLineText() {
        return lineText;
    }

    public void setLineText(String lineText) {
        this.lineText = lineText;
    }

    public PointF getPosition() {
        return position;
    }

    public void setPosition(PointF position) {
        this.position = position;
    }

    public SizeF getSize() {
        return size;
    }

    public void setSize(SizeF size) {
        this.size = size;
    }

    public void setBounds(PdfRectangle2 bounds) {
        this.bounds = bounds;
    }

    public List<Point4> getPoints() {
        return points;
    }

    public List<SizeVector> getSizes() {
        return sizes;
    }

    public List<PdfRectangle2> getRects() {
        return rects;
    }
}
