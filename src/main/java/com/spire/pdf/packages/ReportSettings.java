package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;

/**
 * The chart being laid out: its host area (title, style, plot section), the page border style,
 * the two scope names pushed while it draws, the user shapes placed over it, its index
 * and the source of its text formats.
 */
public class ReportSettings {
    private LayoutHost header;
    private PageResources borderStyle;
    private String id;
    private String description;
    private ArrayList items;
    private int ordinal;
    private FormatSource formatSource;

    public ReportSettings(LayoutHost header, PageResources borderStyle, String id, String description, ArrayList items, int ordinal, FormatSource formatSource) {
        this.header = header;
        this.borderStyle = borderStyle;
        this.id = id;
        this.description = description;
        this.items = items == null ? new ArrayList() : items;
        this.ordinal = ordinal;
        this.formatSource = formatSource;
    }

    public LayoutHost getHeader() {
        return this.header;
    }

    public PageResources getBorderStyle() {
        return this.borderStyle;
    }

    public String getId() {
        return this.id;
    }

    public String getDescription() {
        return this.description;
    }

    public ArrayList getItems() {
        return this.items;
    }

    public int getOrdinal() {
        return this.ordinal;
    }

    /** Where the text formats of the chart's page buffer come from. */
    public FormatSource getFormatSource() {
        return this.formatSource;
    }
}
