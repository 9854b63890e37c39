/*
 * Maps device brand labels to drawable resource IDs for device icons. Each label has two entries:
 * the plain label and the same label with "0" appended, which points at the matching "0" drawable.
 * Callers choose between the two sets by building the key, for example adding "0" to the label.
 */
package com.beldevo.lyyhds.common;

import com.beldevo.lyyhds.R;

import java.util.HashMap;

class BrandIconMap extends HashMap<String, Object>{

	/**
	 * The table is filled once, in the constructor. Values are boxed Integer resource IDs stored
	 * as Object, so callers must cast them back before using them as drawables. Looking up a label
	 * that is not listed returns null; no default is applied here.
	 */
	BrandIconMap() {
		put("苹果", R.drawable.apple);
		put("三星", R.drawable.samsung);
		put("华为", R.drawable.huawei);
		put("中兴", R.drawable.zte);
		put("联想", R.drawable.lenovo);
		put("小米", R.drawable.xiaomi);
		put("酷派", R.drawable.coolpad);
		put("OPPO", R.drawable.oppo);
		put("vivo", R.drawable.vivo);
		put("HTC", R.drawable.htc);
		put("LG", R.drawable.lg);
		put("华硕", R.drawable.huasuo);
		put("魅族", R.drawable.meizu);
		put("一加", R.drawable.oneplus);
		put("TCL", R.drawable.tcl);
		put("戴尔", R.drawable.dell);
		put("锤子", R.drawable.chuizi);
		put("Google", R.drawable.google);
		put("天语", R.drawable.ktouch);
		put("金立", R.drawable.jinli);
		put("长虹", R.drawable.changhong);
		put("康佳", R.drawable.konka);
		put("海尔", R.drawable.haier);
		put("海信", R.drawable.hisense);
		put("诺基亚", R.drawable.nokia);
		put("摩托罗拉", R.drawable.moto);
		put("惠普", R.drawable.hp);
		put("黑莓", R.drawable.blackberry);
		put("飞利浦", R.drawable.philps);
		put("夏普", R.drawable.sharp);
		put("西门子", R.drawable.siemens);
		// Several labels in this group share one drawable, so lookups on any of these four keys
		// return the same icon.
		put("索尼", R.drawable.sony);
		put("索尼电脑", R.drawable.sony);
		put("索尼手机", R.drawable.sony);
		put("索爱", R.drawable.sony);
		// Platform labels, not only brands, are keys as well. The two desktop labels share a
		// single PC icon.
		put("Android", R.drawable.android); 
		put("MAC", R.drawable.pc); 
		put("PC", R.drawable.pc); 
		put("Windows-Phone",R.drawable.microsoft);
		put("微软", R.drawable.microsoft);
		// The generic connection icon serves both this brand and the explicit unknown-device
		// label. Callers can fall back to the unknown-device key when a brand is missing.
		put("斐讯", R.drawable.fcw_mobile_connect);
		put("未知设备", R.drawable.fcw_mobile_connect);
		// The second half repeats every key above with a "0" suffix, in the same order and with
		// the same shared icons. Keep both halves in step when adding a brand.
		put("苹果0", R.drawable.apple0);
		put("三星0", R.drawable.samsung0);
		put("华为0", R.drawable.huawei0);
		put("中兴0", R.drawable.zte0);
		put("联想0", R.drawable.lenovo0);
		put("小米0", R.drawable.xiaomi0);
		put("酷派0", R.drawable.coolpad0);
		put("OPPO0", R.drawable.oppo0);
		put("vivo0", R.drawable.vivo0);
		put("HTC0", R.drawable.htc0);
		put("LG0", R.drawable.lg0);
		put("华硕0", R.drawable.huasuo0);
		put("魅族0", R.drawable.meizu0);
		put("一加0", R.drawable.oneplus0);
		put("TCL0", R.drawable.tcl0);
		put("戴尔0", R.drawable.dell0);
		put("锤子0", R.drawable.chuizi0);
		put("Google0", R.drawable.google0);
		put("天语0", R.drawable.ktouch0);
		put("金立0", R.drawable.jinli0);
		put("长虹0", R.drawable.changhong0);
		put("康佳0", R.drawable.konka0);
		put("海尔0", R.drawable.haier0);
		put("海信0", R.drawable.hisense0);
		put("诺基亚0", R.drawable.nokia0);
		put("摩托罗拉0", R.drawable.moto0);
		put("惠普0", R.drawable.hp0);
		put("黑莓0", R.drawable.blackberry0);
		put("飞利浦0", R.drawable.philps0);
		put("夏普0", R.drawable.sharp0);
		put("西门子0", R.drawable.siemens0);
		put("索尼0", R.drawable.sony0);
		put("索尼电脑0", R.drawable.sony0);
		put("索尼手机0", R.drawable.sony0);
		put("索爱0", R.drawable.sony0);
		put("Android0", R.drawable.android0);
		put("MAC0", R.drawable.pc0);
		put("PC0", R.drawable.pc0);
		put("Windows-Phone0",R.drawable.microsoft0);
		put("微软0", R.drawable.microsoft0);
		put("斐讯0", R.drawable.fcw_mobile_connect0);
		put("未知设备0", R.drawable.fcw_mobile_connect0);
	}
}
