/*
 * Plain public fields for a push message and its campaign details, all starting null.
 */
package com.brasavo.tracking;

public class PushNotification {

    public String pushMessage = null;

    public String camapaginId = null;

    public String appCallBackParam = null;

    public String testCampaign = null;

    public String extra = null;
}
