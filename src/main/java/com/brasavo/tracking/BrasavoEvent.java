/*
 * Serializable record of one tracking event, holding its goal, app id, extra parameters and force
 * flag, stamped with its creation time in milliseconds.
 */
package com.brasavo.tracking;

import java.io.Serializable;

class BrasavoEvent implements Serializable {

	public long timestamp;

	/**
	 * Every constructed event overwrites this LAUNCH default, because the only constructor assigns
	 * mGoal.
	 */
	public String mGoal = "" + BrasavoTracking.Goal.LAUNCH;

	public String mAppId;
	public String mExtraParams;
	public boolean mForce;

	public BrasavoEvent(String goal, String appId, String extraParams,
			boolean force) {

		this.mGoal = goal;
		this.mAppId = appId;
		this.mExtraParams = extraParams;
		this.mForce = force;
		this.timestamp = System.currentTimeMillis();
	}

	@Override
	public String toString() {

		return "Goal: " + mGoal + " AppId: " + mAppId + " ExtraParams: "
				+ mExtraParams;
	}

}
