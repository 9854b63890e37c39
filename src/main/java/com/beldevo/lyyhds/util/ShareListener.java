/*
 * Umeng share-post listener for CustomShareBoard that shows one toast when the post starts and
 * another when it ends, reaching the context through the board.
 */
package com.beldevo.lyyhds.util;

import android.content.Context;

import com.ali.fixHelper;
import com.beldevo.lyyhds.R;
import com.beldevo.lyyhds.common.NetUtils;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.controller.listener.SocializeListeners;

class ShareListener implements SocializeListeners.SnsPostListener {
	final CustomShareBoard shareBoard;

	static {
		fixHelper.fixfunc(new int[]{1034, 1035});
	}

	ShareListener(CustomShareBoard shareBoard) {
		this.shareBoard = shareBoard;
	}

	@Override
	public void onStart() {
		NetUtils.showToast(CustomShareBoard.getContext(shareBoard), R.string.share_start);
	}

	@Override
	public void onComplete(SHARE_MEDIA platform, int eCode,
			SocializeEntity entity) {
		Context context = CustomShareBoard.getContext(shareBoard);
		// Code 200 shows the done text; any other code is passed to the share_failed string as its
		// format argument.
		NetUtils.showToast(context, eCode == 200 ? context.getString(R.string.share_done)
				: context.getString(R.string.share_failed, eCode));
	}

}
