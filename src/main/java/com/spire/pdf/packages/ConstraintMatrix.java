/*
 * Holds one integer per cell of a grid, filled from a settings text in which a number can apply to
 * the whole grid, to picked rows, to picked columns or to the cells where picked rows and columns
 * cross, and answers min and max queries over those cells. The parsing constructor reads the text
 * for a key from a SettingsCollection. It scans the tokens left to right and writes each number
 * through the BaseArray setters. For a missing key, or for cells the text leaves unassigned, it
 * falls back to the collection's parent. The query methods read cells back through getValue and
 * unbox them as Integer, so every value they reach must be a non-null Integer.
 */
package com.spire.pdf.packages;

import com.spire.pdf.graphics.PdfCanvas;

public class ConstraintMatrix extends BaseArray
{
    /**
     * Builds the empty grid; the parsing constructor starts with this call and then fills the
     * grid.
     */
    public ConstraintMatrix(int rowCount, int columnCount, byte isArray)
    {
        super(rowCount, columnCount, isArray);
    }

    /**
     * The first three arguments are passed on unchanged to the plain constructor, and the first
     * two also bound the final scan for unassigned cells. A number that fails to parse, whether
     * from this key or from the parent, raises ArgumentException built from the key and the
     * offending text.
     */
    public ConstraintMatrix(int elementsType, int topLevelHandle, byte nestingDepth, SettingsCollection collection, String key)
    {
        this(elementsType, topLevelHandle, nestingDepth);
        String s = collection.getOrParent(key);
        // The key has no text of its own here, so the parent's text becomes the sole default and
        // no row, column or cell values are set.
        if (s == null)
        {
            s = collection.getParent().getOrParent(key);
            try
            {
                setDefaultValue(NumberParser.parseInt(s));
            }
            catch (FormatException ex)
            {
                throw new ArgumentException(new StringBuilder().insert(0, StringTable.decryptString("")).append(key).append(PdfCanvas.decryptString("")).append(s).toString());
            }
        }
        else
        {
            // Tokens starting with 't' pick rows and tokens starting with 'c' pick columns. Any
            // other token must be an integer, which is written to whatever the pending picks
            // cover.
            TokenScanner tokenizer = new TokenScanner(s);
            // 0 = no selector, 1 = columns only, 2 = rows only, 3 = rows and columns
            int state = 0;
            boolean rows[] = null;
            boolean columns[] = null;
            Integer currentValue = null;
            while (tokenizer.hasMoreTokens())
            {
                String token = tokenizer.nextToken();
                switch (token.charAt(0))
                {
                    case 't':
                        // A row pick that follows a column pick moves the state to the crossing
                        // case; otherwise only rows are pending. For example, a c token, then a t
                        // token, then 9 writes 9 only where a picked row meets a picked column.
                        rows = parseSelector(token, operandStack);
                        switch (state)
                        {
                            case 1:
                                state = 3;
                                break;

                            default:
                                state = 2;
                                break;
                        }
                        break;

                    case 'c':
                        // Mirrors the row case: after a row pick the state becomes the crossing
                        // case. From any other state, including the crossing case itself, it
                        // becomes columns only.
                        columns = parseSelector(token, operandCount);
                        switch (state)
                        {
                            case 2:
                                state = 3;
                                break;

                            default:
                                state = 1;
                                break;
                        }
                        break;

                    default:
                        try
                        {
                            currentValue = NumberParser.parseInt(token);
                        }
                        catch (FormatException ex)
                        {
                            throw new ArgumentException(new StringBuilder().insert(0, StringTable.decryptString("")).append(key).append(PdfCanvas.decryptString("")).append(token).toString());
                        }
                        // With no pick pending, the number replaces the grid default, so a later
                        // bare number overrides an earlier one.
                        if (state == 0)
                        {
                            setDefaultValue(currentValue);
                        }
                        else if (state == 2)
                        {
                            for (int i = rows.length - 1; i >= 0; i--)
                            {
                                if (rows[i])
                                    setRowValue(i, currentValue);
                            }
                        }
                        else if (state == 1)
                        {
                            for (int j = columns.length - 1; j >= 0; j--)
                            {
                                if (columns[j])
                                    setColumnValue(j, currentValue);
                            }
                        }
                        else
                        {
                            for (int i = rows.length - 1; i >= 0; i--)
                            {
                                for (int j = columns.length - 1; j >= 0; j--)
                                {
                                    if (rows[i] && columns[j])
                                        setCellValue(i, j, currentValue);
                                }
                            }
                        }
                        // Picks are cleared after each number, so a pick applies only to the next
                        // number, and a pick at the end of the text with no number after it has no
                        // effect.
                        state = 0;
                        rows = null;
                        columns = null;
                        break;
                }
            }
            // No explicit default: use the parent's value unless every cell is assigned
            if (getDefaultValue() == null)
            {
                // Counts the cells still of kind 0, which is the kind the reset below gives to
                // cells that fall back to the default.
                int numDefaults = 0;
                for (int i = elementsType - 1; i >= 0; i--)
                {
                    for (int j = topLevelHandle - 1; j >= 0; j--)
                    {
                        if (cellKinds[i][j] == 0)
                            numDefaults++;
                    }
                }
                // At least one cell relies on the default, so the default is taken from the
                // parent. When no cell relies on it, the parent is never read and the first cell
                // supplies the default instead.
                if (numDefaults != 0)
                {
                    s = collection.getParent().getOrParent(key);
                    try
                    {
                        setDefaultValue(NumberParser.parseInt(s));
                    }
                    catch (FormatException ex)
                    {
                        throw new ArgumentException(new StringBuilder().insert(0, StringTable.decryptString("")).append(key).append(PdfCanvas.decryptString("")).append(s).toString());
                    }
                }
                else
                {
                    // The first cell's value becomes the default and its own assignment is dropped
                    setDefaultValue(resolveValue(0, 0));
                    // In the reset, kind 1 marks a column assignment, kind 2 a row assignment and
                    // kind 3 a single-cell one, and only the assignment that covered cell (0,0) is
                    // removed. For example, if column 0 was set to 4, the default becomes 4, the
                    // kind-1 cells of column 0 revert to kind 0, and columnValues[0] is cleared,
                    // so those cells read the equal default.
                    switch (cellKinds[0][0])
                    {
                        case 1:
                            for (int i = elementsType - 1; i >= 0; i--)
                            {
                                if (cellKinds[i][0] == 1)
                                    cellKinds[i][0] = 0;
                            }
                            columnValues[0] = null;
                            break;

                        case 2:
                            for (int j = topLevelHandle - 1; j >= 0; j--)
                            {
                                if (cellKinds[0][j] == 2)
                                    cellKinds[0][j] = 0;
                            }
                            rowValues[0] = null;
                            break;

                        case 3:
                            cellKinds[0][0] = 0;
                            cellValues.put(StringTable.decryptString(""), null);
                            break;

                        default:
                            break;
                    }
                }
            }
        }
    }

    /**
     * Scans rows 0 up to operandStack in column col and keeps the smallest value; with no rows it
     * returns maxInt unchanged.
     */
    public int columnMin(int col)
    {
        int min = maxInt;
        for (int i = 0; i < operandStack; i++)
        {
            int curValue = ((Integer) getValue(i, col)).intValue();
            min = min <= curValue ? min : curValue;
        }

        return min;
    }

    /**
     * Seeds the maximum with the default, so the result is never below the default, even when
     * every cell has its own value.
     */
    public int overallMax()
    {
        int max = ((Integer) defaultValue).intValue();
        for (int i = 0; i < operandStack; i++)
        {
            for (int j = 0; j < operandCount; j++)
            {
                int curValue = ((Integer) getValue(i, j)).intValue();
                max = max >= curValue ? max : curValue;
            }
        }

        return max;
    }

    /**
     * Starts from 0, so a row holding only negative values, or a row with no columns, yields 0.
     */
    public int rowMax(int row)
    {
        int max = 0;
        for (int i = 0; i < operandCount; i++)
        {
            int curValue = ((Integer) getValue(row, i)).intValue();
            max = max >= curValue ? max : curValue;
        }

        return max;
    }

    /**
     * Starts from maxInt, so any real value replaces it, and a row with no columns yields maxInt.
     */
    public int rowMin(int row)
    {
        int min = maxInt;
        for (int i = 0; i < operandCount; i++)
        {
            int curValue = ((Integer) getValue(row, i)).intValue();
            min = min <= curValue ? min : curValue;
        }

        return min;
    }

    /**
     * Seeds the minimum with the default, so the result is never above the default, even when no
     * cell uses it.
     */
    public int overallMin()
    {
        int min = ((Integer) defaultValue).intValue();
        for (int i = 0; i < operandStack; i++)
        {
            for (int j = 0; j < operandCount; j++)
            {
                int curValue = ((Integer) getValue(i, j)).intValue();
                min = min <= curValue ? min : curValue;
            }

        }

        return min;
    }

    /**
     * Starts from 0, as rowMax does, so negative values never bring the result below 0.
     */
    public int columnMax(int col)
    {
        int max = 0;
        for (int i = 0; i < operandStack; i++)
        {
            int curValue = ((Integer) getValue(i, col)).intValue();
            max = max >= curValue ? max : curValue;
        }

        return max;
    }

    /**
     * Equals Integer.MAX_VALUE and serves as the starting minimum, so any real value replaces it.
     */
    public static int maxInt = 0x7fffffff;

}
