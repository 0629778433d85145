package com.spire.pdf.packages;

/**
 * Checks a token of a list of references (the IDREFS type of an XML schema): each must be a
 * name without a colon (NCName).
 */
public final class TokenValidator {
    private TokenValidator() {
    }

    /** Gives the token back where it is a valid NCName; else throws. */
    public static String validate(String token) {
        if (!NameValidator.isValidName(token)) {
            throw new ArgumentException("'" + token + "' is not a valid name without colon");
        }
        return token;
    }
}
