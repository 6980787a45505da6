/*
 * Callback for RCS service readiness: each OK constant is a distinct bit, so one loginstate can
 * report several ready services at once.
 */
package com.bellarix.telephony.ims;

public interface RCSServiceStateListener {
     public static final int RCS_IM_OK=0x00000001;
     public static final int RCS_COMMON_OK=0x00000002;
     public static final int RCS_PRES_OK=0x00000004;
     public static final int RCS_REGISTERY_OK=0x00000008;
     public static final int RCS_CONTACT_OK=0x00000010;
     public static final int RCS_UNVAIL=-1;
     public void notifyRcsServiceState(int loginstate);
     public void notifyRcsAllStandBy(int loginstate);
     
}
