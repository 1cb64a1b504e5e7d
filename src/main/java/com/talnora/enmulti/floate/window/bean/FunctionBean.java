/*
 * Immutable pair of an item id and the label shown on a floating button; FloatingWindowManager
 * passes it to the click listener.
 */
package com.talnora.enmulti.floate.window.bean;

/** 浮点按钮的一项：1001 打开平台，1002 关闭浮点 */
public class FunctionBean {
	private String iconID;
	private String name;

	public FunctionBean(String iconID, String name) {
		this.iconID = iconID;
		this.name = name;
	}

	public String getIconID() {
		return iconID;
	}

	public String getName() {
		return name;
	}
}
