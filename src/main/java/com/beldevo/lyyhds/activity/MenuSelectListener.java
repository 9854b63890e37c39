/*
 * Handles picks in MainActivity's category popup: the share menu is hidden first, then position 0
 * reopens it, 1 shows a bottom popup over main_root, and any other position opens the About
 * screen.
 */
package com.beldevo.lyyhds.activity;

import com.beldevo.lyyhds.R;
import com.beldevo.lyyhds.common.NetUtils;
import com.beldevo.lyyhds.util.ShareItem;
import com.beldevo.lyyhds.view.CategoryPopup;

class MenuSelectListener implements CategoryPopup.ItemSelectListener {
	final MainActivity owner;

	MenuSelectListener(MainActivity owner) {
		this.owner = owner;
	}

	@Override
	public void onItemSelected(ShareItem item, int position) {
		owner.hideShareMenu();
		if (position == 0)
			owner.showShareMenu();
		else if (position == 1)
			NetUtils.showBottomPopup(owner, owner, R.id.main_root, 1, 2);
		else
			NetUtils.startActivity(owner, MgtAboutActivity.class, false);
	}
}
