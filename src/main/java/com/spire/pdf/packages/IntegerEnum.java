package com.spire.pdf.packages;

final public class IntegerEnum extends TypeRegistry4 {

    private IntegerEnum() {

    }

	/*! ### IntegerEnum
	 * Enumerates integer values */

    /*! ### _static_ VALUE_0
     * 0 */
    public static final int VALUE_0 = 0;
    /*! ### _static_ VALUE_1
     * 1 */
    public static final int VALUE_1 = 1;
    /*! ### _static_ VALUE_2
     * 2 */
    public static final int VALUE_2 = 2;

    static {

        TypeRegistry4.register(new EnumRegistration(IntegerEnum.class, Integer.class));

    }
}
