/*
 * Holds the string names of the RCS system services plus one broadcast action. The names are plain
 * keys, and nothing here looks them up or sends the action.
 */
package com.bellarix.telephony.ims;

public interface  IMSConstants {
	public static final String YLRCS_IM_SERVICE = "ylrcs.im";
	public static final String YLRCS_PRESENCE_SERVICE = "ylrcs.presence";
	public static final String YLRCS_BUDDY_SERVICE = "ylrcs.buddy";
	public static final String YLRCS_REGISTRY_SERVICE = "ylrcs.registry";
	public static final String YLRCS_COMMON_SERVICE = "ylrcs.common";
	public static final String ACTION_IMS_ANY_DATA_CONNECTION_STATE_CHANGED = "android.intent.action.IMS_ANY_DATA_STATE";
}
