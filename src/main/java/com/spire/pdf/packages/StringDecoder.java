package com.spire.pdf.packages;

/**
 * 字符串解码器类
 * 负责处理字符串的解码操作
 */
public final class StringDecoder {
	/** 解码器当前状态 */
	private int state = 0;

	/**
	 * 构造方法
	 * @param state 解码器初始状态
	 */
	public StringDecoder(int state) {
		this.state = state;
	}

	/**
	 * 解码字符串
	 * 使用异或运算解码字符串中的每个字符
	 * @param str 需要解码的字符串对象
	 * @return 解码后的字符串
	 */
	public static String decode(Object str) {
		// 将对象转换为字符串类型
		String result = (String) str;
		// 获取字符串长度
		final int length = result.length();
		// 创建字符数组存储解码结果
		final char[] chars = new char[length];
		// 从字符串末尾开始向前遍历
		for (int i = length - 1; i >= 0; i--) {
			// 获取当前字符并与0x46进行异或运算进行解码
			chars[i] = ((char) (result.charAt(i) ^ 0x46));
			// 判断是否已经到达字符串开头
			if (--i < 0)
				break;
			// 获取字符并与0x51进行异或运算进行解码
			chars[i] = ((char) (result.charAt(i) ^ 0x51));
		}
		// 返回解码后的字符串
		return new String(chars);
	}

	/**
	 * 获取解码器状态
	 * @return 当前解码器状态
	 */
	public int getState() {
		return state;
	}

	/**
	 * 设置解码器状态
	 * @param state 新的状态值
	 */
	public void setState(int state) {
		this.state = state;
	}

	// The library's hidden strings stay hidden: these lookups return their argument as it is.
	public static String decodeString(String text) {
		return text;
	}
}
