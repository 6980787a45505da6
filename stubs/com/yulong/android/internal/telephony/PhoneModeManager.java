/*
 * Stand-in for the device's phone-mode service, an outside class that only the phone's own
 * platform build has. It answers the one call the registry makes, for a phone with one
 * subscription: slot 0 is the preferred one.
 */
package com.yulong.android.internal.telephony;

public class PhoneModeManager {
	public static int getPreferredPhoneId() {
		return 0;
	}
}
