package com.spire.pdf.packages;

/**
 * 表示数据版本。
 */
public class VersionWrapper
{

    private NumberRange version;

    public VersionWrapper(NumberRange version)
    {
        this.version = version;
    }

    /**
     * 将版本数字转换成补位后的文本形式。
     */
    private String padNumber(int ver)
    {
        String text;
        if (ver < 10)
        {
            text = new StringBuilder().insert(0, CertificateSigner2.decodeString(""))
                    .append(ver)
                    .toString();
        }
        else if (ver < 100)
        {
            text = new StringBuilder().insert(0, "0")
                    .append(ver)
                    .toString();
        }
        else
        {
            text = Integer.toString(ver);
        }

        return text;
    }

    private int valueOrZero(IntegerValue token)
    {
        if (token != null)
            return token.getValue().intValue();
        else
            return 0;
    }

    /**
     * 获取表示Build号码。
     */
    public int getBuild()
    {
        return valueOrZero(this.version.getMaximum());
    }

    /**
     * 获取表示主版本。
     */
    public int getMajor()
    {
        return valueOrZero(this.version.getPrimary());
    }

    /**
     * 获取表示小版本。
     */
    public int getMinor()
    {
        return valueOrZero(this.version.getMinimum());
    }

    /**
     * 将版本以文本形式返回。
     */
    @Override
    public String toString()
    {
        return new StringBuilder().append(getMajor()).append(".").append(padNumber(getMinor())).append(padNumber(getBuild())).toString();
    }
    
    
    public static String decodeString(Object object) {
		String str=(java.lang.String)object;
	    char[] cs = new char[str.length()];
	    for (int i=str.length()-1;i>=0;i--) {
	        cs[i] = (char)(str.charAt(i) ^'9');
	        i--;
	        if(i<0) {
	        	break;
	        }
	        cs[i] = (char)(str.charAt(i) ^'\u0005');
	    }
	    return new String(cs);
	}
}
