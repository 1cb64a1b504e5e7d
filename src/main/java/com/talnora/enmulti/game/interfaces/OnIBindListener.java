package com.talnora.enmulti.game.interfaces;

/** 绑定账号的页面标记 */
public interface OnIBindListener {
}
