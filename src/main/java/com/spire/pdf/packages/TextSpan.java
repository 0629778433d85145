package com.spire.pdf.packages;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

// 文本跨度类
public final class TextSpan {
    // 正则表达式
    private static Pattern pattern = Pattern.compile(MaskedStrings.unmask(""));

    // 文本内容
    private String text;

    // 起始位置
    private int start;

    // 结束位置
    private int end;

    // 默认构造函数
    public TextSpan() {
    }

    // 构造函数
    public TextSpan(String text, int start, int end) {
        this.text = text;
        this.start = start;
        this.end = end;
    }

    /**
     * A product rule: the product's name, and its version ("major.minor") read by the pattern
     * into the start and end.
     */
    public TextSpan(String text, String version) {
        this.text = text;
        Matcher matcher = pattern.matcher(version);
        if (matcher.matches() && matcher.groupCount() >= 2) {
            this.start = Integer.parseInt(matcher.group(1));
            this.end = Integer.parseInt(matcher.group(2));
        }
    }

    // 克隆方法
    @Override
    public TextSpan clone() {
        TextSpan clonedTextSpan = new TextSpan();
        clonedTextSpan.text = this.text;
        clonedTextSpan.start = this.start;
        clonedTextSpan.end = this.end;
        return clonedTextSpan;
    }

    // 获取结束位置
    public int getEnd() {
        return end;
    }

    // 获取文本内容
    public String getText() {
        return text;
    }

    // 获取起始位置
    public int getStart() {
        return start;
    }

    /** The first number of a span that stands for a version (major.minor): its start. */
    public int getMajorVersion() {
        return start;
    }

    /** The second number of a span that stands for a version: its end. */
    public int getMinorVersion() {
        return end;
    }
}
