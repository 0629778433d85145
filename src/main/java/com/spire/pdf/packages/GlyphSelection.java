/*
 * Builds a rows-by-cols table of names from the setting stored under ddType, where each name is
 * matched case-insensitively against ddNames. If there is no setting, the parent ruleset's value
 * is used for the whole table. Otherwise the setting is read token by token. Tokens starting with
 * 'c' or 't' select columns or rows. The next name token is then assigned to those rows, those
 * columns, the cells where they cross, or the whole table when nothing is selected.
 */
package com.spire.pdf.packages;

public class GlyphSelection extends BaseArray
{

	public GlyphSelection(int rows,int cols,byte type)
	{
		super(rows,cols,type);
	}

	public GlyphSelection(
		int rows,
		int cols,
		byte type,
		String ddType,
		String[] ddNames,
		SettingsCollection ruleset)
	{
		super(rows,cols,type);

		String ddParam = ruleset.getOrParent(ddType);
		if (ddParam == null)
		{
			ddParam = ruleset.getParent().getOrParent(ddType);
			boolean match = false;
			int i = ddNames.length - 1;
			while(i>=0)
			{
				if(ddParam.toUpperCase().equals(ddNames[i].toUpperCase()))
				{
					match = true;
				}
				i--;
			}
			if (match)
			{
				assignName(ddParam);
			}
			else
			{
				throw new InvalidValueException(StringDecoder.decodeString("")+ ddType
					+StringDecoderB.decodeString("") + ddParam);
			}
		}
		else{
			TokenScanner st = new TokenScanner(ddParam);
			boolean match = false;
			byte param = 0;
			boolean[] columns = null;
			boolean[] rowIndices = null;
			while(st.hasMoreTokens())
			{
				String r = st.nextToken();
				// param records what is selected: 1 means columns, 2 means rows and 3 means both.
				// A name token uses the selection and resets it, and any token starting with c or
				// t is read as a mask, never as a name.
				switch(r.charAt(0))
				{
				case 'c':
					columns = parseMask(r, operandCount);
					if(param == 2)
						param = 3;
					else
						param = 1;
					break;
				case 't':
					rowIndices = parseMask(r, operandStack);
					if(param == 1)
						param = 3;
					else
						param = 2;
					break;
				default:
					match = false;
					int i = ddNames.length - 1 ;
					while(i >= 0)
					{
						if(r.toUpperCase().equals(ddNames[i].toUpperCase()))
						{
							match = true;
						}
						i--;
					}

					if (match)
					{
						int index;
						int operand;
						if (param == 0){
							assignName(r);
						} else if(param == 2){
							for(index = rowIndices.length - 1;index >= 0;index--){
								if(rowIndices[index])
									assignRow(index, r);
							}
						} else if(param == 1){
							for(index = columns.length - 1;index >= 0;index--){
								if(columns[index])
									assignColumn(index, r);
							}
						} else{
							for(index = rowIndices.length - 1;index >= 0;index--){
								for(operand = columns.length - 1;operand >= 0;operand--){
									if(rowIndices[index] && columns[operand])
										assignCell(index, operand, r);
								}
							} 
						}

						param = 0;
						rowIndices = null;
						columns = null;
					}else{
						throw new InvalidValueException(StringDecoder.decodeString("")+ ddType
							+StringDecoderB.decodeString("") + r);
					}
				}
			}

			// After all tokens are read, if any cell is still 0, the parent ruleset's value is
			// assigned to the whole table.
			if(getUnresolved() == null){
				boolean isUnset = false;
				int index = rows - 1;
				while(index >= 0){
					int operand = cols - 1;
					while(operand >= 0){
						if(cells[index][operand] == 0)
							isUnset = true;
						operand--;
					}
					index--;
				}

				if(isUnset){
					ddParam = ruleset.getParent().getOrParent(ddType);

					int i = ddNames.length - 1;
					while(i >= 0){
						if(ddParam.toUpperCase().equals(ddNames[i].toUpperCase()))
							match = true;
						i--;
					}

					if(match)
						assignName(ddParam);
					else
						throw new InvalidValueException(StringDecoder.decodeString("")+ ddType
							+StringDecoderB.decodeString("") + ddParam);
				}
				else{
					// When every cell is set, the name at (0,0) becomes the table-wide name. If
					// cell (0,0) holds 1, cells of column 0 that hold 1 are reset and colValues[0]
					// is dropped. If it holds 2, the same is done for row 0 and rowValues[0]. If
					// it holds 3, only that cell is reset and an entries key is mapped to null.
					assignName(nameAt(0, 0));
					switch(cells[0][0]){
					case 1:
						int i = rows - 1;
						while(i >= 0){
							if(cells[i][0] == 1)
								cells[i][0] = 0;
							i--;
						}

						colValues[0] = null;
						break;
					case 2:
						int j = cols - 1;
						while(j >= 0){
							if(cells[0][j] == 2)
								cells[0][j] = 0;
							j--;
						}
						rowValues[0] = null;
						break;
					case 3:
						cells[0][0] = 0;
						entries.put(StringDecoder.decodeString(""), null);
						break;
					}
				}
			}
		}
	}
}
