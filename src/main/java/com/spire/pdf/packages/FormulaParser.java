/*
 * Turns a short formula string into an Expression tree. Both entry points strip spaces, tokenize
 * the text and pick a shape from the token count. One token becomes a single constant or variable,
 * and two or more tokens are combined by position: parseFormula builds sums and differences, and
 * parseRangeFormula builds products and quotients. parseToken maps token type 177 to an integer
 * constant, 44 to -1, 43 to 1, and any other type to a variable named by the token's text.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericEnumerable;
import com.spire.ms.System.Collections.Generic.IGenericList;
import com.spire.ms.System.Collections.Generic.List;

public class FormulaParser {
    public static Expression parseToken(Token3 token){
        // Integer.parseInt throws NumberFormatException if the token text is not a decimal int.
        if(token.getType() == 177){
            return Expression.constant(Integer.parseInt(token.getText()));
        }
        else if(token.getType() == 44){
            return Expression.constant(-1);
        }
        else if(token.getType() == 43){
            return Expression.constant(1);
        }
        else {
            return Expression.variable(token.getText());
        }
    }

    public static Expression parseFormula(String formula){
        formula = formula.replace(" ", "");
        IGenericList<Token3> tokens = Tokenizer.tokenize(formula);
        List<Token3> list = new List<Token3>((IGenericEnumerable) tokens);
        Expression expression;
        // Any count other than one or two takes the last branch, which reads only the first three
        // tokens and ignores the rest.
        if(list.size() == 1){
            expression = parseToken(list.get_Item(0));
        }
        else if(list.size() == 2){
            if(list.get_Item(0).getType() == 2){
                expression = parseToken(list.get_Item(0));
            }
            else{
                // With tokens [x, y] and x not of type 2, the result is difference(y, x), so the
                // second token comes first.
                expression = Expression.difference(parseToken(list.get_Item(1)), parseToken(list.get_Item(0)));
            }
        }
        else{
            Expression A = parseToken(list.get_Item(0));
            Expression B = parseToken(list.get_Item(2));
            Expression C = parseToken(list.get_Item(1));
            // With tokens [a, b, c] the result is difference(sum(b, c), a), so the middle token is
            // summed with the last one.
            expression = Expression.difference(Expression.sum(C, B), A);
        }
        return expression;
    }

    public static Expression parseRangeFormula(String formula){
        formula = formula.replace(" ", "");
        IGenericList<Token3> tokens = Tokenizer.tokenize(formula);
        List<Token3> list = new List<Token3>((IGenericEnumerable) tokens);
        Expression expression;
        if(list.size() == 1){
            expression = parseToken(list.get_Item(0));
        }
        else if(list.size() == 2){
            if(list.get_Item(0).getType() == 2){
                // With two tokens where the first is of type 2, the first is divided by the
                // second; otherwise the two are multiplied.
                expression = Expression.quotient(parseToken(list.get_Item(0)), parseToken(list.get_Item(1)));
            }
            else{
                expression = Expression.product(parseToken(list.get_Item(0)), parseToken(list.get_Item(1)));
            }
        }
        else{
            Expression A = parseToken(list.get_Item(0));
            Expression B = parseToken(list.get_Item(1));
            Expression C = parseToken(list.get_Item(2));
            // With tokens [a, b, c] the result is quotient(product(a, b), c), keeping the tokens
            // in their order.
            expression = Expression.quotient(Expression.product(A, B), C);
        }
        return expression;
    }
}
