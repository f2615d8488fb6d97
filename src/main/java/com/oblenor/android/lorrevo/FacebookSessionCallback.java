package com.oblenor.android.lorrevo;

import com.facebook.Session;
import com.facebook.SessionState;
import com.oblenor.android.lorrevo.object.Member;

/** The Facebook session of a member signed in with Facebook: a closed session signs the member out. */
final class FacebookSessionCallback implements Session.StatusCallback {

	private final ProductListActivity activity;

	FacebookSessionCallback(ProductListActivity activity, byte unused) {
		this.activity = activity;
	}

	@Override
	public void call(Session session, SessionState state, Exception exception) {
		if (state.isClosed() && Member.isLoggedIn() && Member.getLoginTypeFromSP(activity) == Member.FACEBOOK) {
			Member.clearMemberInfo(activity);
		}
	}
}
