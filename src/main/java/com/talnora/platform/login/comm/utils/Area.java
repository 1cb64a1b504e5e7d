package com.talnora.platform.login.comm.utils;

/**
 * 区域
 */
public enum Area {
	// 港台, 韩国, 中东, 北美
	HK_TW, Korea, MiddleEast, NorthAmerica,
	// 日本
	Japan,
	// 中国
	ChinaLand,
	 // 越南
    Vietnam,
    // 泰国
    Thailand
}
