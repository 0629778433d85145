/*
 * Parses a settings string from a property list into a grid of per-cell string values, with a
 * default plus row, column and single-cell overrides. Tokens starting with 't' or 'c' pick rows or
 * columns. The next value token, starting with 'd', 'e' or 'r', is written to whatever the pending
 * selection covers, and then the selection is cleared. If the string sets no default, one is
 * chosen afterwards: either a fallback from the property list, or the value of cell (0,0), whose
 * override is then folded into the default. The query methods compare cell values or the default
 * with decoded names.
 */
package com.spire.pdf.packages;

import com.spire.pdf.exporting.xps.schema.Baloo;

public class GridPatternSpec extends BaseArray {

    public GridPatternSpec(int r, int c, byte obj) {
        super(r, c, obj);
    }

    public GridPatternSpec(int r, int c, byte obj, SettingsCollection propertyList) {
        super(r, c, obj);

        // A null result from getOrParent means there is no settings string, so the default comes
        // from a boolean property alone.
        String defaultSetting = propertyList.getOrParent(Baloo.decodeString(""));
        if (defaultSetting == null) {
            if (propertyList.getBoolean(TableStrings.decodeString(""))) {
                setDefault(Baloo.decodeString(""));
            } else {
                setDefault(TableStrings.decodeString(""));
            }
        } else {
            TokenScanner e = new TokenScanner(defaultSetting);
            // mergeFlag records the pending selection: 0 none, 2 rows only, 1 columns only, 3
            // both. Rows then columns, or columns then rows, both end at 3.
            int mergeFlag = 0;

            boolean[] mergeRows = null;
            boolean[] mergeCols = null;

            while (e.hasMoreTokens()) {
                // Tokens are lowercased, so the first-character switch matches 't', 'c', 'd', 'e'
                // and 'r' in any case.
                String mergeState = e.nextToken().toLowerCase();
                switch (mergeState.charAt(0)) {
                    case 't':
                        // A repeated 't' replaces the earlier row selection. If both rows and
                        // columns were already chosen, a further 't' sets the flag back to 2, so
                        // the column selection is ignored by the next value.
                        mergeRows = parseSelection(mergeState, rowCount);
                        if (mergeFlag == 1)
                            mergeFlag = 3;
                        else
                            mergeFlag = 2;
                        break;

                    case 'c':
                        mergeCols = parseSelection(mergeState, columnCount);
                        if (mergeFlag == 2)
                            mergeFlag = 3;
                        else
                            mergeFlag = 1;
                        break;

                    case 'd':
                    case 'e':
                    case 'r':

                        // The value must equal one of three decoded names, compared
                        // case-insensitively through toUpperCase; anything else fails with the
                        // token in the message.
                        if (!mergeState.toUpperCase().equals(Baloo.decodeString("").toUpperCase()) &&
                                !mergeState.toUpperCase().equals(TableStrings.decodeString("").toUpperCase()) &&
                                !mergeState.toUpperCase().equals(Baloo.decodeString("").toUpperCase())) {
                            throw new ArgumentException(TableStrings.decodeString("") +
                                    mergeState);
                        }
                        // When this decoded boolean property is true, two of those three names are
                        // rejected outright.
                        if (propertyList.getBoolean(Baloo.decodeString("")) &&
                                (mergeState.toUpperCase().equals(TableStrings.decodeString("").toUpperCase()) ||
                                        mergeState.toUpperCase().equals(Baloo.decodeString("").toUpperCase()))) {
                            throw new ArgumentException(TableStrings.decodeString(""));
                        }
                        // With no pending selection the value becomes the default. Otherwise it
                        // goes to the selected rows or columns, or, for flag 3, only to cells
                        // where a selected row meets a selected column.
                        if (mergeFlag == 0) {
                            setDefault(mergeState);

                        } else if (mergeFlag == 2) {
                            for (int i = mergeRows.length - 1; i >= 0; i--) {
                                if (mergeRows[i]) {
                                    setRow(i, mergeState);
                                }
                            }
                        } else if (mergeFlag == 1) {
                            for (int i = mergeCols.length - 1; i >= 0; i--) {
                                if (mergeCols[i]) {
                                    setColumn(i, mergeState);
                                }
                            }
                        } else {
                            for (int i = mergeRows.length - 1; i >= 0; i--) {
                                for (int j = mergeCols.length - 1; j >= 0; j--) {
                                    if (mergeRows[i] && mergeCols[j]) {
                                        setCell(i, j, mergeState);
                                    }
                                }
                            }
                        }

                        // Resetting here makes each selection apply to exactly one value token.
                        mergeFlag = 0;
                        mergeRows = null;
                        mergeCols = null;
                        break;

                    // Any other leading character is an error that names the token.
                    default:

                        throw new ArgumentException(Baloo.decodeString("") +
                                mergeState);
                }
            }

            // Only when the string set no default: count the cells whose grid marker is 0, meaning
            // no override above reached them.
            if (getDefault() == null) {
                int count = 0;
                for (int i = r - 1; i >= 0; i--) {
                    for (int j = c - 1; j >= 0; j--) {
                        if (grid[i][j] == 0) {
                            count++;
                        }
                    }
                }

                // At least one uncovered cell needs a real default, so the same property-driven
                // fallback as in the no-settings case is used.
                if (count != 0) {
                    if (propertyList.getBoolean(TableStrings.decodeString(""))) {
                        setDefault(Baloo.decodeString(""));
                    } else {
                        setDefault(TableStrings.decodeString(""));
                    }
                } else {
                    // Every cell is covered, so the value at (0,0) becomes the default and the
                    // override that supplied it is undone; the marker 1, 2 or 3 tells whether it
                    // came from a row, a column or a single cell.
                    setDefault(valueAt(0, 0));
                    switch (grid[0][0]) {
                        case 1:

                            for (int i = r - 1; i >= 0; i--) {
                                if (grid[i][0] == 1)
                                    grid[i][0] = 0;
                            }
                            rowOwners[0] = null;
                            break;
                        case 2:

                            for (int i = c - 1; i >= 0; i--) {
                                if (grid[0][i] == 2)
                                    grid[0][i] = 0;
                            }
                            columnOwners[0] = null;
                            break;
                        case 3:

                            grid[0][0] = 0;
                            attributes.put(Baloo.decodeString(""), null);
                            break;
                    }
                }
            }
        }
    }


    /**
     * The cast assumes string cell values; a null value throws on equals.
     */
    public boolean isColumnSpan(int row, int col) {
        return ((String) valueAt(row, col)).equals(TableStrings.decodeString(""));
    }


    public boolean isRowSpan(int row, int col) {
        return ((String) valueAt(row, col)).equals(Baloo.decodeString(""));
    }


    /**
     * Returns false at the first cell whose looked-up value equals the decoded name; a grid with
     * no rows or columns returns true.
     */
    public boolean isEmptyGrid() {
        for (int i = rowCount - 1; i >= 0; i--) {
            for (int j = columnCount - 1; j >= 0; j--) {
                String value = (String) lookupValue(i, j);
                if (value.equals(TableStrings.decodeString(""))) {
                    return false;
                }
            }
        }
        return true;
    }


    /**
     * True only when the default equals a decoded name and no cell carries an override marker, so
     * every cell falls back to that default.
     */
    public boolean isFullyMerged() {
        if (((String) getDefault()).equals(Baloo.decodeString(""))) {
            for (int i = rowCount - 1; i >= 0; i--) {
                for (int j = columnCount - 1; j >= 0; j--) {
                    if (grid[i][j] != 0) {
                        return false;
                    }
                }
            }
            return true;
        } else {
            return false;
        }
    }
}
