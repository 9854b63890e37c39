/*
 * Shared state for network diagnostics. It holds static flags for which checks have run or passed,
 * the brand icon table, and the labels of the seven check items in display order.
 */
package com.beldevo.lyyhds.common;

import java.util.HashMap;

// 网络诊断的基础设施
public class NetworkCheckConfig {
	/**
	 * Plain static booleans with no synchronization. Each starts false until some caller sets it.
	 */
	public static boolean checkDone = false;// 检测是否完成
	public static boolean checkRouterPassword; // 检测路由器密码安全
	public static boolean checkVideoAdFilter;// 检测视频广告是否过滤
	public static boolean checkNetwork;// 检测上网情况
	public static final HashMap<String, Object> brandIcons = new BrandIconMap() ;// 家庭卫士logo设置
	public static final String[] checkItems = {
		"检测路由器登录密码是否安全",
		"检测视频广告过滤是否开启",
		"检测上网是否正常",
		"检测上网参数是否需要优化",
		"检测无线WiFi安全项设置",
		"检测无线WiFi密码是否安全",
		"检测DNS是否被劫持"
	};
}
