package com.talnora.os.constant;

public class Constant {

	/** 界面尺寸比例，下标 0 竖屏，1 横屏 */
	public static class ViewSize {
		// 输入框/按钮高度 (屏高比例)
		public static final double[] INPUT_ITEM_HEIGHT = { 0.07, 0.11 };
		// logo 高度 (屏高比例)
		public static final double[] LOGO_HEIGHT = { 0.15, 0.3 };
		// logo 宽高比
		public static final double[] LOGO_WIDTH = { 2.5, 2.5 };
	}
}
