package com.spire.pdf.packages;

/**
 * A chart as its layout hosts it: the title (laid out like the chart's other docked elements, at
 * the top), the plot area with its layout nodes, the table its legend and data rows are drawn from, its
 * 3D view and the walls and floor a 3D chart draws.
 */
public class LayoutHost implements ParserState3, Chart {
    private static final int POSITION_TOP = 4;

    private NodeTitle title;
    private final LayoutModel model;
    private final TableModel table;
    private final TableModel dataTable;
    private final ImageSettings view;
    private final TableSettings leftBorder;
    private final TableSettings topBorder;
    private final TableSettings bottomBorder;

    public LayoutHost(NodeTitle title, LayoutModel model, TableModel table, TableModel dataTable, ImageSettings view,
                      TableSettings leftBorder, TableSettings topBorder, TableSettings bottomBorder) {
        this.title = title;
        this.model = model;
        this.table = table;
        this.dataTable = dataTable;
        this.view = view;
        this.leftBorder = leftBorder;
        this.topBorder = topBorder;
        this.bottomBorder = bottomBorder;
    }

    public NodeTitle getTitle() {
        return this.title;
    }

    /** The plot area. */
    public LayoutModel getModel() {
        return this.model;
    }

    /** The plot area, whose nodes are laid out over the chart. */
    public LayoutModel getSection() {
        return this.model;
    }

    /** The plot area's layout nodes, by index. */
    public LayoutNodeList getSeriesMap() {
        return this.model.getNodes();
    }

    /** The table the chart's rows are laid out from. */
    public TableModel getStyle() {
        return this.table;
    }

    /** The table the chart's rows are laid out from, as {@link #getStyle()} gives it. */
    public TableModel getRow() {
        return this.table;
    }

    /** The data table drawn with the plot area, or null. */
    public TableModel getContext() {
        return this.dataTable;
    }

    /** The chart's 3D view. */
    public ImageSettings getChartContext() {
        return this.view;
    }

    public TableSettings getLeftBorder() {
        return this.leftBorder;
    }

    public TableSettings getTopBorder() {
        return this.topBorder;
    }

    public TableSettings getBottomBorder() {
        return this.bottomBorder;
    }

    @Override
    public boolean isOpen() {
        return false;
    }

    /** A title with no text of its own shows the default one. */
    @Override
    public void reset() {
        if (this.title != null && this.title.getContent() == null) {
            this.title.setContent(NumberFormatHelper.createTextDocument(SecondaryDecoder.decode("")));
        }
    }

    @Override
    public boolean hasMore() {
        return false;
    }

    @Override
    public NodeTitle getHandler() {
        return this.title;
    }

    @Override
    public void setHandler(NodeTitle handler) {
        this.title = handler;
    }

    @Override
    public int getPosition() {
        return POSITION_TOP;
    }
}
