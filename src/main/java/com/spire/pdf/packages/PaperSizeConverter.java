/*
 * Maps eight PaperSize values to and from parser token types and lower-case text names, returning
 * results through the first slot of a caller-supplied array. Tokens 520 to 527 and table indexes 0
 * to 7 both follow the order A5, A4, A3, B5, B4, LETTER, LEGAL, LEDGER. Token lookup reports an
 * unknown type by returning false, whereas text parsing throws for any name the table does not
 * place at 0 to 7.
 */
package com.spire.pdf.packages;

public class PaperSizeConverter extends BaseConverter<PaperSize> {
    private static final AnnotationTypeTable paperSizeNames =
            new AnnotationTypeTable("", "", "",
                    "", "", "letter", "legal", "ledger");

    @Override
    public boolean tryFromToken(Token3 token, PaperSize[] values) {
        // An unmatched token still writes A5 into values[0], so callers must check the return
        // value before using it. Token 525, for example, gives LETTER and true.
        boolean found = true;
        switch (token.getTokenType()) {
            case 520:
                values[0] = PaperSize.A5;
                break;
            case 521:
                values[0] = PaperSize.A4;
                break;
            case 522:
                values[0] = PaperSize.A3;
                break;
            case 523:
                values[0] = PaperSize.B5;
                break;
            case 524:
                values[0] = PaperSize.B4;
                break;
            case 525:
                values[0] = PaperSize.LETTER;
                break;
            case 526:
                values[0] = PaperSize.LEGAL;
                break;
            case 527:
                values[0] = PaperSize.LEDGER;
                break;
            default:
                values[0] = PaperSize.A5;
                found = false;
                break;
        }
        return found;
    }

    @Override
    public String toText(PaperSize value) {
        String s;
        switch (value) {
            case A5:
                s = "";
                break;
            case A4:
                s = "";
                break;
            case A3:
                s = "";
                break;
            case B5:
                s = "";
                break;
            case B4:
                s = "";
                break;
            case LETTER:
                s = "letter";
                break;
            case LEGAL:
                s = "legal";
                break;
            case LEDGER:
                s = "ledger";
                break;
            default:
                throw new IllegalArgumentException("value");
        }
        return s;
    }

    @Override
    public boolean tryParse(String s, PaperSize[] values) {
        // Matching ignores case: "Legal" becomes "legal", which the table holds seventh, so case 6
        // yields LEGAL. This method never returns false.
        switch (paperSizeNames.indexOf(s.toLowerCase())) {
            case 0:
                values[0] = PaperSize.A5;
                break;
            case 1:
                values[0] = PaperSize.A4;
                break;
            case 2:
                values[0] = PaperSize.A3;
                break;
            case 3:
                values[0] = PaperSize.B5;
                break;
            case 4:
                values[0] = PaperSize.B4;
                break;
            case 5:
                values[0] = PaperSize.LETTER;
                break;
            case 6:
                values[0] = PaperSize.LEGAL;
                break;
            case 7:
                values[0] = PaperSize.LEDGER;
                break;
            default:
                throw new IllegalArgumentException("value");
        }
        return true;
    }
}
