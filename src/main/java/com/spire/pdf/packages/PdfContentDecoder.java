package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.Dictionary;
import com.spire.ms.System.Collections.Generic.KeyValuePair;
import com.spire.ms.System.Collections.Generic.List;
import com.spire.pdf.PdfPageBase;
import com.spire.pdf.PdfPageWidget;
import com.spire.pdf.grid.PdfGridCellContentList;

import java.util.Iterator;

public class PdfContentDecoder {
    private static List mappedValues;
    // number of trailing content characters kept to recognise operators
    private static int windowSize = 50;
    private static final KeywordTable glyphTable = new KeywordTable(PdfGridCellContentList.decode(""), LinkedValue.decode(""),
            PdfGridCellContentList.decode(""), LinkedValue.decode(""),
            PdfGridCellContentList.decode(""), LinkedValue.decode(""), PdfGridCellContentList.decode(""),
            LinkedValue.decode(""), PdfGridCellContentList.decode(""), LinkedValue.decode(""),
            PdfGridCellContentList.decode(""), LinkedValue.decode(""),
            PdfGridCellContentList.decode(""),
            LinkedValue.decode(""), PdfGridCellContentList.decode(""),
            LinkedValue.decode(""), PdfGridCellContentList.decode(""),
            LinkedValue.decode(""), PdfGridCellContentList.decode(""),
            LinkedValue.decode(""),
            PdfGridCellContentList.decode(""),
            LinkedValue.decode(""), PdfGridCellContentList.decode(""),
            LinkedValue.decode(""), PdfGridCellContentList.decode(""),
            LinkedValue.decode(""), PdfGridCellContentList.decode(""),
            LinkedValue.decode(""), PdfGridCellContentList.decode(""),
            LinkedValue.decode(""), PdfGridCellContentList.decode(""),
            LinkedValue.decode(""), "", PdfGridCellContentList.decode(""),
            LinkedValue.decode(""), PdfGridCellContentList.decode(""),
            LinkedValue.decode(""), PdfGridCellContentList.decode(""),
            LinkedValue.decode(""), PdfGridCellContentList.decode(""),
            LinkedValue.decode(""), PdfGridCellContentList.decode(""),
            LinkedValue.decode(""), PdfGridCellContentList.decode(""),
            LinkedValue.decode(""), PdfGridCellContentList.decode(""), "",
            LinkedValue.decode(""), PdfGridCellContentList.decode(""),
            LinkedValue.decode(""), PdfGridCellContentList.decode(""),
            LinkedValue.decode(""), PdfGridCellContentList.decode(""),
            LinkedValue.decode(""), PdfGridCellContentList.decode(""),
            LinkedValue.decode(""),
            PdfGridCellContentList.decode(""), LinkedValue.decode(""),
            PdfGridCellContentList.decode(""), LinkedValue.decode(""),
            PdfGridCellContentList.decode(""),
            LinkedValue.decode(""),
            PdfGridCellContentList.decode(""),
            LinkedValue.decode(""),
            PdfGridCellContentList.decode(""), LinkedValue.decode(""),
            PdfGridCellContentList.decode(""), LinkedValue.decode(""),
            PdfGridCellContentList.decode(""), LinkedValue.decode(""),
            PdfGridCellContentList.decode(""), LinkedValue.decode(""),
            PdfGridCellContentList.decode(""), LinkedValue.decode(""),
            PdfGridCellContentList.decode(""), LinkedValue.decode(""),
            PdfGridCellContentList.decode(""), LinkedValue.decode(""),
            PdfGridCellContentList.decode(""), LinkedValue.decode(""),
            PdfGridCellContentList.decode(""), LinkedValue.decode(""),
            PdfGridCellContentList.decode(""), LinkedValue.decode(""),
            PdfGridCellContentList.decode(""), LinkedValue.decode(""),
            PdfGridCellContentList.decode(""),
            LinkedValue.decode(""),
            PdfGridCellContentList.decode(""), LinkedValue.decode(""),
            PdfGridCellContentList.decode(""), LinkedValue.decode(""),
            PdfGridCellContentList.decode(""), LinkedValue.decode(""),
            PdfGridCellContentList.decode(""), LinkedValue.decode(""),
            PdfGridCellContentList.decode(""),
            LinkedValue.decode(""), PdfGridCellContentList.decode(""),
            LinkedValue.decode(""), PdfGridCellContentList.decode(""),
            LinkedValue.decode(""), PdfGridCellContentList.decode(""),
            LinkedValue.decode(""),
            PdfGridCellContentList.decode(""),
            LinkedValue.decode(""),
            PdfGridCellContentList.decode(""), LinkedValue.decode(""),
            PdfGridCellContentList.decode(""),
            LinkedValue.decode(""),
            PdfGridCellContentList.decode(""), LinkedValue.decode(""),
            PdfGridCellContentList.decode(""), LinkedValue.decode(""),
            PdfGridCellContentList.decode(""), LinkedValue.decode(""),
            PdfGridCellContentList.decode(""), "", LinkedValue.decode(""),
            PdfGridCellContentList.decode(""), LinkedValue.decode(""),
            PdfGridCellContentList.decode(""), LinkedValue.decode(""),
            PdfGridCellContentList.decode(""), LinkedValue.decode(""),
            PdfGridCellContentList.decode(""), LinkedValue.decode(""),
            PdfGridCellContentList.decode(""), LinkedValue.decode(""),
            PdfGridCellContentList.decode(""), LinkedValue.decode(""), PdfGridCellContentList.decode(""),
            LinkedValue.decode(""), PdfGridCellContentList.decode(""), LinkedValue.decode(""),
            PdfGridCellContentList.decode(""), LinkedValue.decode(""),
            PdfGridCellContentList.decode(""), LinkedValue.decode(""),
            PdfGridCellContentList.decode(""), LinkedValue.decode(""),
            PdfGridCellContentList.decode(""), LinkedValue.decode(""),
            PdfGridCellContentList.decode(""), LinkedValue.decode(""),
            PdfGridCellContentList.decode(""), LinkedValue.decode(""),
            PdfGridCellContentList.decode(""), LinkedValue.decode(""),
            PdfGridCellContentList.decode(""), LinkedValue.decode(""),
            PdfGridCellContentList.decode(""), LinkedValue.decode(""),
            PdfGridCellContentList.decode(""), LinkedValue.decode(""));

    private Dictionary<String, List<String>> fontCharMap;

    private PdfContentDecoder() {
        throw new UnsupportedOperationException();
    }

    public static String extractText(byte[] content, boolean useSimpleExtraction) {
        String text;
        if (content != null && content.length != 0) {
            try {
                int counterType = 0;
                String tempText2 = null;
                String previousLine = null;
                int count = 0;
                int count2 = 0;
                char[] charValue = new char[windowSize];
                int charValueIndex = 0;
                while (charValueIndex < windowSize) {
                    charValue[charValueIndex++] = ' ';
                }
                float totalLength = 0.0F;
                boolean isFirstPositionNumber = true;
                String hexDigits = "";
                int hexDigitPending = 0;
                text = "";
                int i = 0;
                while (i < content.length) {
                    char singleChar = (char) (content[i] & 0xFF);
                    if (counterType != 0) {
                        if ((content[i] & 0xFF) == 39 && (char) (content[i - 1] & 0xFF) == ')') {
                            if (text.length() > 0 && text.charAt(text.length() - 1) != '\n') {
                                text = StringUtils2.concat2(text, SystemEnvironment.lineSeparator);
                            }
                        } else if ((char) (content[i] & 0xFF) == 'T' && (char) (content[i + 1] & 0xFF) == 'D'
                                && (char) (content[i - 1] & 0xFF) == ' ') {
                            // operand directly before the operator, read backwards
                            String number = "";
                            int j = charValue.length - 2;
                            String firstPosition = "";
                            while (j >= 0) {
                                char operandChar = charValue[j];
                                if (operandChar != ' ') {
                                    firstPosition = StringUtils2.concatChar(firstPosition, operandChar);
                                    j--;
                                    continue;
                                }
                                for (int k = firstPosition.length() - 1; k >= 0; k--) {
                                    number = StringUtils2.concatChar(number, firstPosition.charAt(k));
                                }
                                break;
                            }
                            if (isFirstPositionNumber) {
                                totalLength = DataConverter.parseFloatDefault(number);
                                isFirstPositionNumber = false;
                            } else {
                                float selectedNumber = DataConverter.parseFloatDefault(number);
                                if (totalLength - selectedNumber != 0.0F && selectedNumber != 0.0F) {
                                    text = StringUtils2.concat2(text, SystemEnvironment.lineSeparator);
                                }
                                totalLength = selectedNumber;
                            }
                        } else if ((char) (content[i] & 0xFF) == 'T' && (char) (content[i + 1] & 0xFF) == 'd'
                                && (char) (content[i - 1] & 0xFF) == ' ') {
                            String number = "";
                            int j = charValue.length - 2;
                            String firstPosition = "";
                            while (j >= 0) {
                                char operandChar = charValue[j];
                                if (operandChar != ' ') {
                                    firstPosition = StringUtils2.concatChar(firstPosition, operandChar);
                                    j--;
                                    continue;
                                }
                                for (int k = firstPosition.length() - 1; k >= 0; k--) {
                                    number = StringUtils2.concatChar(number, firstPosition.charAt(k));
                                }
                                break;
                            }
                            if (isFirstPositionNumber) {
                                totalLength = DataConverter.parseFloatDefault(number);
                                isFirstPositionNumber = false;
                            } else {
                                float selectedNumber = DataConverter.parseFloatDefault(number);
                                if (totalLength - selectedNumber != 0.0F && selectedNumber != 0.0F) {
                                    text = StringUtils2.concat2(text, SystemEnvironment.lineSeparator);
                                }
                                totalLength = selectedNumber;
                            }
                        } else if (endsWithAny(new String[]{"", "", ""}, charValue)) {
                            text = StringUtils2.concat2(text, SystemEnvironment.lineSeparator);
                        } else if ((char) (content[i] & 0xFF) == 'T' && (char) (content[i + 1] & 0xFF) == 'm'
                                && (char) (content[i - 1] & 0xFF) == ' ' && (char) (content[i + 2] & 0xFF) == '\n') {
                            text = StringUtils2.concat2(text, SystemEnvironment.lineSeparator);
                        }
                        if (count2 == 0) {
                            if ((char) (content[i] & 0xFF) == 'T' && (char) (content[i + 1] & 0xFF) == 'm'
                                    && (char) (content[i + 2] & 0xFF) == '\n' && text.length() > 0
                                    && text.charAt(text.length() - 1) == ' ') {
                                text = StringUtils2.removeRange(text, text.length() - 1, 1);
                            }
                            if (!endsWithAny(new String[]{"", ""}, charValue)) {
                                if ((content[i - 1] & 0xFF) == 10) {
                                    if (!text.endsWith(SystemEnvironment.lineSeparator)) {
                                        if (tempText2 == null) {
                                            tempText2 = " ";
                                        }
                                        if (" ".equals(tempText2)) {
                                            tempText2 = text;
                                        }
                                        if (tempText2.length() != text.length()) {
                                            try {
                                                // text added since the last line break; a repeated line is dropped
                                                String trimContent = StringUtils2.trimChars(StringUtils2.trimChars(
                                                        StringUtils2.trimChars(text.substring(tempText2.length()), '\r'),
                                                        '\n'), ' ');
                                                if (!StringUtils2.equalsNullSafe(trimContent, previousLine)) {
                                                    tempText2 = text;
                                                    previousLine = trimContent;
                                                } else {
                                                    if (trimContent.length() > 0) {
                                                        tempText2 = text.substring(0, text.length() - trimContent.length() - 1);
                                                    } else {
                                                        tempText2 = text;
                                                    }
                                                    try {
                                                        if (tempText2.length() > 0
                                                                && tempText2.charAt(tempText2.length() - 1) != '\n') {
                                                            tempText2 = StringUtils2.concat2(tempText2,
                                                                    SystemEnvironment.lineSeparator);
                                                        }
                                                        text = tempText2;
                                                        previousLine = trimContent;
                                                    } catch (Exception e) {
                                                        String swap = text;
                                                        text = tempText2;
                                                        tempText2 = swap;
                                                    }
                                                }
                                            } catch (Exception e) {
                                                tempText2 = text;
                                            }
                                        } else {
                                            tempText2 = text;
                                        }
                                    }
                                } else if (endsWithAny(new String[]{"", "", ""}, charValue)) {
                                    text = StringUtils2.concat2(text, SystemEnvironment.lineSeparator);
                                } else if (endsWithAny(new String[]{""}, charValue)) {
                                    text = StringUtils2.concat2(text, "");
                                }
                            }
                        }
                        if (count2 == 0 && endsWithAny(new String[]{""}, charValue)) {
                            text = StringUtils2.concat2(text, " ");
                            counterType = 0;
                        } else if (singleChar == '<' && count2 == 0 && count == 0) {
                            count2 = 1;
                        } else if (singleChar == '>' && count2 == 1 && count == 0) {
                            text = StringUtils2.concat2(text, " ");
                            count2 = 0;
                        } else if (count2 == 1) {
                            if (singleChar == '\\' && count == 0) {
                                count = 1;
                            } else {
                                if (singleChar >= ' ' && singleChar <= '~' || singleChar >= '\u0080' && singleChar < '\u00ff') {
                                    // two hex digits make one character
                                    if (hexDigitPending != 0) {
                                        text = StringUtils2.concat2(text,
                                                Character.toString(DataConverter.toChar(Long.valueOf(
                                                        DataConverter.parseLongRadixFallback(StringUtils2.concat2(hexDigits,
                                                                Character.toString(singleChar)), 16)))));
                                        hexDigitPending = 0;
                                        hexDigits = "";
                                    } else {
                                        hexDigits = StringUtils2.concat2(hexDigits, Character.toString(singleChar));
                                        hexDigitPending = 1;
                                    }
                                }
                                count = 0;
                            }
                        }
                    }
                    for (int k = 0; k < windowSize - 1; k++) {
                        charValue[k] = charValue[k + 1];
                    }
                    charValue[windowSize - 1] = singleChar;
                    if (counterType == 0 && endsWithAny(new String[]{""}, charValue)) {
                        counterType = 1;
                    }
                    i++;
                }
            } catch (Exception ex) {
                text = " ";
            }
        } else {
            text = " ";
        }
        return text;
    }

    public static String extractUnmappedText(byte[] content, List fontNameReferences, List fontObjects, PdfDocumentWriter2 pdfDocument) {
        String fontType = "";
        String result;
        if (content != null && content.length != 0) {
            try {
                result = "";
                int counterType = 0;
                int spaceCounter = 0;
                int hexCounter = 0;
                int parenthesesStarted = 0;
                int isMappedPlatform = 0;
                char[] charValue = new char[windowSize];
                int charValueIndex = 0;
                while (charValueIndex < windowSize) {
                    charValue[charValueIndex++] = ' ';
                }
                int position = 0;
                while (position < content.length) {
                    char character = (char) (content[position] & 0xFF);
                    // font selection: look up the type of the selected font
                    if (endsWithAny(new String[]{""}, charValue)) {
                        int slashIndex = 0;
                        int tfIndex = 0;
                        while (true) {
                            if (tfIndex < charValue.length) {
                                if (charValue[tfIndex] == '/') {
                                    slashIndex = tfIndex;
                                    tfIndex++;
                                    continue;
                                }
                                if (tfIndex <= 0 || charValue[tfIndex] != 'f' || charValue[tfIndex - 1] != 'T') {
                                    tfIndex++;
                                    continue;
                                }
                            } else {
                                tfIndex = 0;
                            }
                            break;
                        }
                        String fontNameRaw = new String(charValue);
                        tfIndex--;
                        String fontNameSubstring = fontNameRaw.substring(slashIndex + 1, tfIndex + 1);
                        String fontName = fontNameSubstring.substring(0, fontNameSubstring.indexOf(' '));
                        if (fontObjects.contains(PdfName.create(fontName))) {
                            PdfDictionary5 fontObj = TypeUtil.cast(pdfDocument.resolve((PdfReference2) TypeUtil.cast(
                                    fontNameReferences.get_Item(fontObjects.indexOf(PdfName.create(fontName))),
                                    PdfReference2.class)), PdfDictionary5.class);
                            fontObj.get("").toString();
                            if (LinkedValue.decode("").equals(fontObj.get("").toString())) {
                                fontType = "";
                                if (fontObj.containsKey("")) {
                                    PdfName encoding = TypeUtil.cast(fontObj.get(""), PdfName.class);
                                    if (encoding != null && ("".equals(encoding.getName())
                                            || PdfGridCellContentList.decode("").equals(encoding.getName()))) {
                                        isMappedPlatform = 1;
                                    }
                                }
                                if (fontObj.containsKey("")
                                        && (PdfReference2) TypeUtil.cast(fontObj.get(""), PdfReference2.class) != null
                                        && isMappedPlatform != 0) {
                                    isMappedPlatform = 0;
                                }
                            } else if (LinkedValue.decode("").equals(fontObj.get("").toString())) {
                                fontType = "";
                            }
                        }
                    }
                    operators:
                    {
                        if (counterType != 0) {
                            if (hexCounter == 0) {
                                if (endsWithAny(new String[]{""}, charValue)) {
                                    result = StringUtils2.concat2(result, SystemEnvironment.lineSeparator);
                                    parenthesesStarted = parenthesesStarted == 0 ? 1 : 0;
                                } else if ((content[position - 1] & 0xFF) == 10 && character == '-') {
                                    if (!result.endsWith(SystemEnvironment.lineSeparator)) {
                                        result = StringUtils2.concat2(result, SystemEnvironment.lineSeparator);
                                        parenthesesStarted = parenthesesStarted == 0 ? 1 : 0;
                                    }
                                } else if (endsWithAny(new String[]{"", "", ""}, charValue)) {
                                    result = StringUtils2.concat2(result, SystemEnvironment.lineSeparator);
                                } else if (endsWithAny(new String[]{""}, charValue)) {
                                    result = StringUtils2.concat2(result, "");
                                }
                            }
                            if (hexCounter == 0 && endsWithAny(new String[]{""}, charValue)) {
                                result = StringUtils2.concat2(result, " ");
                                counterType = 0;
                            } else if (character == '(' && hexCounter == 0 && spaceCounter == 0) {
                                hexCounter = 1;
                            } else if (character == ')' && hexCounter == 1 && spaceCounter == 0) {
                                hexCounter = 0;
                            } else if (hexCounter == 1) {
                                if (character == '\\' && spaceCounter == 0) {
                                    char[] escapeChars = new char[4];
                                    if (content.length >= position + 4) {
                                        for (int k = 0; k < 4; k++) {
                                            escapeChars[k] = (char) (content[position + k] & 0xFF);
                                        }
                                        String escapeString = new String(escapeChars);
                                        if (PdfGridCellContentList.decode("").equals(escapeString)) {
                                            // skip the whole escape sequence
                                            spaceCounter = 1;
                                            position += 3;
                                            break operators;
                                        }
                                    }
                                    spaceCounter = 1;
                                } else {
                                    if ("".equals(fontType)
                                            && (character >= ' ' && character <= '~' || character >= '\u0080' && character < '\u00ff')) {
                                        result = StringUtils2.concat2(result, Character.toString(character));
                                    } else if ("".equals(fontType) && isMappedPlatform != 0) {
                                        result = StringUtils2.concat2(result, Character.toString(character));
                                    } else if ("".equals(fontType)
                                            && (character >= '\u0003' && character <= 'a' || character >= 'c' && character < '\u00e2')) {
                                        character += 29;
                                        result = StringUtils2.concat2(result, Character.toString(character));
                                    } else if (charValue[windowSize - 1] == '\0') {
                                        result = StringUtils2.concat2(result, " ");
                                    }
                                    spaceCounter = 0;
                                }
                            }
                        }
                        for (int k = 0; k < windowSize - 1; k++) {
                            charValue[k] = charValue[k + 1];
                        }
                        charValue[windowSize - 1] = character;
                        if (counterType == 0 && endsWithAny(new String[]{""}, charValue)) {
                            counterType = 1;
                        }
                    }
                    position++;
                }
            } catch (Exception ex) {
                result = " ";
            }
        } else {
            result = " ";
        }
        return result;
    }

    public static String extractWithCMap(byte[] pdfData, PdfPageBase page, List fontNameRefs, List fontList) {
        String result;
        if (fontNameRefs != null) {
            int charStarted = 0;
            List parsedFontData = new List<>();
            List extractedHexCharList = new List<>();
            List fontDataMaps = new List<>();
            PdfDocumentWriter2 pdfDocument;
            if (page instanceof PdfPageWidget) {
                pdfDocument = TypeUtil.cast(page, PdfPageWidget.class).getDocument().getDocumentStore();
            } else if (page instanceof PdfPageBase) {
                pdfDocument = TypeUtil.cast(page, PdfPageBase.class).getDocument().getDocumentStore();
            } else {
                pdfDocument = null;
            }
            for (int j = 0; j < fontNameRefs.size(); j++) {
                PdfDictionary5 fontRef = TypeUtil.cast(pdfDocument.resolve(
                        (PdfReference2) TypeUtil.cast(fontList.get_Item(j), PdfReference2.class)), PdfDictionary5.class);
                PdfReference2 fontRefChild = TypeUtil.cast(fontRef.get(""), PdfReference2.class);
                if (fontRefChild != null) {
                    parsedFontData.add((PdfArray2) TypeUtil.cast(TypeUtil.cast(pdfDocument.resolve(fontRefChild),
                            PdfDictionary5.class).get(""), PdfArray2.class));
                }
                PdfReference2 cmapRef = TypeUtil.cast(fontRef.get(""), PdfReference2.class);
                if (cmapRef != null) {
                    PdfStream fontCMapStream = TypeUtil.cast(pdfDocument.resolve(cmapRef), PdfStream.class);
                    fontCMapStream.applyFilters();
                    byte[] fontCMapStreamDataByteArray = fontCMapStream.getRawBytes();
                    String fontCMapStreamData = CodePageEncoding.utf8Bom().decodeRangeToString(fontCMapStreamDataByteArray, 0,
                            fontCMapStreamDataByteArray.length);
                    int fontDataFromIdx = fontCMapStreamData.indexOf("");
                    int fontDataToIdx = fontCMapStreamData.indexOf("");
                    if (fontDataFromIdx < 0 && fontDataToIdx < 0) {
                        fontDataFromIdx = fontCMapStreamData.indexOf(LinkedValue.decode(""));
                        fontDataToIdx = fontCMapStreamData.indexOf(PdfGridCellContentList.decode(""));
                    }
                    int rangeFromIdx = fontCMapStreamData.indexOf("");
                    int rangeToIdx = fontCMapStreamData.indexOf("");
                    if (rangeFromIdx < 0 && rangeToIdx < 0) {
                        rangeFromIdx = fontCMapStreamData.indexOf("");
                        rangeToIdx = fontCMapStreamData.indexOf("");
                    }
                    if (rangeFromIdx > 0) {
                        fontDataToIdx = rangeToIdx;
                        fontDataFromIdx = rangeFromIdx;
                    }
                    String cmapSection = fontCMapStreamData.substring(fontDataFromIdx + 11, fontDataToIdx);
                    List fontCharList = new List<>();
                    Dictionary mapList = new Dictionary<>();
                    int index = 0;
                    int fontCMapStreamDataIdx = 0;
                    // collect every <...> token of the section
                    while (fontCMapStreamDataIdx >= 0) {
                        fontCMapStreamDataIdx = cmapSection.indexOf('<');
                        int fontCMapStreamDataIdxEnd = cmapSection.indexOf('>');
                        if (fontCMapStreamDataIdx >= 0 && fontCMapStreamDataIdxEnd >= 0) {
                            fontCharList.add(cmapSection.substring(fontCMapStreamDataIdx + 1, fontCMapStreamDataIdxEnd));
                            cmapSection = cmapSection.substring(fontCMapStreamDataIdxEnd + 1);
                        }
                        index++;
                    }
                    boolean useSecondMappingFormat = false;
                    for (int fontCharListIdx = 0; fontCharListIdx < fontCharList.size(); fontCharListIdx += 3) {
                        if (fontCharListIdx + 2 < fontCharList.size()
                                && !StringUtils2.equalsNullSafe((String) fontCharList.get_Item(fontCharListIdx),
                                (String) fontCharList.get_Item(fontCharListIdx + 1))
                                && LongParser.parse((String) fontCharList.get_Item(fontCharListIdx), 515)
                                == LongParser.parse((String) fontCharList.get_Item(fontCharListIdx + 2), 515)) {
                            useSecondMappingFormat = true;
                            break;
                        }
                    }
                    int fontCharListIdx = 0;
                    while (fontCharListIdx < fontCharList.size() - 1) {
                        if (!useSecondMappingFormat) {
                            if (!StringUtils2.equalsNullSafe((String) fontCharList.get_Item(fontCharListIdx),
                                    (String) fontCharList.get_Item(fontCharListIdx + 1))) {
                                mapList.addItem(Long.valueOf(LongParser.parse((String) fontCharList.get_Item(fontCharListIdx), 515)),
                                        Long.valueOf(LongParser.parse((String) fontCharList.get_Item(fontCharListIdx + 1), 515)));
                                fontCharListIdx += 2;
                                continue;
                            }
                            if (fontCharListIdx + 2 < fontCharList.size()) {
                                mapList.addItem(Long.valueOf(LongParser.parse((String) fontCharList.get_Item(fontCharListIdx), 515)),
                                        Long.valueOf(LongParser.parse((String) fontCharList.get_Item(fontCharListIdx + 2), 515)));
                                fontCharListIdx += 3;
                                continue;
                            }
                            mapList.addItem(Long.valueOf(LongParser.parse((String) fontCharList.get_Item(fontCharListIdx), 515)),
                                    Long.valueOf(LongParser.parse((String) fontCharList.get_Item(fontCharListIdx + 1), 515)));
                            fontCharListIdx += 2;
                            continue;
                        }
                        if (fontCharListIdx + 2 >= fontCharList.size()) {
                            break;
                        }
                        mapList.addItem(Long.valueOf(LongParser.parse((String) fontCharList.get_Item(fontCharListIdx), 515)),
                                Long.valueOf(LongParser.parse((String) fontCharList.get_Item(fontCharListIdx + 2), 515)));
                        fontCharListIdx += 3;
                    }
                    fontDataMaps.add(mapList);
                    extractedHexCharList.add(fontCharList);
                }
            }
            if (pdfData != null && pdfData.length != 0) {
                try {
                    result = "";
                    int counterType = 0;
                    int spaceCounter = 0;
                    char[] charValue = new char[windowSize];
                    int charValueIndex = 0;
                    while (charValueIndex < windowSize) {
                        charValue[charValueIndex++] = ' ';
                    }
                    int hex2Flag = 0;
                    String fontName = null;
                    String pendingCode = "";
                    int currentFontIdx = 0;
                    List pendingBytes = new List<>();
                    List fontNames = new List<>();
                    List usedFontNames = new List<>();
                    int hexStringSeen = 0;
                    for (int position = 0; position < pdfData.length; position++) {
                        char character = (char) (pdfData[position] & 0xFF);
                        if (endsWithAny(new String[]{""}, charValue)) {
                            int slashIndex = 0;
                            int tfIndex = 0;
                            for (int charIndex = 0; charIndex < charValue.length; charIndex++) {
                                if (charValue[charIndex] == '/') {
                                    slashIndex = charIndex;
                                } else if (charValue[charIndex] == 'T' && charValue[charIndex + 1] == 'f') {
                                    tfIndex = charIndex;
                                }
                            }
                            String fontNameRaw = new String(charValue);
                            tfIndex--;
                            String fontNameSubstring = fontNameRaw.substring(slashIndex + 1, tfIndex + 1);
                            fontName = fontNameSubstring.substring(0, fontNameSubstring.indexOf(' '));
                            fontNames.add(fontName);
                        }
                        if (endsWithAny(new String[]{"", "", "", "", "\n"}, charValue)) {
                            if (pendingBytes.size() > 0 && pendingBytes.contains((byte) 41)) {
                                String mappedText = "";
                                pendingBytes.removeRange(pendingBytes.lastIndexOf(Byte.valueOf((byte) 41)),
                                        pendingBytes.size() - pendingBytes.lastIndexOf(Byte.valueOf((byte) 41)));
                                String unicodeText = CodePageEncoding.utf16BE().decodeString(
                                        ArrayUtil.toByteArray(pendingBytes.toArray(), null));
                                String asciiText = CodePageEncoding.asciiEncoding().decodeString(
                                        ArrayUtil.toByteArray(pendingBytes.toArray(), null));
                                int mappedCount = 0;
                                for (int k = 0; k < unicodeText.length(); k++) {
                                    char code = unicodeText.charAt(k);
                                    if (fontDataMaps.size() > currentFontIdx
                                            && ((Dictionary) fontDataMaps.get_Item(currentFontIdx)).containsKey((double) code)) {
                                        Object fontMap = fontDataMaps.get_Item(currentFontIdx);
                                        mappedCount++;
                                        mappedText = StringUtils2.concat2(mappedText,
                                                String.valueOf(((Dictionary) fontMap).get_Item(Double.valueOf(code))));
                                    }
                                }
                                pendingBytes.clear();
                                // fall back to single-byte codes when not every code was mapped
                                if (mappedCount != unicodeText.length()) {
                                    mappedText = "";
                                    for (int k = 0; k < asciiText.length(); k++) {
                                        char code = asciiText.charAt(k);
                                        mappedText = fontDataMaps.size() > currentFontIdx
                                                && ((Dictionary) fontDataMaps.get_Item(currentFontIdx)).containsKey(Double.valueOf(code))
                                                ? StringUtils2.concat2(mappedText,
                                                String.valueOf(((Dictionary) fontDataMaps.get_Item(currentFontIdx))
                                                        .get_Item(Double.valueOf(code)))) : mappedText;
                                    }
                                }
                                result = StringUtils2.concat2(result, mappedText);
                            } else {
                                pendingBytes.clear();
                            }
                            charStarted = 0;
                            spaceCounter = 0;
                        }
                        if (counterType != 0) {
                            if (spaceCounter == 0) {
                                if (endsWithAny(new String[]{"", ""}, charValue)) {
                                    if (hex2Flag != 0) {
                                        result = StringUtils2.concat2(result, "");
                                    }
                                } else if (endsWithAny(new String[]{""}, charValue)) {
                                    int slashIndex = 0;
                                    int tfIndex = 0;
                                    for (int charIndex = 0; charIndex < charValue.length; charIndex++) {
                                        if (charValue[charIndex] == '/') {
                                            slashIndex = charIndex;
                                        } else if (charValue[charIndex] == 'T' && charValue[charIndex + 1] == 'f') {
                                            tfIndex = charIndex;
                                        }
                                    }
                                    String fontNameRaw = new String(charValue);
                                    tfIndex--;
                                    String fontNameSubstring = fontNameRaw.substring(slashIndex + 1, tfIndex + 1);
                                    fontName = fontNameSubstring.substring(0, fontNameSubstring.indexOf(' '));
                                    fontNames.add(fontName);
                                } else if ((pdfData[position - 1] & 0xFF) == 10) {
                                    // nothing to do at a line start
                                }
                            }
                            if (spaceCounter == 0 && endsWithAny(new String[]{""}, charValue)) {
                                result = StringUtils2.concat2(result, " ");
                                counterType = 0;
                            } else if (character == '<' && spaceCounter == 0) {
                                if (hex2Flag == 0) {
                                    spaceCounter = 1;
                                    int scanIdx = position;
                                    while (scanIdx < pdfData.length - 1) {
                                        if ((char) (pdfData[scanIdx] & 0xFF) == '>') {
                                            byte[] hexValueBytes = new byte[scanIdx - position - 1];
                                            int srcIdx = position + 1;
                                            int dstIdx = 0;
                                            while (srcIdx < scanIdx) {
                                                hexValueBytes[dstIdx] = pdfData[srcIdx];
                                                srcIdx++;
                                                dstIdx++;
                                            }
                                            ByteStringDecoder decoder = new ByteStringDecoder();
                                            int pairIdx = 0;
                                            int hexLength = scanIdx - position - 1;
                                            byte[] hexValueBytes2 = new byte[hexLength];
                                            if (hexLength > 3) {
                                                int byteIdx = 0;
                                                for (int hexIdx = 0; hexIdx < hexLength; hexIdx++) {
                                                    hexValueBytes2[byteIdx] = hexValueBytes[hexIdx];
                                                    String decoded = decoder.decodeString(hexValueBytes2);
                                                    int charIdx = 0;
                                                    if (hexStringSeen != 0 && byteIdx == hexLength - 1) {
                                                        char[] decodedChars = decoded.toCharArray();
                                                        for (int pair = 0; pair < hexLength / 2; pair++) {
                                                            String code = null;
                                                            for (int k = 0; k < 2; k++) {
                                                                code = StringUtils2.concatChar(code, decodedChars[charIdx]);
                                                                charIdx++;
                                                            }
                                                            int codeIdx = ((List) extractedHexCharList.get_Item(0)).indexOf(code);
                                                            char mapped = (char) (int) LongParser.parse((String) ((List) extractedHexCharList
                                                                    .get_Item(0)).get_Item(codeIdx + 1), 515);
                                                            result = StringUtils2.concatChar(result, mapped);
                                                        }
                                                        byteIdx = 0;
                                                    } else if (byteIdx == 3 && hexStringSeen == 0) {
                                                        result = StringUtils2.concatChar(result, (char) (int) LongParser.parse(decoded, 515));
                                                        byteIdx = 0;
                                                    } else {
                                                        byteIdx++;
                                                    }
                                                }
                                                break;
                                            }
                                            for (int hexIdx = 0; hexIdx < 2; hexIdx++) {
                                                hexValueBytes2[pairIdx] = hexValueBytes[hexIdx];
                                                if (pairIdx == 1) {
                                                    char[] decodedChars = decoder.decodeString(hexValueBytes2).toCharArray();
                                                    String code = StringUtils2.concatChar(StringUtils2.concatChar(null, decodedChars[0]),
                                                            decodedChars[1]);
                                                    int codeIdx = ((List) extractedHexCharList.get_Item(0)).indexOf(code);
                                                    result = StringUtils2.concatChar(result,
                                                            (char) (int) LongParser.parse((String) ((List) extractedHexCharList.get_Item(0))
                                                                    .get_Item(codeIdx + 1), 515));
                                                    pairIdx = 0;
                                                } else {
                                                    pairIdx++;
                                                }
                                            }
                                            hexStringSeen = 1;
                                            break;
                                        }
                                        scanIdx++;
                                    }
                                }
                            } else {
                                if (character == '(' && spaceCounter == 0) {
                                    spaceCounter = 1;
                                    hex2Flag = 1;
                                } else if (endsWithAny(new String[]{"", "", ""}, charValue)) {
                                    result = StringUtils2.concat2(result, SystemEnvironment.lineSeparator);
                                    charStarted = 0;
                                } else if (endsWithAny(new String[]{""}, charValue)) {
                                    result = StringUtils2.concat2(result, SystemEnvironment.lineSeparator);
                                    charStarted = 0;
                                } else if (endsWithAny(new String[]{""}, charValue)) {
                                    spaceCounter = 0;
                                    charStarted = 0;
                                }
                                if (character == ')' && spaceCounter == 1 && pendingBytes.size() <= 0) {
                                    spaceCounter = 0;
                                    charStarted = 0;
                                }
                                if (character == '>' && spaceCounter == 1) {
                                    if (hex2Flag == 0) {
                                        pendingCode = "";
                                        spaceCounter = 0;
                                    }
                                } else if (spaceCounter == 1 && character != '\\') {
                                    if (character >= ' ' && character <= '~' || character >= '\u0080' && character < '\u00ff') {
                                        String fontKey = new StringBuilder().insert(0, "").append(fontName).toString();
                                        if (usedFontNames.size() >= 1) {
                                            if (!StringUtils2.equalsNullSafe(usedFontNames.get_Item(usedFontNames.size() - 1).toString(),
                                                    fontKey)) {
                                                usedFontNames.add(fontKey);
                                            }
                                        } else {
                                            usedFontNames.add(fontKey);
                                        }
                                        int idx = 0;
                                        while (true) {
                                            if (idx >= fontNameRefs.size()) {
                                                idx = currentFontIdx;
                                                break;
                                            }
                                            if (fontKey.equals(fontNameRefs.get_Item(idx).toString())) {
                                                break;
                                            }
                                            idx++;
                                        }
                                        String fontEncodingObj = TypeUtil.cast(TypeUtil.cast(fontList.get_Item(idx),
                                                PdfReference2.class).getObject(), PdfDictionary5.class).get("").toString();
                                        PdfDictionary5 fontDict = TypeUtil.cast(TypeUtil.cast(fontList.get_Item(idx),
                                                PdfReference2.class).getObject(), PdfDictionary5.class);
                                        if (fontDict.containsKey("") && extractedHexCharList.size() > idx) {
                                            List parsedFontDataList = TypeUtil.cast(extractedHexCharList.get_Item(idx), List.class);
                                            char[] fromCodes = new char[parsedFontDataList.size()];
                                            char[] toCodes = new char[parsedFontDataList.size()];
                                            if (hex2Flag == 0) {
                                                int fromIdx = 0;
                                                for (int entryIdx = 0; entryIdx < parsedFontDataList.size(); entryIdx += 2) {
                                                    fromCodes[fromIdx] = (char) DataConverter.parseIntSimple(Long.toString(
                                                            DataConverter.parseLongRadixFallback(parsedFontDataList.get_Item(entryIdx)
                                                                    .toString(), 16)));
                                                    fromIdx++;
                                                }
                                                int toIdx = 0;
                                                for (int entryIdx = 1; entryIdx < parsedFontDataList.size(); entryIdx += 2) {
                                                    toCodes[toIdx] = (char) DataConverter.parseIntSimple(Long.toString(
                                                            DataConverter.parseLongRadixFallback(parsedFontDataList.get_Item(entryIdx)
                                                                    .toString(), 16)));
                                                    toIdx++;
                                                }
                                            }
                                            if (pendingCode.length() == 0) {
                                                if (((Dictionary) fontDataMaps.get_Item(idx)).containsKey((double) character)) {
                                                    pendingCode = StringUtils2.concat2(pendingCode,
                                                            String.valueOf(((Dictionary) fontDataMaps.get_Item(idx))
                                                                    .get_Item(Double.valueOf(character))));
                                                }
                                            } else if (pendingCode.length() == 1 && hex2Flag == 0) {
                                                character = (char) DataConverter.parseIntSimple(Long.toString(
                                                        DataConverter.parseLongRadixFallback(StringUtils2.concat2(pendingCode,
                                                                Character.toString(character)), 16)));
                                                pendingCode = "";
                                                for (int codeIdx = 0; codeIdx < fromCodes.length; codeIdx++) {
                                                    if (character == fromCodes[codeIdx]) {
                                                        character = toCodes[codeIdx];
                                                        if (character != '\0') {
                                                            result = StringUtils2.concat2(result, Character.toString(character));
                                                            pendingCode = "";
                                                        }
                                                        break;
                                                    }
                                                }
                                            }
                                        }
                                        if (hex2Flag != 0) {
                                            if (charStarted != 0) {
                                                if (LinkedValue.decode("").equals(fontEncodingObj)) {
                                                    pendingBytes.add(Byte.valueOf((byte) character));
                                                    currentFontIdx = idx;
                                                } else if (fontDict.containsKey("")) {
                                                    if (fontDataMaps.size() > idx) {
                                                        if (((Dictionary) fontDataMaps.get_Item(idx)).containsKey((double) character)) {
                                                            result = StringUtils2.concat2(result,
                                                                    String.valueOf(((Dictionary) fontDataMaps.get_Item(idx))
                                                                            .get_Item(Double.valueOf(character))));
                                                            currentFontIdx = idx;
                                                        } else {
                                                            result = StringUtils2.concat2(result, Character.toString(character));
                                                            currentFontIdx = idx;
                                                        }
                                                    } else {
                                                        result = StringUtils2.concat2(result, Character.toString(character));
                                                        currentFontIdx = idx;
                                                    }
                                                } else {
                                                    result = StringUtils2.concat2(result, Character.toString(character));
                                                    currentFontIdx = idx;
                                                }
                                            } else {
                                                currentFontIdx = idx;
                                                charStarted = 1;
                                            }
                                        } else {
                                            currentFontIdx = idx;
                                        }
                                    } else {
                                        String fontKey = new StringBuilder().insert(0, "").append(fontName).toString();
                                        if (usedFontNames.size() >= 1) {
                                            if (!StringUtils2.equalsNullSafe(usedFontNames.get_Item(usedFontNames.size() - 1).toString(),
                                                    fontKey)) {
                                                usedFontNames.add(fontKey);
                                            }
                                        } else {
                                            usedFontNames.add(fontKey);
                                        }
                                        int idx = 0;
                                        while (true) {
                                            if (idx >= fontNameRefs.size()) {
                                                idx = currentFontIdx;
                                                break;
                                            }
                                            if (fontKey.equals(fontNameRefs.get_Item(idx).toString())) {
                                                break;
                                            }
                                            idx++;
                                        }
                                        String fontEncodingObj = TypeUtil.cast(TypeUtil.cast(fontList.get_Item(idx),
                                                PdfReference2.class).getObject(), PdfDictionary5.class).get("").toString();
                                        if (extractedHexCharList.size() > idx) {
                                            List parsedFontDataList = TypeUtil.cast(extractedHexCharList.get_Item(idx), List.class);
                                            char[] fromCodes = new char[parsedFontDataList.size()];
                                            char[] toCodes = new char[parsedFontDataList.size()];
                                            int fromIdx = 0;
                                            for (int entryIdx = 0; entryIdx < parsedFontDataList.size(); entryIdx += 2) {
                                                fromCodes[fromIdx] = (char) DataConverter.parseIntSimple(Long.toString(
                                                        DataConverter.parseLongRadixFallback(((String) parsedFontDataList.get_Item(entryIdx))
                                                                .toString(), 16)));
                                                fromIdx++;
                                            }
                                            int entryIdx = 0;
                                            int toIdx = 0;
                                            while (entryIdx < parsedFontDataList.size()) {
                                                // skip short tokens
                                                while (((String) parsedFontDataList.get_Item(entryIdx)).toString().length() < 4) {
                                                    entryIdx++;
                                                }
                                                char toCode = (char) DataConverter.parseIntSimple(Long.toString(
                                                        DataConverter.parseLongRadixFallback(((String) parsedFontDataList.get_Item(entryIdx))
                                                                .toString(), 16)));
                                                if (entryIdx > 2 && !StringUtils2.equalsNullSafe((String) parsedFontDataList.get_Item(entryIdx - 1),
                                                        (String) parsedFontDataList.get_Item(entryIdx - 2))) {
                                                    toCodes[toIdx] = toCode;
                                                    toCodes[toIdx + 1] = (char) (toCode + 1);
                                                    toIdx += 2;
                                                } else {
                                                    toCodes[toIdx] = toCode;
                                                    toIdx++;
                                                }
                                                entryIdx += 2;
                                            }
                                            if (pendingCode.length() == 0) {
                                                pendingCode = StringUtils2.concat2(pendingCode, Character.toString(character));
                                            } else if (pendingCode.length() == 1 && hex2Flag == 0) {
                                                character = (char) DataConverter.parseIntSimple(Long.toString(
                                                        DataConverter.parseLongRadixFallback(StringUtils2.concat2(pendingCode,
                                                                Character.toString(character)), 16)));
                                                pendingCode = "";
                                                for (int codeIdx = 0; codeIdx < fromCodes.length; codeIdx++) {
                                                    if (character == fromCodes[codeIdx]) {
                                                        character = toCodes[codeIdx];
                                                        if (character != '\0') {
                                                            result = StringUtils2.concat2(result, Character.toString(character));
                                                            pendingCode = "";
                                                        }
                                                        break;
                                                    }
                                                }
                                            }
                                            if (hex2Flag != 0) {
                                                if (PdfGridCellContentList.decode("").equals(fontEncodingObj)) {
                                                    pendingBytes.add(Byte.valueOf((byte) character));
                                                    currentFontIdx = idx;
                                                } else if (character < toCodes.length) {
                                                    result = StringUtils2.concat2(result, Character.toString(toCodes[character - 1]));
                                                    currentFontIdx = idx;
                                                } else {
                                                    currentFontIdx = idx;
                                                }
                                            } else {
                                                currentFontIdx = idx;
                                            }
                                        } else {
                                            currentFontIdx = idx;
                                        }
                                    }
                                }
                            }
                        }
                        for (int k = 0; k < windowSize - 1; k++) {
                            charValue[k] = charValue[k + 1];
                        }
                        charValue[windowSize - 1] = character;
                        if (counterType == 0 && endsWithAny(new String[]{""}, charValue)) {
                            counterType = 1;
                        }
                    }
                } catch (Exception ex) {
                    result = " ";
                }
            } else {
                result = " ";
            }
        } else {
            result = " ";
        }
        return result;
    }

    // true when the window ends with one of the given operators surrounded by white space
    private static boolean endsWithAny(String[] pattern, char[] charBuffer) {
        boolean result = false;
        for (int k = 0; k < pattern.length; k++) {
            String str = pattern[k];
            if (str.length() > 1) {
                if ((charBuffer[(windowSize - 3)] == str.charAt(0)) &&
                        (charBuffer[(windowSize - 2)] == str.charAt(1)) &&
                        (((charBuffer[(windowSize - 1)] == ' ')) || ((charBuffer[(windowSize - 1)] == '\r')) || ((charBuffer[(windowSize - 1)] == '\n'))) &&
                        (((charBuffer[(windowSize - 4)] == ' ')) || ((charBuffer[(windowSize - 4)] == '\r')) || ((charBuffer[(windowSize - 4)] == '\n'))))
                {
                    result = true;
                    break;
                }
            } else if ((charBuffer[(windowSize - 3)] == str.charAt(0)) &&
                    (((charBuffer[(windowSize - 1)] == ' ')) || ((charBuffer[(windowSize - 1)] == '\r')) || ((charBuffer[(windowSize - 1)] == '\n'))) &&
                    (((charBuffer[(windowSize - 4)] == ' ')) || ((charBuffer[(windowSize - 4)] == '\r')) || ((charBuffer[(windowSize - 4)] == '\n'))))
            {
                result = true;
                break;
            }
        }
        return result;
    }

    public static String extractWithEncoding(byte[] content, List fontNameReferences, List fontObjects, PdfDocumentWriter2 pdfDocument) {
        String fontType = "";
        String result;
        if (content != null && content.length != 0) {
            try {
                result = "";
                int counterType = 0;
                int periodCounter = 0;
                int spaceCounter = 0;
                String previousPosition = "";
                char[] charValue = new char[windowSize];
                int charValueIndex = 0;
                while (charValueIndex < windowSize) {
                    charValue[charValueIndex++] = ' ';
                }
                for (int position = 0; position < content.length; position++) {
                    char character = (char) (content[position] & 0xFF);
                    if (endsWithAny(new String[]{""}, charValue)) {
                        int slashIndex = 0;
                        int tfIndex = 0;
                        while (true) {
                            if (tfIndex < charValue.length) {
                                if (charValue[tfIndex] == '/') {
                                    slashIndex = tfIndex;
                                    tfIndex++;
                                    continue;
                                }
                                if (charValue[tfIndex] != 'f' || charValue[tfIndex - 1] != 'T') {
                                    tfIndex++;
                                    continue;
                                }
                            } else {
                                tfIndex = 0;
                            }
                            break;
                        }
                        String fontNameRaw = new String(charValue);
                        tfIndex--;
                        String fontNameSubstring = fontNameRaw.substring(slashIndex + 1, tfIndex + 1);
                        String fontName = fontNameSubstring.substring(0, fontNameSubstring.indexOf(' '));
                        if (fontObjects.contains(PdfName.create(fontName))) {
                            PdfDictionary5 fontObj = TypeUtil.cast(pdfDocument.resolve((PdfReference2) TypeUtil.cast(
                                    fontNameReferences.get_Item(fontObjects.indexOf(PdfName.create(fontName))),
                                    PdfReference2.class)), PdfDictionary5.class);
                            fontObj.get("").toString();
                            if (PdfGridCellContentList.decode("").equals(fontObj.get("").toString())) {
                                fontType = "";
                            } else if (LinkedValue.decode("").equals(fontObj.get("").toString())) {
                                fontType = "";
                            } else if (PdfGridCellContentList.decode("").equals(fontObj.get("").toString())) {
                                fontType = "";
                            }
                        }
                    }
                    String position2 = previousPosition;
                    if (counterType != 0) {
                        if (spaceCounter == 0) {
                            if (endsWithAny(new String[]{"", ""}, charValue)) {
                                // a changed operand starts a new line
                                String windowText = new String(charValue);
                                int firstSpace = windowText.indexOf(' ');
                                position2 = windowText.substring(firstSpace, windowText.lastIndexOf(' '));
                                if (!StringUtils2.equalsNullSafe(position2, previousPosition)) {
                                    result = StringUtils2.concat2(result, SystemEnvironment.lineSeparator);
                                }
                            } else if ((content[position - 1] & 0xFF) == 10) {
                                // nothing to do at a line start
                            } else if (endsWithAny(new String[]{"", "", ""}, charValue)) {
                                result = StringUtils2.concat2(result, SystemEnvironment.lineSeparator);
                            } else if (endsWithAny(new String[]{""}, charValue)) {
                                result = StringUtils2.concat2(result, "");
                            }
                        }
                        if (spaceCounter == 0 && endsWithAny(new String[]{""}, charValue)) {
                            result = StringUtils2.concat2(result, " ");
                            counterType = 0;
                        } else if (character == '(' && spaceCounter == 0 && periodCounter == 0) {
                            spaceCounter = 1;
                        } else if (character == ')' && spaceCounter == 1 && periodCounter == 0) {
                            spaceCounter = 0;
                        } else if (spaceCounter == 1) {
                            if (character == '\\' && periodCounter == 0) {
                                periodCounter = 1;
                            } else {
                                if ("".equals(fontType)) {
                                    result = StringUtils2.concat2(result, Character.toString(character));
                                } else if (character >= '\u0003' && character <= 'a' || character >= 'c' && character < '\u00e2') {
                                    character += 29;
                                    result = StringUtils2.concat2(result, Character.toString(character));
                                } else if (charValue[windowSize - 1] == '\0') {
                                    result = StringUtils2.concat2(result, " ");
                                }
                                periodCounter = 0;
                            }
                        }
                    }
                    for (int k = 0; k < windowSize - 1; k++) {
                        charValue[k] = charValue[k + 1];
                    }
                    charValue[windowSize - 1] = character;
                    if (counterType == 0 && endsWithAny(new String[]{""}, charValue)) {
                        counterType = 1;
                    }
                    previousPosition = position2;
                }
            } catch (Exception ex) {
                result = " ";
            }
        } else {
            result = " ";
        }
        return result;
    }

    public static String decodeGlyph(String name) {

        switch (glyphTable.indexOf(name)) {
            case 0:
                return name = "";

            case 1:
                return name = "";

            case 2:
                return name = "";

            case 3:
                return name = LinkedValue.decode("");

            case 4:
                return name = "";

            case 5:
                return name = PdfGridCellContentList.decode("");

            case 6:
                return name = LinkedValue.decode("");

            case 7:
                return name = PdfGridCellContentList.decode("");

            case 8:
                return name = LinkedValue.decode("");

            case 9:
                return name = PdfGridCellContentList.decode("");

            case 10:
                return name = LinkedValue.decode("");

            case 11:
                return name = PdfGridCellContentList.decode("");

            case 12:
                return name = LinkedValue.decode("");

            case 13:
                return name = "";

            case 14:
                return name = PdfGridCellContentList.decode("");

            case 15:
                return name = LinkedValue.decode("");

            case 16:
                return name = PdfGridCellContentList.decode("");

            case 17:
                return name = LinkedValue.decode("");

            case 18:
                return name = PdfGridCellContentList.decode("");

            case 19:
                return name = LinkedValue.decode("");

            case 20:
                return name = "";

            case 21:
                return name = "";

            case 22:
                return name = PdfGridCellContentList.decode("");

            case 23:
                return name = LinkedValue.decode("");

            case 24:
                return name = PdfGridCellContentList.decode("");

            case 25:
                return name = LinkedValue.decode("");

            case 26:
                return name = PdfGridCellContentList.decode("");

            case 27:
                return name = LinkedValue.decode("");

            case 28:
                return name = PdfGridCellContentList.decode("");

            case 29:
                return name = LinkedValue.decode("");

            case 30:
                return name = "";

            case 31:
                return name = "";

            case 32:
                return name = PdfGridCellContentList.decode("");

            case 33:
                return name = "";

            case 34:
                return name = LinkedValue.decode("");

            case 35:
                return name = PdfGridCellContentList.decode("");

            case 36:
                return name = "";

            case 37:
                return name = LinkedValue.decode("");

            case 38:
                return name = PdfGridCellContentList.decode("");

            case 39:
                return name = LinkedValue.decode("");

            case 40:
                return name = PdfGridCellContentList.decode("");

            case 41:
                return name = LinkedValue.decode("");

            case 42:
                return name = PdfGridCellContentList.decode("");

            case 43:
                return name = LinkedValue.decode("");

            case 44:
                return name = PdfGridCellContentList.decode("");

            case 45:
                return name = LinkedValue.decode("");

            case 46:
                return name = PdfGridCellContentList.decode("");

            case 47:
                return name = LinkedValue.decode("");

            case 48:
                return name = "";

            case 49:
                return name = "";

            case 50:
                return name = PdfGridCellContentList.decode("");

            case 51:
                return name = LinkedValue.decode("");

            case 52:
                return name = PdfGridCellContentList.decode("");

            case 53:
                return name = LinkedValue.decode("");

            case 54:
                return name = PdfGridCellContentList.decode("");

            case 55:
                return name = LinkedValue.decode("");

            case 56:
                return name = PdfGridCellContentList.decode("");

            case 57:
                return name = LinkedValue.decode("");

            case 58:
                return name = "";

            case 59:
                return name = PdfGridCellContentList.decode("");

            case 60:
                return name = LinkedValue.decode("");

            case 61:
                return name = PdfGridCellContentList.decode("");

            case 62:
                return name = LinkedValue.decode("");

            case 63:
                return name = PdfGridCellContentList.decode("");

            case 64:
                return name = "";

            case 65:
                return name = LinkedValue.decode("");

            case 66:
                return name = PdfGridCellContentList.decode("");

            case 67:
                return name = LinkedValue.decode("");

            case 68:
                return name = PdfGridCellContentList.decode("");

            case 69:
                return name = "";

            case 70:
                return name = LinkedValue.decode("");

            case 71:
                return name = PdfGridCellContentList.decode("");

            case 72:
                return name = LinkedValue.decode("");

            case 73:
                return name = PdfGridCellContentList.decode("");

            case 74:
                return name = LinkedValue.decode("");

            case 75:
                return name = PdfGridCellContentList.decode("");

            case 76:
                return name = LinkedValue.decode("");

            case 77:
                return name = "";

            case 78:
                return name = PdfGridCellContentList.decode("");

            case 79:
                return name = LinkedValue.decode("");

            case 80:
                return name = PdfGridCellContentList.decode("");

            case 81:
                return name = LinkedValue.decode("");

            case 82:
                return name = PdfGridCellContentList.decode("");

            case 83:
                return name = LinkedValue.decode("");

            case 84:
                return name = PdfGridCellContentList.decode("");

            case 85:
                return name = LinkedValue.decode("");

            case 86:
                return name = PdfGridCellContentList.decode("");

            case 87:
                return name = LinkedValue.decode("");

            case 88:
                return name = PdfGridCellContentList.decode("");

            case 89:
                return name = LinkedValue.decode("");

            case 90:
                return name = PdfGridCellContentList.decode("");

            case 91:
                return name = "";

            case 92:
                return name = LinkedValue.decode("");

            case 93:
                return name = PdfGridCellContentList.decode("");

            case 94:
                return name = "";

            case 95:
                return name = "";

            case 96:
                return name = LinkedValue.decode("");

            case 97:
                return name = "";

            case 98:
                return name = "";

            case 99:
                return name = PdfGridCellContentList.decode("");

            case 100:
                return name = "";

            case 101:
                return name = LinkedValue.decode("");

            case 102:
                return name = "";

            case 103:
                return name = PdfGridCellContentList.decode("");

            case 104:
                return name = LinkedValue.decode("");

            case 105:
                return name = PdfGridCellContentList.decode("");

            case 106:
                return name = LinkedValue.decode("");

            case 107:
                return name = PdfGridCellContentList.decode("");

            case 108:
                return name = LinkedValue.decode("");

            case 109:
                return name = "";

            case 110:
                return name = PdfGridCellContentList.decode("");

            case 111:
                return name = LinkedValue.decode("");

            case 112:
                return name = PdfGridCellContentList.decode("");

            case 113:
                return name = LinkedValue.decode("");

            case 114:
                return name = "";

            case 115:
                return name = "";

            case 116:
                return name = " ";

            case 117:
                return name = " ";

            case 118:
                return name = PdfGridCellContentList.decode("");

            case 119:
                return name = "";

            case 120:
                return name = LinkedValue.decode("");

            case 121:
                return name = PdfGridCellContentList.decode("");

            case 122:
                return name = LinkedValue.decode("");

            case 123:
                return name = PdfGridCellContentList.decode("");

            case 124:
                return name = LinkedValue.decode("");

            case 125:
                return name = PdfGridCellContentList.decode("");

            case 126:
                return name = LinkedValue.decode("");

            case 127:
                return name = PdfGridCellContentList.decode("");

            case 128:
                return name = LinkedValue.decode("");

            case 129:
                return name = PdfGridCellContentList.decode("");

            case 130:
                return name = LinkedValue.decode("");

            case 131:
                return name = PdfGridCellContentList.decode("");

            case 132:
                return name = LinkedValue.decode("");

            case 133:
                return name = PdfGridCellContentList.decode("");

            case 134:
                return name = LinkedValue.decode("");

            case 135:
                return name = PdfGridCellContentList.decode("");

            case 136:
                return name = LinkedValue.decode("");

            case 137:
                return name = PdfGridCellContentList.decode("");

            case 138:
                return name = LinkedValue.decode("");

            case 139:
                return name = PdfGridCellContentList.decode("");

            case 140:
                return name = LinkedValue.decode("");

            case 141:
                return name = PdfGridCellContentList.decode("");

            case 142:
                return name = LinkedValue.decode("");

            case 143:
                return name = PdfGridCellContentList.decode("");

            case 144:
                return name = LinkedValue.decode("");

            case 145:
                return name = PdfGridCellContentList.decode("");

            case 146:
                return name = LinkedValue.decode("");

            case 147:
                return name = PdfGridCellContentList.decode("");

            case 148:
                return name = LinkedValue.decode("");

            case 149:
                return name = PdfGridCellContentList.decode("");

            case 150:
                return name = LinkedValue.decode("");

            case 151:
                return name = PdfGridCellContentList.decode("");

            case 152:
                return name = StringUtils2.concatChar("", '\023');

            case 153:
                return name = " ";

            case 154:
                return name = LinkedValue.decode("");
        }

        return name;
    }

    public String extractPageText(byte[] pdfData, PdfPageBase page, List fontNameRefs, List fontList) {
        String result;
        if (fontNameRefs != null) {
            PdfDocumentWriter2 defaultDocument = new PdfDocumentWriter2();
            PdfDocumentWriter2 pdfDocument;
            if (page instanceof PdfPageWidget) {
                pdfDocument = TypeUtil.cast(page, PdfPageWidget.class).getDocument().getDocumentStore();
            } else {
                pdfDocument = page instanceof PdfPageBase
                        ? TypeUtil.cast(page, PdfPageBase.class).getDocument().getDocumentStore() : defaultDocument;
            }
            // glyph names of each font's differences array
            fontCharMap = new Dictionary<>();
            for (int j = 0; j < fontNameRefs.size(); j++) {
                if (fontList.get_Item(j) instanceof PdfReference2) {
                    PdfDictionary5 fontRef = TypeUtil.cast(pdfDocument.resolve(
                            (PdfReference2) TypeUtil.cast(fontList.get_Item(j), PdfReference2.class)), PdfDictionary5.class);
                    List<String> fontDataList = new List<>();
                    if (!PdfGridCellContentList.decode("").equals(fontRef.get("").toString())
                            && fontRef.containsKey("")) {
                        PdfDictionary5 fontContent = TypeUtil.cast(pdfDocument.resolve(
                                (PdfReference2) TypeUtil.cast(fontRef.get(""), PdfReference2.class)), PdfDictionary5.class);
                        if (fontContent != null && fontContent.containsKey("")) {
                            fontContent.getItems();
                            Iterator iterator = fontContent.getItems().iterator();
                            while (iterator.hasNext()) {
                                KeyValuePair pair = (KeyValuePair) iterator.next();
                                if (((PdfName) pair.getKey()).getName().equals("")) {
                                    PdfArray2 diffValues = TypeUtil.cast(pdfDocument.resolve((PdfObject3) pair.getValue()),
                                            PdfArray2.class);
                                    int count = diffValues.size();
                                    for (int k = 0; k < count; k++) {
                                        String glyph;
                                        if (diffValues.getItem(k) instanceof PdfNumber2) {
                                            glyph = Integer.toString(TypeUtil.cast(diffValues.getItem(k), PdfNumber2.class).intValue());
                                        } else {
                                            glyph = decodeGlyph(StringUtils2.trimChars(diffValues.getItem(k).toString(), '/'));
                                        }
                                        fontDataList.add(glyph);
                                    }
                                }
                            }
                            fontCharMap.addItem(StringUtils2.trimChars(fontNameRefs.get_Item(j).toString(), '/'), fontDataList);
                        }
                    }
                }
            }

            // the first font reference decides the extraction method
            for (int j = 0; j < fontNameRefs.size(); j++) {
                if (fontList.get_Item(j) instanceof PdfReference2) {
                    PdfDictionary5 fontDict = TypeUtil.cast(pdfDocument.resolve(
                            (PdfReference2) TypeUtil.cast(fontList.get_Item(j), PdfReference2.class)), PdfDictionary5.class);
                    String encodingName = "";
                    if (fontDict.containsKey("")) {
                        encodingName = fontDict.get("").toString();
                    } else if (fontDict.containsKey("")) {
                        encodingName = fontDict.get("").toString();
                    }
                    if (LinkedValue.decode("").equals(fontDict.get("").toString())) {
                        return fontDict.containsKey("") && !PdfGridCellContentList.decode("")
                                .equals(fontDict.get("").toString()) ? extractWithCMap(pdfData, page, fontNameRefs, fontList)
                                : extractUnmappedText(pdfData, fontList, fontNameRefs, pdfDocument);
                    }
                    if (!fontDict.containsKey("") || encodingName.equals(LinkedValue.decode(""))
                            || encodingName.equals(PdfGridCellContentList.decode(""))
                            || encodingName.equals(LinkedValue.decode(""))
                            || encodingName.equals(PdfGridCellContentList.decode(""))
                            || encodingName.equals(LinkedValue.decode(""))
                            || encodingName.equals(PdfGridCellContentList.decode(""))
                            || encodingName.equals(LinkedValue.decode(""))
                            || encodingName.equals(PdfGridCellContentList.decode(""))
                            || encodingName.equals(LinkedValue.decode(""))
                            || encodingName.equals(PdfGridCellContentList.decode(""))
                            || encodingName.equals(LinkedValue.decode(""))
                            || encodingName.equals(PdfGridCellContentList.decode(""))
                            || encodingName.equals(LinkedValue.decode(""))
                            || encodingName.equals(PdfGridCellContentList.decode(""))) {
                        return extractSimpleText(pdfData);
                    }
                    if (fontDict.containsKey("")) {
                        if ((PdfReference2) TypeUtil.cast(fontDict.get(""), PdfReference2.class) == null) {
                            String encoding = fontDict.get("").toString();
                            return LinkedValue.decode("").equals(encoding) ? extractSimpleText(pdfData)
                                    : extractWithEncoding(pdfData, fontList, fontNameRefs, pdfDocument);
                        }
                        return extractWithCMap(pdfData, page, fontNameRefs, fontList);
                    }
                    if (fontDict.containsKey("")) {
                        return extractWithCMap(pdfData, page, fontNameRefs, fontList);
                    }
                }
            }
            result = null;
        } else {
            result = null;
        }
        return result;
    }

    public String extractSimpleText(byte[] content) {
        String result;
        if (content != null && content.length != 0) {
            try {
                result = "";
                int counterType = 0;
                String tempText2 = null;
                String temp3 = null;
                int shiftGlyphs = 0;
                int escapeNextChar = 0;
                int parenthesesStarted = 0;
                String hexDigits = "";
                int inHexString = 0;
                int hexDigitPending = 0;
                int useMappedValues = 0;
                String previousTmValue = "";
                char[] charValue = new char[windowSize];
                int charValueIndex = 0;
                while (charValueIndex < windowSize) {
                    charValue[charValueIndex++] = ' ';
                }
                float totalLength = 0.0F;
                boolean isFirstPositionNumber = true;
                int inTextArray = 0;
                for (int position = 0; position < content.length; position++) {
                    char character = (char) (content[position] & 0xFF);
                    // font selection: use the differences of the selected font if known
                    if (fontCharMap.size() > 0 && endsWithAny(new String[]{""}, charValue)) {
                        int slashIndex = 0;
                        int tfIndex = 0;
                        for (int charIndex = 0; charIndex < charValue.length; charIndex++) {
                            if (charValue[charIndex] == '/') {
                                slashIndex = charIndex;
                            } else if (charIndex > 0 && charValue[charIndex] == 'f' && charValue[charIndex - 1] == 'T') {
                                tfIndex = charIndex;
                            }
                        }
                        String fontNameRaw = new String(charValue);
                        tfIndex--;
                        String fontNameSubstring = fontNameRaw.substring(slashIndex + 1, tfIndex + 1);
                        String fontName = fontNameSubstring.substring(0, fontNameSubstring.indexOf(' '));
                        if (fontCharMap.containsKey(fontName)) {
                            Iterator iterator = fontCharMap.iterator();
                            while (iterator.hasNext()) {
                                KeyValuePair pair = (KeyValuePair) iterator.next();
                                if (((String) pair.getKey()).equals(fontName)) {
                                    mappedValues = new List<>();
                                    mappedValues = (List) pair.getValue();
                                    useMappedValues = 1;
                                }
                            }
                        } else {
                            useMappedValues = 0;
                        }
                    }
                    operators:
                    {
                        if (counterType != 0) {
                            if (character == '[' && (char) (content[position + 1] & 0xFF) == '('
                                    && (char) (content[position - 1] & 0xFF) == '\n') {
                                inTextArray = 1;
                            }
                            if (character == ']' && (char) (content[position - 1] & 0xFF) == ')'
                                    && (char) (content[position + 1] & 0xFF) == ' '
                                    && (char) (content[position + 2] & 0xFF) == 'T'
                                    && position + 3 < content.length
                                    && (char) (content[position + 3] & 0xFF) == 'J') {
                                inTextArray = 0;
                            }
                            if (character == 'T' && (char) (content[position + 1] & 0xFF) == '*'
                                    && ((char) (content[position + 2] & 0xFF) == '[' || (char) (content[position + 2] & 0xFF) == '(')) {
                                result = StringUtils2.concat2(result, SystemEnvironment.lineSeparator);
                            }
                            if ((content[position] & 0xFF) == 39 && (char) (content[position - 1] & 0xFF) == ')') {
                                if (result.length() > 0 && result.charAt(result.length() - 1) != '\n') {
                                    result = StringUtils2.concat2(result, SystemEnvironment.lineSeparator);
                                }
                            } else if ((char) (content[position] & 0xFF) == 'T' && (char) (content[position + 1] & 0xFF) == 'D'
                                    && (char) (content[position - 1] & 0xFF) == ' ') {
                                // operand directly before the operator, read backwards
                                String number = "";
                                int j = charValue.length - 2;
                                String firstPosition = "";
                                while (j >= 0) {
                                    char operandChar = charValue[j];
                                    if (operandChar != ' ') {
                                        firstPosition = StringUtils2.concatChar(firstPosition, operandChar);
                                        j--;
                                        continue;
                                    }
                                    for (int k = firstPosition.length() - 1; k >= 0; k--) {
                                        number = StringUtils2.concatChar(number, firstPosition.charAt(k));
                                    }
                                    break;
                                }
                                if (!StringUtils2.equalsNullSafe(number, "")) {
                                    if (isFirstPositionNumber) {
                                        totalLength = DataConverter.parseFloatDefault(number);
                                        isFirstPositionNumber = false;
                                    } else {
                                        float selectedNumber = DataConverter.parseFloatDefault(number);
                                        if (totalLength - selectedNumber != 0.0F && selectedNumber != 0.0F) {
                                            result = StringUtils2.concat2(result, SystemEnvironment.lineSeparator);
                                        }
                                        totalLength = selectedNumber;
                                    }
                                }
                            } else if ((char) (content[position] & 0xFF) == 'T' && (char) (content[position + 1] & 0xFF) == 'd'
                                    && (char) (content[position - 1] & 0xFF) == ' ') {
                                String number = "";
                                int j = charValue.length - 2;
                                String firstPosition = "";
                                while (j >= 0) {
                                    char operandChar = charValue[j];
                                    if (operandChar != ' ') {
                                        firstPosition = StringUtils2.concatChar(firstPosition, operandChar);
                                        j--;
                                        continue;
                                    }
                                    for (int k = firstPosition.length() - 1; k >= 0; k--) {
                                        number = StringUtils2.concatChar(number, firstPosition.charAt(k));
                                    }
                                    break;
                                }
                                if (isFirstPositionNumber) {
                                    totalLength = DataConverter.parseFloatDefault(number);
                                    isFirstPositionNumber = false;
                                } else {
                                    float selectedNumber = DataConverter.parseFloatDefault(number);
                                    if (totalLength - selectedNumber != 0.0F && selectedNumber != 0.0F) {
                                        result = StringUtils2.concat2(result, SystemEnvironment.lineSeparator);
                                    }
                                    totalLength = selectedNumber;
                                }
                            } else if (endsWithAny(new String[]{"", "", ""}, charValue)) {
                                result = StringUtils2.concat2(result, SystemEnvironment.lineSeparator);
                            } else if ((char) (content[position] & 0xFF) == 'T' && (char) (content[position + 1] & 0xFF) == 'm'
                                    && (char) (content[position - 1] & 0xFF) == ' '
                                    && ((char) (content[position + 2] & 0xFF) == '\n' || (char) (content[position + 2] & 0xFF) == '\r')) {
                                // last operand of the Tm operator
                                String tmValue = "";
                                for (int k = position - 2; (content[k] & 0xFF) != 32; k--) {
                                    char operandChar = (char) (content[k] & 0xFF);
                                    tmValue = new StringBuilder().insert(0, Character.toString(operandChar)).append(tmValue).toString();
                                }
                                if ("".equals(previousTmValue)) {
                                    previousTmValue = "";
                                }
                                if (!StringUtils2.equalsNullSafe("", "")
                                        && (DataConverter.parseFloatDefault(tmValue) < DataConverter.parseFloatDefault(previousTmValue)
                                        || "".equals(previousTmValue))) {
                                    result = StringUtils2.concat2(result, SystemEnvironment.lineSeparator);
                                }
                                if (!StringUtils2.equalsNullSafe("", "")) {
                                    result = StringUtils2.concat2(result, " ");
                                }
                                previousTmValue = tmValue;
                            }
                            if (parenthesesStarted == 0) {
                                if ((char) (content[position] & 0xFF) == 'T' && (char) (content[position + 1] & 0xFF) == 'm'
                                        && (char) (content[position + 2] & 0xFF) == '\n' && result.length() > 0
                                        && result.charAt(result.length() - 1) == ' ') {
                                    result = StringUtils2.removeRange(result, result.length() - 1, 1);
                                }
                                if (!endsWithAny(new String[]{"", ""}, charValue)) {
                                    if ((content[position - 1] & 0xFF) == 10) {
                                        if (!result.endsWith(SystemEnvironment.lineSeparator)) {
                                            if (tempText2 == null) {
                                                tempText2 = " ";
                                            }
                                            if (" ".equals(tempText2)) {
                                                tempText2 = result;
                                            }
                                            if (tempText2.length() != result.length()) {
                                                try {
                                                    // text added since the last line break; a repeated line is dropped
                                                    String trimContent = StringUtils2.trimChars(StringUtils2.trimChars(
                                                            StringUtils2.trimChars(result.substring(tempText2.length()), '\r'),
                                                            '\n'), ' ');
                                                    if (!StringUtils2.equalsNullSafe(trimContent, temp3)) {
                                                        tempText2 = result;
                                                        temp3 = trimContent;
                                                    } else {
                                                        if (trimContent.length() > 0) {
                                                            tempText2 = result.substring(0, result.length() - trimContent.length() - 1);
                                                        } else {
                                                            tempText2 = result;
                                                        }
                                                        try {
                                                            if (tempText2.length() > 0
                                                                    && tempText2.charAt(tempText2.length() - 1) != '\n') {
                                                                tempText2 = StringUtils2.concat2(tempText2,
                                                                        SystemEnvironment.lineSeparator);
                                                            }
                                                            result = tempText2;
                                                            temp3 = trimContent;
                                                        } catch (Exception e) {
                                                            String swap = result;
                                                            result = tempText2;
                                                            tempText2 = swap;
                                                        }
                                                    }
                                                } catch (Exception e) {
                                                    tempText2 = result;
                                                }
                                            } else {
                                                tempText2 = result;
                                            }
                                        }
                                    } else if (endsWithAny(new String[]{"", "", ""}, charValue)) {
                                        result = StringUtils2.concat2(result, SystemEnvironment.lineSeparator);
                                    } else if (endsWithAny(new String[]{""}, charValue)) {
                                        result = StringUtils2.concat2(result, "");
                                    }
                                }
                            }
                            if (parenthesesStarted == 0 && endsWithAny(new String[]{""}, charValue)) {
                                if (inTextArray == 0) {
                                    result = StringUtils2.concat2(result, " ");
                                    counterType = 0;
                                } else {
                                    counterType = 0;
                                }
                            } else if (character == '<' && parenthesesStarted == 0 && escapeNextChar == 0) {
                                int startsWithDigit = 1;
                                if (!Character.isDigit((char) (content[position + 1] & 0xFF))) {
                                    startsWithDigit = 0;
                                }
                                int scanIdx = position;
                                while (scanIdx < content.length - 1) {
                                    if ((char) (content[scanIdx] & 0xFF) != '>' || startsWithDigit == 0) {
                                        scanIdx++;
                                        continue;
                                    }
                                    byte[] hexValueBytes = new byte[scanIdx - position - 1];
                                    int srcIdx = position + 1;
                                    int dstIdx = 0;
                                    while (srcIdx < scanIdx) {
                                        hexValueBytes[dstIdx] = content[srcIdx];
                                        srcIdx++;
                                        dstIdx++;
                                    }
                                    ByteStringDecoder decoder = new ByteStringDecoder();
                                    byte[] hexValueBytes2 = new byte[4];
                                    int byteIdx = 0;
                                    // every four hex digits make one character
                                    for (int hexIdx = 0; hexIdx < scanIdx - position - 1; hexIdx++) {
                                        hexValueBytes2[byteIdx] = hexValueBytes[hexIdx];
                                        if (byteIdx == 3) {
                                            long code = LongParser.parse(decoder.decodeString(hexValueBytes2), 515);
                                            if (code < 5000L) {
                                                result = StringUtils2.concatChar(result, (char) (int) code);
                                                byteIdx = 0;
                                            }
                                        } else {
                                            byteIdx++;
                                        }
                                    }
                                    char[] followingChars = new char[3];
                                    for (int k = 0; k < 3; k++) {
                                        followingChars[k] = (char) (content[scanIdx + 1 + k] & 0xFF);
                                    }
                                    String following = new String(followingChars);
                                    if (following.indexOf("") != -1 || following.indexOf("") != -1) {
                                        parenthesesStarted = 1;
                                        inHexString = 1;
                                        break operators;
                                    }
                                    break;
                                }
                                inHexString = 0;
                            } else if (character == '(' && parenthesesStarted == 0 && escapeNextChar == 0) {
                                parenthesesStarted = 1;
                                for (int k = position; (content[k] & 0xFF) != 41; k++) {
                                    if (((content[position + 1] & 0xFF) < 32 || (content[position + 1] & 0xFF) > 126)
                                            && ((content[position + 1] & 0xFF) < 128 || (content[position + 1] & 0xFF) >= 255)) {
                                        shiftGlyphs = 1;
                                    }
                                }
                            } else if (character == ')' && parenthesesStarted == 1 && escapeNextChar == 0) {
                                parenthesesStarted = 0;
                                shiftGlyphs = 0;
                                if (inTextArray == 0) {
                                    result = StringUtils2.concat2(result, "");
                                    shiftGlyphs = 0;
                                    parenthesesStarted = 0;
                                }
                            } else if (character == '>' && parenthesesStarted == 1 && escapeNextChar == 0 && inHexString == 1) {
                                parenthesesStarted = 0;
                                inHexString = 0;
                            } else if (parenthesesStarted == 1) {
                                if (character == '\\' && escapeNextChar == 0) {
                                    escapeNextChar = 1;
                                } else {
                                    if (character >= ' ' && character <= '~' || character >= '\u0080' && character < '\u00ff') {
                                        if (inHexString != 0) {
                                            if (hexDigitPending != 0) {
                                                char decoded = DataConverter.toChar(DataConverter.parseLongRadixFallback(
                                                        StringUtils2.concat2(hexDigits, Character.toString(character)), 16));
                                                result = decoded != '\0' ? StringUtils2.concat2(result, Character.toString(decoded)) : result;
                                                hexDigitPending = 0;
                                                hexDigits = "";
                                            } else {
                                                hexDigits = StringUtils2.concat2(hexDigits, Character.toString(character));
                                                hexDigitPending = 1;
                                            }
                                        } else if (useMappedValues == 1) {
                                            if (character > mappedValues.size()) {
                                                if (character == 'n' && (content[position - 1] & 0xFF) == 92) {
                                                    result = StringUtils2.concatObject(result, mappedValues.get_Item(10));
                                                } else if (character == 'r' && (content[position - 1] & 0xFF) == 92) {
                                                    result = StringUtils2.concatObject(result, mappedValues.get_Item(13));
                                                } else {
                                                    result = StringUtils2.concat2(result, Character.toString(character));
                                                }
                                            } else {
                                                result = StringUtils2.concatObject(result, mappedValues.get_Item(character));
                                            }
                                        } else if (shiftGlyphs != 0) {
                                            result = StringUtils2.concatChar(result, (char) (character + 29));
                                        } else {
                                            result = StringUtils2.concat2(result, Character.toString(character));
                                        }
                                    } else if (useMappedValues == 1) {
                                        if (character > mappedValues.size()) {
                                            if (character == 'n' && (content[position - 1] & 0xFF) == 92) {
                                                result = StringUtils2.concatObject(result, mappedValues.get_Item(10));
                                            } else if (character == 'r' && (content[position - 1] & 0xFF) == 92) {
                                                result = StringUtils2.concatObject(result, mappedValues.get_Item(13));
                                            } else {
                                                result = StringUtils2.concat2(result, Character.toString(character));
                                            }
                                        } else {
                                            result = StringUtils2.concatObject(result, mappedValues.get_Item(character));
                                        }
                                    } else if (shiftGlyphs != 0) {
                                        result = StringUtils2.concatChar(result, (char) (character + 29));
                                    } else {
                                        result = StringUtils2.concat2(result, Character.toString(character));
                                    }
                                    escapeNextChar = 0;
                                }
                            }
                        }
                        for (int k = 0; k < windowSize - 1; k++) {
                            charValue[k] = charValue[k + 1];
                        }
                        charValue[windowSize - 1] = character;
                        if (counterType == 0 && endsWithAny(new String[]{""}, charValue)) {
                            counterType = 1;
                        }
                    }
                }
            } catch (Exception ex) {
                result = " ";
            }
        } else {
            result = " ";
        }
        return result;
    }
}
