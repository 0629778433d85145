/*
 * Groups a fixed set of integer codes as public constants of a class that cannot be instantiated.
 * When the class is initialized, it registers itself through TypeRegistry4 with Integer as its
 * value type. The codes are mostly five-digit values in ascending order with gaps, plus zero and
 * minus one, and callers compare against the constants rather than the raw numbers. decode hands
 * back its argument unchanged.
 */
package com.spire.pdf.packages;

public final class ErrorCodes2 extends TypeRegistry4 {
    /**
     * Zero and minus one are the only codes outside the ascending positive run that follows.
     */
    public static final int ERROR_CODE_ZERO = 0;
    public static final int ERROR_CODE_995 = 995;
    public static final int ERROR_CODE_997 = 997;
    public static final int ERROR_CODE_10004 = 10004;
    public static final int ERROR_CODE_10013 = 10013;
    public static final int ERROR_CODE_10014 = 10014;
    public static final int ERROR_CODE_10022 = 10022;
    public static final int ERROR_CODE_10024 = 10024;
    public static final int ERROR_CODE_10035 = 10035;
    public static final int ERROR_CODE_10036 = 10036;
    public static final int ERROR_CODE_10037 = 10037;
    public static final int ERROR_CODE_10038 = 10038;
    public static final int ERROR_CODE_10039 = 10039;
    public static final int ERROR_CODE_10040 = 10040;
    public static final int ERROR_CODE_10041 = 10041;
    public static final int ERROR_CODE_10042 = 10042;
    public static final int ERROR_CODE_10043 = 10043;
    public static final int ERROR_CODE_10044 = 10044;
    public static final int ERROR_CODE_10045 = 10045;
    public static final int ERROR_CODE_10046 = 10046;
    public static final int ERROR_CODE_10047 = 10047;
    public static final int ERROR_CODE_10048 = 10048;
    public static final int ERROR_CODE_10049 = 10049;
    public static final int ERROR_CODE_10050 = 10050;
    public static final int ERROR_CODE_10051 = 10051;
    public static final int ERROR_CODE_10052 = 10052;
    public static final int ERROR_CODE_10053 = 10053;
    public static final int ERROR_CODE_10054 = 10054;
    public static final int ERROR_CODE_10055 = 10055;
    public static final int ERROR_CODE_10056 = 10056;
    public static final int ERROR_CODE_10057 = 10057;
    public static final int ERROR_CODE_10058 = 10058;
    public static final int ERROR_CODE_10060 = 10060;
    public static final int ERROR_CODE_10061 = 10061;
    public static final int ERROR_CODE_10064 = 10064;
    public static final int ERROR_CODE_10065 = 10065;
    public static final int ERROR_CODE_10067 = 10067;
    public static final int ERROR_CODE_10091 = 10091;
    public static final int ERROR_CODE_10092 = 10092;
    public static final int ERROR_CODE_10093 = 10093;
    public static final int ERROR_CODE_10101 = 10101;
    public static final int ERROR_CODE_10109 = 10109;
    public static final int ERROR_CODE_11001 = 11001;
    public static final int ERROR_CODE_11002 = 11002;
    public static final int ERROR_CODE_11003 = 11003;
    public static final int ERROR_CODE_11004 = 11004;
    public static final int ERROR_CODE_MINUS_1 = -1;

    /**
     * Private, so the class holds only constants and never has instances.
     */
    private ErrorCodes2() {
    }

    static {
        // Runs once when the class is initialized; pairing the class with Integer records the type
        // of its constant values.
        TypeRegistration registration = new TypeRegistration(ErrorCodes2.class, Integer.class);
        register(registration);
    }

    /**
     * Identity: returns the same reference it receives, including null, with no transformation.
     */
    public static String decode(String value) {
        return value;
    }
}
