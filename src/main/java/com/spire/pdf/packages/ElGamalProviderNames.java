/*
 * Holds a provider package-name constant and two string helpers. decryptString undoes an
 * alternating two-key character XOR, and decode returns its input unchanged.
 */
package com.spire.pdf.packages;

//定义类ElGamalProviderNames
public class ElGamalProviderNames {
	//定义成员变量PROVIDER_PACKAGE
    private static final String PROVIDER_PACKAGE = "org.bouncycastle.jcajce.provider.asymmetric.elgamal.";

    // 从末尾开始交替按位异或解码字符串，字符位置不变
    public static String decryptString(Object obj) {
        String s=(String)obj;	//将Object对象转换为String对象
        char[] cs = new char[s.length()];	//创建与s等长的字符数组
        int a = 0x50;	//设置int类型变量a
        int b = 0x1d;	//设置int类型变量b
        // Keys alternate from the end. With length 3, indices 2, 1 and 0 use 0x50, 0x1d and 0x50.
        // A non-String argument throws ClassCastException.
        int i=s.length()-1;	//设置int类型变量i，i等于s的长度减1
        //循环，直到i小于0
        while (i>=0){
        	//将s的第i个字符与a异或，并写入cs的同一位置
            cs[i]=(char)(s.charAt(i)^a);
            i--;
            //如果i小于0，则跳出循环
            if (i<0){
                break;
            }
            //将s的第i个字符与b异或，并写入cs的同一位置
            cs[i]=(char)(s.charAt(i)^b);
            i--;
        }
        return new String(cs);
    }

    public static String decode(String value) {
        return value;
    }
}
