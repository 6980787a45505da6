package com.bellarix.telephony.ims.common;

/**
 * Capability discovery and its settings, answered by the RCS stack's capability service.
 */
interface IRcsCommon {
    boolean capQ(String phoneNumber, int CAPTYPE);
    boolean capQOnce(String phoneNumber, int CAPTYPE);
    int queryLoginState();
    int CapDbGetCapInfoExpire();
    int CapDbGetCapPollingPeriod();
    int CapDbGetCapPollingRate();
    int CapDbGetCapPollingRatePeriod();
    boolean CapDbGetCapDefaultDisc();
    boolean CapDbGetCapDiscCommonStack();
    boolean CapDbGetCapIMEn();
    boolean CapDbGetCapFTEn();
    boolean CapDbGetCapStandMsgEn();
    boolean CapDbGetCapVSOutVCEn();
    boolean CapDbGetCapVSEn();
    boolean CapDbGetCapISEn();
    boolean CapDbGetCapDPEn();
    boolean CapDbGetCapSPEn();
    boolean CapDbGetCapVoicCallEn();
    boolean CapDbGetCapVideoCallEn();
    boolean CapDbGetCapGeoPullEn();
    boolean CapDbGetCapGeoPushEn();
    boolean CapDbGetCapGpChatFStFwdEn();
    boolean CapDbGetCapFTThumbEn();
    boolean CapDbGetCapFTStFwdEn();
    boolean CapDbGetCapFTHTTPEn();
    boolean CapDbGetCapGeoPullFTEn();
    int CapDbSetCapInfoExpire(int iCapInfoExpiry);
    int CapDbSetCapPollingPeriod(int iPollingPeriod);
    int CapDbSetCapPollingRate(int iPollingRate);
    int CapDbSetCapDefaultDisc(boolean bDefaultDisc);
    int CapDbSetCapDiscCommonStack(boolean bCapDiscCommonStack);
    int CapDbSetCapIMEn(boolean bIMEnable);
    int CapDbSetCapFTEn(boolean bFTEnable);
    int CapDbSetCapStdMsgEn(boolean bStdMsgEnable);
    int CapDbSetCapVSOutVCEn(boolean bVSOutVCEnable);
    int CapDbSetCapVSEn(boolean bVSEnable);
    int CapDbSetCapISEn(boolean bISEnable);
    int CapDbSetCapDPEn(boolean bDPEnable);
    int CapDbSetCapSPEn(boolean bSPEnable);
    int CapDbSetCapVoicCallEn(boolean bVoiceCallEnable);
    int CapDbSetCapVideoCallEn(boolean bVideoCallEnable);
    int CapDbSetCapGeoPullEn(boolean bGeoPullEnable);
    int CapDbSetCapGeoPushEn(boolean bGeoPushEnable);
    int CapDbSetCapGpChatFStFwdEn(boolean bGpChatFStFwdEnable);
    int CapDbSetCapFTThumbEn(boolean bFTThumbEnable);
    int CapDbSetCapFTStFwdEn(boolean bFTStFwdEnable);
    int CapDbSetCapFTHTTPEn(boolean bFTHTTPEnable);
    int CapDbSetCapGeoPullFTEn(boolean bGeoPullFTEnable);
    boolean asynCapQ(String phoneNumber);
    boolean asynCapQOnce(String phoneNumber);
}
