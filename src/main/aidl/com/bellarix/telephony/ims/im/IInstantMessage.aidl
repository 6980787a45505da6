package com.bellarix.telephony.ims.im;

import android.os.Bundle;

/**
 * Sessions, messages, file transfer, image share, temporary groups and geolocation, answered by
 * the RCS stack's IM service.
 */
interface IInstantMessage {
    int createSess(int cookie, String titleString, String uri, int mPhoneId);
    int createGroupSess(String titleString, String grpUri, int mPhoneId);
    int acceptSess(int sessId, int mPhoneId);
    int rejectSess(int sessId, int mPhoneId);
    int cancelSess(int sessId, int mPhoneId);
    int leaveSess(int sessId, int mPhoneId);
    String sendImText(int cookie, int sessId, String text, int type, int mPhoneId);
    String sendPageMsg(int cookie, String uri, String text, int mPhoneId);
    int sendFile(int cookie, String uri, String title, String fileName, String fileType, int mPhoneId);
    int acceptFileTrans(int sessId, String fileIcon, int mPhoneId);
    int rejectFileTrans(int sessId, int mPhoneId);
    int cancelFileTrans(int sessId, int mPhoneId);
    int stopFileTrans(int sessId, int mPhoneId);
    int getSentSize(int sessId, int mPhoneId);
    int getRecvSize(int sessId, int mPhoneId);
    int imIShareSend(int cookie, String uri, String fileName, int fileId, int mPhoneId);
    int imIShareAccept(int sessId, String fileSavePath, int mPhoneId);
    int imIShareReject(int sessId, int mPhoneId);
    int imIShareCancel(int sessId, int mPhoneId);
    int imIShareStop(int sessId, int mPhoneId);
    int imIShareGetSentSize(int sessId, int mPhoneId);
    int imIShareGetRecvSize(int sessId, int mPhoneId);
    int addUserToSess(int sessId, String uri, int mPhoneId);
    int tmpGrpCreate(int grpType, int mPhoneId);
    int tmpGrpDelete(int grpId, int mPhoneId);
    int tmpGrpAddUser(int grpId, String name, String uri, int mPhoneId);
    int tmpGrpFindUser(int grpId, String uri, int mPhoneId);
    int tmpGrpRemoveUser(int grpId, String uri, int mPhoneId);
    int tmpGrpGetSize(int grpId, int mPhoneId);
    int tmpGrpGetType(int grpId, int mPhoneId);
    int tmpGrpGetUser(int grpId, int index, out Bundle partpInfo, int mPhoneId);
    int createTmpGroupSess(int cookie, String titleString, int tmpGrpId, int mPhoneId);
    int extendSess(int cookie, int sessId, int grpId, int mPhoneId);
    int expelSessGrpUser(int sessId, String uri, int mPhoneId);
    int geoLocPushText(int dwCookie, String freeText, String uri, String label, int infoId, int mPhoneId);
    int geoLocPushCoord(int dwCookie, double latitude, double longitude, float radius, String uri, String label, int infoId, int mPhoneId);
    int GrpGsGInfoPushCoord(int dwCookie, double latitude, double longitude, float radius, String pcGroupChatId, String pcSessIdentity, String label, int infoId, int mPhoneId);
    int geoLocPushBoth(int dwCookie, String freeText, double latitude, double longitude, float radius, String uri, String label, int infoId, int mPhoneId);
    int geoLocPushAccept(int infoId, int mPhoneId);
    int geoLocPushReject(int infoId, int mPhoneId);
    int geoLocPullViaFt(int dwCookie, String uri, int infoId, int mPhoneId);
    int geoLocPullAccept(int infoId, int infoType, String freeText, double latitude, double longitude, float radius, String label, int mPhoneId);
    int geoLocPullReject(int infoId, int mPhoneId);
    int geoLocCancel(int infoId, int mPhoneId);
    int createSessContainMsg(int cookie, String titleString, String message, String uri, out Bundle bdlImdnId, int mPhoneId);
    int imSessStartComposing(int sessId, int mPhoneId);
    int imSessStopComposing(int sessId, int mPhoneId);
    int sendDispNty(String imdnString, String uri, int mPhoneId);
    int setImdnDeliEnable(boolean value, int mPhoneId);
    int setImdnDispEnable(boolean value, int mPhoneId);
    int setConfFctyUri(String uri, int mPhoneId);
    int acceptStFwd(int storeFwdId, int mPhoneId);
    int rejectStFwd(int storeFwdId, int mPhoneId);
    String sendLMsg(int cookie, String addr, String contentStr, int contentType, int mPhoneId);
    int getSessPartpType(int sessId, int mPhoneId);
    int getSessPartpLstId(int sessId, int mPhoneId);
    int getSessGetPartp(int sessId, String pcPartpName, String pcPartpUri, int mPhoneId);
    String getUserSelf(int mPhoneId);
    int getMaxSize1to1(int mPhoneId);
    String getPartpName(int dwPartpId, int mPhoneId);
    String getPartpUri(int dwPartpId, int mPhoneId);
    int getPartpStat(int dwPartpId, int mPhoneId);
    int getPartpCompsStat(int dwPartpId, int mPhoneId);
    int getPartpLstFindPartp(int dwLstId, String pcPartpIdentity, int mPhoneId);
    int imSessReJoinGrp(int dwCookie, String pcGroupChatId, String pcSessIdentity, int mPhoneId);
    int imSessReStartGrp(int dwCookie, String pcGroupChatId, int dwPartpLstId, int mPhoneId);
    int sendFileToGrp(int dwCookie, int sessId, String pcFileName, String pcFileType, int mPhoneId);
    int sendFileToGrpWithoutSess(int dwCookie, String pcGroupChatId, String pcSessIdentity, String pcFileName, String pcFileType, int mPhoneId);
    int imSessReJoinGrpContainMsg(int cookie, String pcGroupChatId, String pcSessIdentity, String message, out Bundle bdlImdnId, int mPhoneId);
    int imSessGetStat(int sessId, int mPhoneId);
}
