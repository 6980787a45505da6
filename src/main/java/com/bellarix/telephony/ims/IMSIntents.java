/*
 * Holds the Intent extra keys and action strings for RCS client and login broadcasts, plus the
 * actions used to bind the RCS services.
 */
package com.bellarix.telephony.ims;

public class IMSIntents {
	public static final String EXTRA_LOGIN_STA = "loginSta";
	public static final String EXTRA_STATE_CODE = "stateCode";
	public static final String EXTRA_EXPIRES = "expires";

	public static final String ACTION_CLI_USER_CREATE = "android.intent.action.CLI_USER_CREATE";
	public static final String ACTION_CLI_LOGIN_STATE_CHANGE = "android.intent.action.CLI_LOGIN_STATE_CHANGE";
	public static final String ACTION_CLI_DATA_DISCONNECTED = "android.intent.action.ACTION_CLI_DATA_DISCONNECTED";
	
	/**
	 * IMSStartRCSService builds its binding Intents from these five actions, one for each of its
	 * service connections.
	 */
	public static final String ACTION_START_CAPSERVICE = "com.yulong.rcs.service.CaptureService";
	public static final String ACTION_START_IMESSAGESERVICE = "com.yulong.rcs.service.IMessagerService";
	public static final String ACTION_START_CONTACTSERVICE = "com.yulong.rcs.service.RcsContactService";
	public static final String ACTION_START_PRESSERVICE = "com.yulong.rcs.service.PresService";
	public static final String ACTION_START_REGISTERYSERVICE="com.yulong.rcs.service.RegistryService";
}
