package com.spire.pdf.packages;

/**
 * A sheet cell that spans columns: its row, the columns it starts and ends at, its
 * text (to which the text of the cells it covers is appended), whether the writer
 * tracks it, and the group of merged cells it was given (0 while it has none).
 */
public class CellSpan {
    private final int row;
    private final int startColumn;
    private final int endColumn;
    private final boolean tracked;
    private final StringBuilder text = new StringBuilder();
    private int groupId;
    private boolean grouped;

    public CellSpan(int row, int startColumn, int endColumn, String text, boolean tracked) {
        this.row = row;
        this.startColumn = startColumn;
        this.endColumn = endColumn;
        this.tracked = tracked;
        if (text != null) {
            this.text.append(text);
        }
    }

    public int getRow() {
        return row;
    }

    public int getStartColumn() {
        return startColumn;
    }

    public int getEndColumn() {
        return endColumn;
    }

    public boolean isTracked() {
        return tracked;
    }

    public String getText() {
        return text.toString();
    }

    public void appendText(String more) {
        text.append(more);
    }

    public int getGroupId() {
        return groupId;
    }

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    public void setGrouped(boolean grouped) {
        this.grouped = grouped;
    }
}
