package com.dalteren.pdftrf.bean;

/**
 * 视频
 */
public class Video {
}
