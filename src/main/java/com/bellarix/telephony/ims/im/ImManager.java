/*
 * Wraps a remote instant-messaging interface in one shared instance that forwards session, file
 * transfer, image share, temporary group, geolocation, disposition and participant calls to it.
 * Building the instance registers imLinster with IMSStartRCSService, and the interface is stored
 * in im only when that listener later reports a state with RCS_IM_OK. Each public wrapper writes
 * an entry log, checks a few string arguments on some methods, and passes its arguments and phone
 * id on to im. Int results fall back to -1 and String results to the empty string when im is unset
 * or the remote call throws RemoteException. getPartpInfoById and getPartpInfoByUri call several
 * of these wrappers in turn and gather the answers into a PartpInfo.
 */
package com.bellarix.telephony.ims.im;

import android.content.Context;
import android.os.Bundle;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;

import com.bellarix.telephony.ims.IMSStartRCSService;
import com.bellarix.telephony.ims.RCSServiceStateListener;

/**
 * The constructor is private, so getDefault is the only way in, and every caller shares the im
 * reference and the listener registered by the first construction.
 */
public class ImManager {
	private static final String TAG = "RCS_IM";
	/**
	 * Set by the first getDefault call and never cleared in this class, so the instance lives for
	 * the process with the Context it was built from.
	 */
	private static ImManager sInstance;
	/**
	 * Every wrapper reads this field and returns its default (-1 or an empty string) while it is
	 * null. It stays null until the listener has seen a state with bit 0 set. Volatile, as the
	 * listener writes it on another thread than the callers'.
	 */
	private volatile IInstantMessage im = null;
	/**
	 * Kept so the listener and setLinster reach IMSStartRCSService through the same context the
	 * instance was built with.
	 */
	private Context sContext;
	/**
	 * Field initializers run before the constructor body, so imLinster is already built when it is
	 * handed to setLister on the next line.
	 */
	private ImManager(Context context){
		sContext = context;
		IMSStartRCSService.getDefault(context).setLister(imLinster);
		// Only logs whether im was already set when setLister returned; every wrapper checks im
		// again on each call.
		if(im !=null){
			Log.i("xxx","im is not null");
		}else{
			Log.i("xxx","im is null");
		}
	}
	/**
	 * Builds the instance lazily on the first call; a later call with a different Context gets the
	 * same instance, still bound to the first context.
	 */
	public static ImManager getDefault(Context context){
		if (sInstance == null){
            sInstance = new ImManager(context);
        }
        return sInstance;
	}
	 /**
	  * The service-state callback of this listener is the only code in the class that assigns im
	  * after its initial null.
	  */
	 RCSServiceStateListener imLinster = new RCSServiceStateListener() {
			// Only the RCS_IM_OK bit of the reported state is tested; any other bits set in the
			// same value have no effect here.
			@Override
			public void notifyRcsServiceState(int serviceState) {
				// Fetch the IM interface once the state reports RCS_IM_OK
				if((serviceState & RCS_IM_OK) !=0 ){
					// im is only written when RCS_IM_OK is set. A later state without it leaves
					// the interface fetched earlier in place, so the wrappers keep forwarding to
					// it.
					im = IMSStartRCSService.getDefault(sContext).getIIM();
				}
			}

			// Login state reports arrive here but do nothing, so they never clear or refresh im.
			@Override
			public void notifyRcsAllStandBy(int loginState) {
			}
		};
	/**
	 * Hands a caller's listener to the same setLister method the constructor used for imLinster;
	 * whether imLinster stays registered afterwards is up to setLister, and only imLinster ever
	 * assigns im.
	 */
	public void setLinster(RCSServiceStateListener Linster){
		IMSStartRCSService.getDefault(sContext).setLister(Linster);
	}
    /**
     * Only an empty or null title is rejected; uri and the rest go through unchecked. The
     * exception is thrown outside the try block, so it reaches the caller, while a RemoteException
     * from the remote call is caught below and turned into -1 despite the throws clause.
     */
    public int createSess(int cookie, String titleString, String uri, int mPhoneId) throws RemoteException {
    	Log.d(TAG, "CP_COMM: enter createSess : PhoneId = " + mPhoneId + ",uri= " + uri);
        if (TextUtils.isEmpty(titleString)) {
            throw new IllegalArgumentException("Invalid message body");
        }
        // Stays -1 when im is unset or the remote call fails, so a caller sees one value for both
        // cases and cannot tell them apart.
        int retSessId = -1;
        try{
        	if(im !=null){
        		retSessId = im.createSess(cookie, titleString, uri, mPhoneId);
        	}
        }catch(RemoteException e){
        	
        }
        return retSessId;
    }

    /**
     * Same title check as createSess but without a cookie, and no checked exception is declared,
     * so callers need no try block.
     */
    public int createGroupSess(String titleString, String grpUri, int mPhoneId) {
    	Log.d(TAG, "CP_COMM: enter createGroupSess : PhoneId = " + mPhoneId + ",uri= " + grpUri);
        if (TextUtils.isEmpty(titleString)) {
            throw new IllegalArgumentException("Invalid message body");
        }
    	int retSessId = -1;
        try{
        	if(im !=null){
        		retSessId =  im.createGroupSess(titleString, grpUri, mPhoneId);
        	}
        }catch(RemoteException e){
        	
        }
    	 return retSessId;
    }

    /**
     * Makes no argument checks; sessId and mPhoneId go to the remote side as given.
     */
    public int acceptSess(int sessId, int mPhoneId){
    	Log.d(TAG, "CP_COMM: enter acceptSess : PhoneId = " + mPhoneId + ",sessId= " + sessId);
    	int result = -1;
        try{
        	if(im !=null){
        		result =  im.acceptSess(sessId, mPhoneId);
        	}
        }catch(RemoteException e){
        	
        }
    	  return result;
    }

    /**
     * Like acceptSess, an unknown sessId is not caught here; only the remote result or -1 tells
     * the caller what happened.
     */
    public int rejectSess(int sessId, int mPhoneId){
    	Log.d(TAG, "CP_COMM: enter rejectSess : PhoneId = " + mPhoneId + ",sessId= " + sessId);
    	int result = -1;
        try{
        	if(im !=null){
        		result =  im.rejectSess(sessId, mPhoneId);
        	}
        }catch(RemoteException e){
        	
        }
    	  return result;
    }

    /**
     * Gives -1 both before im is set and when the remote call fails.
     */
    public int cancelSess(int sessId, int mPhoneId){
    	Log.d(TAG, "CP_COMM: enter cancelSess : PhoneId = " + mPhoneId + ",sessId= " + sessId);
    	int result = -1;
        try{
        	if(im !=null){
        		result =  im.cancelSess(sessId, mPhoneId);
        	}
        }catch(RemoteException e){
        	
        }
    	  return result;
    }

    /**
     * Same shape as the other session calls: entry log, then forward only if im is set.
     */
    public int leaveSess(int sessId, int mPhoneId){
    	Log.d(TAG, "CP_COMM: enter leaveSess : PhoneId = " + mPhoneId + ",sessId= " + sessId);
    	int result = -1;
        try{
        	if(im !=null){
        		result =  im.leaveSess(sessId, mPhoneId);
        	}
        }catch(RemoteException e){
        	
        }
    	  return result;
    }

    /**
     * Returns a String from the remote side instead of a status code; the empty string stands for
     * an unset interface or a failed call, so an empty reply from the service looks the same. Only
     * the text is checked; type is not.
     */
    public String sendImText(int cookie, int sessId,String text, int type, int mPhoneId){
    	Log.d(TAG, "CP_COMM: enter sendImText : PhoneId = " + mPhoneId + ",sessId= " + sessId);
        if (TextUtils.isEmpty(text)) {
            throw new IllegalArgumentException("Invalid message body");
        }
    	String result = "";
        try{
        	if(im !=null){
        		result =  im.sendImText(cookie, sessId, text, type, mPhoneId);
        	}
        }catch(RemoteException e){
        	
        }
    	  return result;
    }

    /**
     * Checks the destination before the body, so a call with both empty reports the invalid uri.
     * The entry log is written before either check, so rejected calls still leave a log line.
     */
    public String sendPageMsg(int cookie, String uri,String text, int mPhoneId){
    	Log.d(TAG, "CP_COMM: enter sendPageMsg : PhoneId = " + mPhoneId + ",uri= " + uri);
        if (TextUtils.isEmpty(uri)) {
            throw new IllegalArgumentException("Invalid dest uri");
        }else if(TextUtils.isEmpty(text)){
            throw new IllegalArgumentException("Invalid message body");
        }
    	String result = "";
        try{
        	if(im !=null){
        		result =  im.sendPageMsg(cookie, uri, text, mPhoneId);
        	}
        }catch(RemoteException e){
        	
        }
    	  return result;
    }

    /**
     * uri and title must be non-empty, checked in that order; fileName and fileType are forwarded
     * without checks. A failed check throws, so the -1 set just above is never returned in that
     * case.
     */
    public int sendFile(int cookie,String uri,String title,String fileName,String fileType, int mPhoneId){
    	Log.d(TAG, "CP_COMM: enter sendFile : PhoneId = " + mPhoneId + ",uri= " + uri +"fileType="+ fileType);
    	int result = -1;
        if (TextUtils.isEmpty(uri)) {
            throw new IllegalArgumentException("Invalid dest uri");
        }else if(TextUtils.isEmpty(title)){
            throw new IllegalArgumentException("Invalid message body");
        }
        try{
        	if(im !=null){
        		result =  im.sendFile(cookie, uri,title,fileName,fileType, mPhoneId);
        	}
        }catch(RemoteException e){
        	
        }
    	  return result;
    }

    /**
     * fileIcon is passed on as given, with no emptiness check.
     */
    public int acceptFileTrans(int sessId,String fileIcon, int mPhoneId){
    	int result = -1;
    	Log.d(TAG, "CP_COMM: enter acceptFileTrans : PhoneId = " + mPhoneId + ",sessId= " + sessId);
        try{
        	if(im !=null){
        		result =  im.acceptFileTrans(sessId, fileIcon, mPhoneId);
        	}
        }catch(RemoteException e){
        	
        }
    	  return result;
    }

    /**
     * Forwards the reject for a file transfer session; -1 when im is unset or the call fails.
     */
    public int rejectFileTrans(int sessId, int mPhoneId){
    	int result = -1;
    	Log.d(TAG, "CP_COMM: enter rejectFileTrans : PhoneId = " + mPhoneId + ",sessId= " + sessId);
        try{
        	if(im !=null){
        		result =  im.rejectFileTrans(sessId, mPhoneId);
        	}
        }catch(RemoteException e){
        	
        }
    	  return result;
    }

    /**
     * Same pattern as rejectFileTrans, for cancelling.
     */
    public int cancelFileTrans(int sessId, int mPhoneId){
    	int result = -1;
    	Log.d(TAG, "CP_COMM: enter cancelFileTrans : PhoneId = " + mPhoneId + ",sessId= " + sessId);
        try{
        	if(im !=null){
        		result =  im.cancelFileTrans(sessId, mPhoneId);
        	}
        }catch(RemoteException e){
        	
        }
    	  return result;
    }

    /**
     * Same pattern again, for stopping a transfer.
     */
    public int stopFileTrans(int sessId, int mPhoneId){
    	int result = -1;
    	Log.d(TAG, "CP_COMM: enter stopFileTrans : PhoneId = " + mPhoneId + ",sessId= " + sessId);
        try{
        	if(im !=null){
        		result =  im.stopFileTrans(sessId, mPhoneId);
        	}
        }catch(RemoteException e){
        	
        }
    	  return result;
    }

    /**
     * A negative return means the size is unknown here, either from an unset interface or a failed
     * call, and should not be used as a size.
     */
    public int getSentSize(int sessId, int mPhoneId){
    	int result = -1;
    	Log.d(TAG, "CP_COMM: enter getSentSize : PhoneId = " + mPhoneId + ",sessId= " + sessId);
        try{
        	if(im !=null){
        		result =  im.getSentSize(sessId, mPhoneId);
        	}
        }catch(RemoteException e){
        	
        }
    	  return result;
    }

    /**
     * Same rule as getSentSize; its entry log is spelled getRecSize, which matters when searching
     * logs.
     */
    public int getRecvSize(int sessId, int mPhoneId){
    	int result = -1;
    	Log.d(TAG, "CP_COMM: enter getRecSize : PhoneId = " + mPhoneId + ",sessId= " + sessId);
        try{
        	if(im !=null){
        		result =  im.getRecvSize(sessId, mPhoneId);
        	}
        }catch(RemoteException e){
        	
        }
    	  return result;
    }

    /**
     * Rejects an empty uri first, then an empty fileName; fileId is not checked. The declared
     * RemoteException never comes from the remote call, which is caught below and turned into -1.
     */
    public int imIShareSend(int cookie, String uri,String fileName, int fileId, int mPhoneId) throws RemoteException{
    	Log.d(TAG, "CP_COMM: enter imIShareSend : PhoneId = " + mPhoneId + ",uri= " + uri);
    	int result = -1;
        if (TextUtils.isEmpty(uri)) {
            throw new IllegalArgumentException("Invalid dest uri");
        } else if(TextUtils.isEmpty(fileName)){
        	 throw new IllegalArgumentException("Invalid imIShareSend fileName"); 
        }
        try{
        	if(im !=null){
        		result =  im.imIShareSend(cookie, uri,fileName,fileId,mPhoneId);
        	}
        }catch(RemoteException e){
        	
        }
    	  return result;
    }

    /**
     * fileSavePath is forwarded without checks.
     */
    public int imIShareAccept(int sessId,String fileSavePath,int mPhoneId) throws RemoteException{
    	int result = -1;    
    	Log.d(TAG, "CP_COMM: enter imIShareAccept : PhoneId = " + mPhoneId + ",sessId= " + sessId);
        try{
        	if(im !=null){
        		result =  im.imIShareAccept(sessId,fileSavePath,mPhoneId);
        	}
        }catch(RemoteException e){
        	
        }
    	  return result;
    }

    /**
     * Reject for an image share session; same -1 fallback as the other wrappers.
     */
    public int imIShareReject(int sessId, int mPhoneId) throws RemoteException{
    	int result = -1;
    	Log.d(TAG, "CP_COMM: enter imIShareReject : PhoneId = " + mPhoneId + ",sessId= " + sessId);
        try{
        	if(im !=null){
        		result =  im.imIShareReject(sessId,mPhoneId);
        	}
        }catch(RemoteException e){
        	
        }
    	  return result;
    }

    /**
     * Cancel for an image share session.
     */
    public int imIShareCancel(int sessId, int mPhoneId) throws RemoteException{
    	int result = -1;
    	Log.d(TAG, "CP_COMM: enter imIShareCancel : PhoneId = " + mPhoneId + ",sessId= " + sessId);
        try{
        	if(im !=null){
        		result =  im.imIShareCancel(sessId,mPhoneId);
        	}
        }catch(RemoteException e){
        	
        }
    	  return result;
    }

    /**
     * Stop for an image share session.
     */
    public int imIShareStop(int sessId,int mPhoneId) throws RemoteException{
    	int result = -1;
    	Log.d(TAG, "CP_COMM: enter imIShareStop : PhoneId = " + mPhoneId + ",sessId= " + sessId);
        try{
        	if(im !=null){
        		result =  im.imIShareStop(sessId,mPhoneId);
        	}
        }catch(RemoteException e){
        	
        }
    	  return result;
    }

    /**
     * As with getSentSize, a -1 here stands for an unknown size.
     */
    public int imIShareGetSentSize(int sessId,int mPhoneId) throws RemoteException{
    	int result = -1;
    	Log.d(TAG, "CP_COMM: enter imIShareGetSentSize : PhoneId = " + mPhoneId + ",sessId= " + sessId);
        try{
        	if(im !=null){
        		result =  im.imIShareGetSentSize(sessId,mPhoneId);
        	}
        }catch(RemoteException e){
        	
        }
    	  return result;
    }

    /**
     * Received-size counterpart of imIShareGetSentSize, with the same -1 fallback.
     */
    public int imIShareGetRecvSize(int sessId,int mPhoneId) throws RemoteException{
    	int result = -1;
    	Log.d(TAG, "CP_COMM: enter imIShareGetRecvSize : PhoneId = " + mPhoneId + ",sessId= " + sessId);
        try{
        	if(im !=null){
        		result =  im.imIShareGetRecvSize(sessId,mPhoneId);
        	}
        }catch(RemoteException e){
        	
        }
    	  return result;
    }

    /**
     * Unlike the send methods, the uri is not checked for emptiness before it is added.
     */
    public int addUserToSess(int sessId,String uri,int mPhoneId) throws RemoteException{
    	int result = -1;
    	Log.d(TAG, "CP_COMM: enter addUserToSess : PhoneId = " + mPhoneId + ",sessId= " + sessId);
        try{
        	if(im !=null){
        		result =  im.addUserToSess(sessId,uri,mPhoneId);
        	}
        }catch(RemoteException e){
        	
        }
    	  return result;
    }

    /**
     * Hands back whatever the remote call returns, or -1 when no call was made or it failed.
     */
    public int tmpGrpCreate(int grpType,int mPhoneId) throws RemoteException{
    	int result = -1;
    	Log.d(TAG, "CP_COMM: enter tmpGrpCreate : PhoneId = " + mPhoneId + ",grpType= " + grpType);
        try{
        	if(im !=null){
        		result =  im.tmpGrpCreate(grpType,mPhoneId);
        	}
        }catch(RemoteException e){
        	
        }
    	  return result;
    }

    /**
     * Forwards the delete for the given grpId.
     */
    public int tmpGrpDelete(int grpId,int mPhoneId) throws RemoteException{
    	int result = -1;
    	Log.d(TAG, "CP_COMM: enter tmpGrpDelete : PhoneId = " + mPhoneId + ",grpId= " + grpId);
        try{
        	if(im !=null){
        		result =  im.tmpGrpDelete(grpId,mPhoneId);
        	}
        }catch(RemoteException e){
        	
        }
    	  return result;
    }

    /**
     * Neither name nor uri is checked here before the user is added.
     */
    public int tmpGrpAddUser(int grpId,String name,String uri,int mPhoneId) throws RemoteException{
    	int result = -1;
    	Log.d(TAG, "CP_COMM: enter tmpGrpAddUser : PhoneId = " + mPhoneId + ",grpId= " + grpId);
        try{
        	if(im !=null){
        		result =  im.tmpGrpAddUser(grpId,name,uri,mPhoneId);
        	}
        }catch(RemoteException e){
        	
        }
    	  return result;
    }

    /**
     * The remote result is returned as is; -1 also covers an unset interface.
     */
    public int tmpGrpFindUser(int grpId,String uri,int mPhoneId) throws RemoteException{
    	int result = -1;
    	Log.d(TAG, "CP_COMM: enter tmpGrpFindUser : PhoneId = " + mPhoneId + ",grpId= " + grpId);
        try{
        	if(im !=null){
        		result =  im.tmpGrpFindUser(grpId,uri,mPhoneId);
        	}
        }catch(RemoteException e){
        	
        }
    	  return result;
    }

    /**
     * uri is forwarded unchecked for the removal.
     */
    public int tmpGrpRemoveUser(int grpId,String uri,int mPhoneId) throws RemoteException{
    	int result = -1;
    	Log.d(TAG, "CP_COMM: enter tmpGrpRemoveUser : PhoneId = " + mPhoneId + ",grpId= " + grpId);
        try{
        	if(im !=null){
        		result =  im.tmpGrpRemoveUser(grpId,uri,mPhoneId);
        	}
        }catch(RemoteException e){
        	
        }
    	  return result;
    }

    /**
     * A -1 from here does not mean an empty group; it can mean im is unset or the call failed.
     */
    public int tmpGrpGetSize(int grpId,int mPhoneId) throws RemoteException{
    	int result = -1;
    	Log.d(TAG, "CP_COMM: enter tmpGrpGetSize : PhoneId = " + mPhoneId + ",grpId= " + grpId);
        try{
        	if(im !=null){
        		result =  im.tmpGrpGetSize(grpId,mPhoneId);
        	}
        }catch(RemoteException e){
        	
        }
    	  return result;
    }

    /**
     * Returns the remote type value, or -1 on an unset interface or failure.
     */
    public int tmpGrpGetType(int grpId,int mPhoneId) throws RemoteException{
    	int result = -1;
    	Log.d(TAG, "CP_COMM: enter tmpGrpGetType : PhoneId = " + mPhoneId + ",grpId= " + grpId);
        try{
        	if(im !=null){
        		result =  im.tmpGrpGetType(grpId,mPhoneId);
        	}
        }catch(RemoteException e){
        	
        }
    	  return result;
    }

    /**
     * The caller supplies the Bundle and reads the reply from it. The "userName" and "uri" values
     * are read back only for the log line; Bundle.getString without a default yields null for a
     * missing key, which the log prints as null.
     */
    public int tmpGrpGetUser(int grpId,int index,Bundle partpInfo,int mPhoneId) throws RemoteException{
    	int result = -1;
    	
        String userName = "";
        String uri = "";

   
    	Log.d(TAG, "CP_COMM: enter tmpGrpGetUser : PhoneId = " + mPhoneId + ",grpId= " + grpId);
        try{
        	if(im !=null){
        		result =  im.tmpGrpGetUser(grpId,index,partpInfo,mPhoneId);
        		userName = partpInfo.getString("userName");
        		uri = partpInfo.getString("uri");
        		Log.i(TAG,"tmpGrpGetUser :" + "userName=" + userName +"   ,uri=" +uri );
        	}
        }catch(RemoteException e){
        	
        }
    	  return result;
    }
    
    /**
     * Makes its own Bundle, so the reply reaches the caller through the two buffers. When im is
     * set, both buffers must be non-null because append is called on them; when im is unset they
     * are left untouched and -1 is returned.
     */
    public int tmpGrpGetUser(int grpId,int index,StringBuffer userName, StringBuffer uri,int mPhoneId) throws RemoteException{
    	int result = -1;
    	Log.d(TAG, "CP_COMM: enter tmpGrpGetUser : PhoneId = " + mPhoneId + ",grpId= " + grpId);
        // A fresh Bundle on each call keeps one reply's keys from showing up in the next.
        Bundle partpInfo = new Bundle();
        try{
        	if(im !=null){
        		result =  im.tmpGrpGetUser(grpId,index,partpInfo,mPhoneId);
        		// A key missing from the reply appends nothing. The buffers are appended to, not
        		// cleared, so a reused buffer collects values from earlier calls.
        		userName.append(partpInfo.getString("userName", ""));
        		uri.append(partpInfo.getString("uri", ""));
        		Log.i(TAG,"tmpGrpGetUser :" + "userName=" + userName +"   ,uri=" +uri );
        	}
        }catch(RemoteException e){
        	
        }
    	  return result;
    }
    
    /**
     * Unlike createSess, the title is not checked here, so an empty title reaches the remote side.
     */
    public int createTmpGroupSess(int cookie, String titleString, int tmpGrpId, int mPhoneId) throws RemoteException{
    	int result = -1;
    	Log.d(TAG, "CP_COMM: enter createTmpGroupSess : PhoneId = " + mPhoneId + ",tmpGrpId= " + tmpGrpId);
        try{
        	if(im !=null){
        		result =  im.createTmpGroupSess(cookie, titleString, tmpGrpId, mPhoneId);
        	}
        }catch(RemoteException e){
        	
        }
    	  return result;
    }

    /**
     * Forwards sessId and grpId together; nothing here checks that they belong to each other. Only
     * grpId is logged.
     */
    public int extendSess(int cookie, int sessId,int grpId,int mPhoneId) throws RemoteException{
    	int result = -1;
    	Log.d(TAG, "CP_COMM: enter extendSess : PhoneId = " + mPhoneId + ",grpId= " + grpId);
        try{
        	if(im !=null){
        		result =  im.extendSess(cookie, sessId, grpId,mPhoneId);
        	}
        }catch(RemoteException e){
        	
        }
    	  return result;
    }

    /**
     * uri is forwarded unchecked; the entry log names the method expelGrpUser.
     */
    public int expelSessGrpUser(int sessId,String uri, int mPhoneId) throws RemoteException{
    	int result = -1;
    	Log.d(TAG, "CP_COMM: enter expelGrpUser : PhoneId = " + mPhoneId + ",sessId= " + sessId);
        try{
        	if(im !=null){
        		result =  im.expelSessGrpUser(sessId,uri,mPhoneId);
        	}
        }catch(RemoteException e){
        	
        }
    	  return result;
    }

    /**
     * None of freeText, uri or label is checked before forwarding.
     */
    public int geoLocPushText(int dwCookie,String freeText,String uri, String label, int infoId, int mPhoneId) throws RemoteException{
    	 int result = -1;
     	Log.d(TAG, "CP_COMM: enter geoLocPushText : PhoneId = " + mPhoneId + ",uri= " + uri);
         try{
         	if(im !=null){
         		result =  im.geoLocPushText(dwCookie,freeText,uri,label,infoId,mPhoneId);
         	}
         }catch(RemoteException e){
         	
         }
     	  return result;
    }

    /**
     * latitude, longitude and radius are not range-checked here and go to the remote side as
     * given.
     */
    public int geoLocPushCoord(int dwCookie,double latitude,double longitude,float radius,String uri,String label, int infoId, int mPhoneId) throws RemoteException{
       int result = -1;
     	Log.d(TAG, "CP_COMM: enter geoLocPushCoord : PhoneId = " + mPhoneId + ",uri= " + uri);
         try{
         	if(im !=null){
         		result =  im.geoLocPushCoord(dwCookie,latitude,longitude,radius, uri,label,infoId,mPhoneId);
         	}
         }catch(RemoteException e){
         	
         }
     	  return result;
    }
    
    /**
     * Group form of geoLocPushCoord: it targets a group chat id and session identity instead of a
     * uri and forwards to the remote GrpGsGInfoPushCoord. Its entry log carries the
     * geoLocPushCoord name with pcSessIdentity in the uri slot.
     */
    public int grpGeoLocPushCoord(int dwCookie,double latitude,double longitude,float radius,String pcGroupChatId,String pcSessIdentity,String label, int infoId, int mPhoneId) throws RemoteException{
        int result = -1;
      	Log.d(TAG, "CP_COMM: enter geoLocPushCoord : PhoneId = " + mPhoneId + ",uri= " + pcSessIdentity);
          try{
          	if(im !=null){
          		result =  im.GrpGsGInfoPushCoord(dwCookie,latitude,longitude,radius,pcGroupChatId,pcSessIdentity,label,infoId,mPhoneId);
          	}
          }catch(RemoteException e){
          	
          }
      	  return result;
    }

    /**
     * Sends free text and coordinates in one remote call instead of two.
     */
    public int geoLocPushBoth(int dwCookie,String freeText,double latitude,double longitude,float radius,String uri,String label, int infoId, int mPhoneId) throws RemoteException{
        int result = -1;
     	Log.d(TAG, "CP_COMM: enter geoLocPushBoth : PhoneId = " + mPhoneId + ",uri= " + uri);
         try{
         	if(im !=null){
         		result =  im.geoLocPushBoth(dwCookie,freeText,latitude,longitude,radius, uri,label,infoId,mPhoneId);
         	}
         }catch(RemoteException e){
         	
         }
     	  return result;
    }

    /**
     * Accepts the push identified by infoId; -1 when im is unset or the call fails.
     */
    public int geoLocPushAccept(int infoId, int mPhoneId) throws RemoteException{
        int result = -1;
     	Log.d(TAG, "CP_COMM: enter geoLocPushAccept : PhoneId = " + mPhoneId + ",infoId= " + infoId);
         try{
         	if(im !=null){
         		result =  im.geoLocPushAccept(infoId,mPhoneId);
         	}
         }catch(RemoteException e){
         	
         }
     	  return result;
    }

    /**
     * Rejects the push identified by infoId, with the same fallback.
     */
    public int geoLocPushReject(int infoId, int mPhoneId) throws RemoteException{
        int result = -1;
     	Log.d(TAG, "CP_COMM: enter geoLocPushReject : PhoneId = " + mPhoneId + ",infoId= " + infoId);
         try{
         	if(im !=null){
         		result =  im.geoLocPushReject(infoId,mPhoneId);
         	}
         }catch(RemoteException e){
         	
         }
     	  return result;
    }

    /**
     * Pull request toward uri; no check on uri or infoId here.
     */
    public int geoLocPullViaFt(int dwCookie,String uri,int infoId, int mPhoneId) throws RemoteException{
        int result = -1;
     	Log.d(TAG, "CP_COMM: enter geoLocPullViaFt : PhoneId = " + mPhoneId + ",uri= " + uri);
         try{
         	if(im !=null){
         		result =  im.geoLocPullViaFt(dwCookie,uri,infoId, mPhoneId);
         	}
         }catch(RemoteException e){
         	
         }
     	  return result;
    }

    /**
     * All answer fields, from infoType to label, go out in one call; none is validated here.
     */
    public int geoLocPullAccept(int infoId,int infoType, String freeText, double latitude,double longitude,float radius, String label, int mPhoneId) throws RemoteException{
        int result = -1;
     	Log.d(TAG, "CP_COMM: enter geoLocPullAccept : PhoneId = " + mPhoneId + ",infoId= " + infoId);
         try{
         	if(im !=null){
         		result =  im.geoLocPullAccept(infoId,infoType,freeText,latitude,longitude,radius,label,mPhoneId);
         	}
         }catch(RemoteException e){
         	
         }
     	  return result;
    }

    /**
     * Rejects a pull by infoId.
     */
    public int geoLocPullReject(int infoId, int mPhoneId) throws RemoteException{
        int result = -1;
     	Log.d(TAG, "CP_COMM: enter geoLocPullReject : PhoneId = " + mPhoneId + ",infoId= " + infoId);
         try{
         	if(im !=null){
         		result =  im.geoLocPullReject(infoId,mPhoneId);
         	}
         }catch(RemoteException e){
         	
         }
     	  return result;
    }

    /**
     * Cancels by infoId; same -1 fallback.
     */
    public int geoLocCancel(int infoId, int mPhoneId) throws RemoteException{
        int result = -1;
     	Log.d(TAG, "CP_COMM: enter geoLocCancel : PhoneId = " + mPhoneId + ",infoId= " + infoId);
         try{
         	if(im !=null){
         		result =  im.geoLocCancel(infoId,mPhoneId);
         	}
         }catch(RemoteException e){
         	
         }
     	  return result;
    }
    
    /**
     * Opens a session with a first message and hands back the "imdnId" value the remote call
     * leaves in a fresh Bundle by appending it to the caller's buffer. Only the title is checked;
     * message and uri are not.
     */
    public int createSessContainMsg(int cookie, String titleString,String message,String uri, StringBuffer imdnId, int mPhoneId) throws RemoteException {
    	Log.d(TAG, "CP_COMM: enter createSessContainMsg : PhoneId = " + mPhoneId + ",uri= " + uri);
        if (TextUtils.isEmpty(titleString)) {
            throw new IllegalArgumentException("Invalid message body");
        }
        int retSessId = -1;
        Bundle bdlImdnId = new Bundle();
        try{
        	if(im !=null){
        		retSessId = im.createSessContainMsg(cookie, titleString,message,uri,bdlImdnId,mPhoneId);
        		// Only a positive session id counts as success here: on 0 or -1 nothing is
        		// appended, so a reused buffer keeps its earlier contents.
        		if(retSessId > 0){
        			imdnId.append(bdlImdnId.getString("imdnId", ""));
        		}
        	}
        	// Runs whether or not im was set, so an unset interface logs retSessId -1 with the
        	// buffer unchanged.
        	Log.i(TAG,"imdnId=" + imdnId +" ,retSessId" +retSessId);
        }catch(RemoteException e){
        	
        }
        return retSessId;
    }
    /**
     * Start of a composing indication for sessId.
     */
    public int imSessStartComposing(int sessId, int mPhoneId) throws RemoteException{
    	int result = -1;
    	Log.d(TAG, "CP_COMM: enter imSessStartComposing : PhoneId = " + mPhoneId + ",sessId= " + sessId);
        try{
        	if(im !=null){
        		result =  im.imSessStartComposing(sessId, mPhoneId);
        	}
        }catch(RemoteException e){
        	
        }
    	  return result;
    }
    /**
     * Counterpart of imSessStartComposing, with the same fallback.
     */
    public int imSessStopComposing(int sessId, int mPhoneId) throws RemoteException{
    	int result = -1;
    	Log.d(TAG, "CP_COMM: enter imSessStopComposing : PhoneId = " + mPhoneId + ",sessId= " + sessId);
        try{
        	if(im !=null){
        		result =  im.imSessStopComposing(sessId, mPhoneId);
        	}
        }catch(RemoteException e){
        	
        }
    	  return result;
    }

    /**
     * Neither the imdn string nor uri is checked before sending.
     */
    public int sendDispNty(String imdnString,String uri,int mPhoneId) throws RemoteException{
    	int result = -1;
    	Log.d(TAG, "CP_COMM: enter sendDispNty : PhoneId = " + mPhoneId + ",uri= " + uri);
        try{
        	if(im !=null){
        		result =  im.sendDispNty(imdnString, uri, mPhoneId);
        	}
        }catch(RemoteException e){
        	
        }
    	  return result;
    }

    /**
     * No local copy of the flag is kept, so this class cannot report the current setting
     * afterwards.
     */
    public int setImdnDeliEnable(boolean value, int mPhoneId) throws RemoteException{
    	int result = -1;
    	Log.d(TAG, "CP_COMM: enter setImdnDeliEnable : PhoneId = " + mPhoneId);
        try{
        	if(im !=null){
        		result =  im.setImdnDeliEnable(value, mPhoneId);
        	}
        }catch(RemoteException e){
        	
        }
    	  return result;
    }

    /**
     * Same as setImdnDeliEnable for the display flag.
     */
    public int setImdnDispEnable(boolean value, int mPhoneId) throws RemoteException{
    	int result = -1;
    	Log.d(TAG, "CP_COMM: enter setImdnDispEnable : PhoneId = " + mPhoneId);
        try{
        	if(im !=null){
        		result =  im.setImdnDispEnable(value, mPhoneId);
        	}
        }catch(RemoteException e){
        	
        }
    	  return result;
    }

    /**
     * uri is forwarded unchecked, and the entry log leaves it out.
     */
    public int setConfFctyUri(String uri, int mPhoneId) throws RemoteException{
    	int result = -1;
    	Log.d(TAG, "CP_COMM: enter setConfFctyUri : PhoneId = " + mPhoneId);
        try{
        	if(im !=null){
        		result =  im.setConfFctyUri(uri, mPhoneId);
        	}
        }catch(RemoteException e){
        	
        }
    	  return result;
    }

    /**
     * The entry log prints storeFwdId under the sessId label.
     */
    public int acceptStFwd(int storeFwdId, int mPhoneId) throws RemoteException{
    	int result = -1;
    	Log.d(TAG, "CP_COMM: enter acceptStFwd : PhoneId = " + mPhoneId + ",sessId= " + storeFwdId);
        try{
        	if(im !=null){
        		result =  im.acceptStFwd(storeFwdId, mPhoneId);
        	}
        }catch(RemoteException e){
        	
        }
    	  return result;
    }

    /**
     * Reject counterpart of acceptStFwd.
     */
    public int rejectStFwd(int storeFwdId, int mPhoneId) throws RemoteException{
    	int result = -1;
    	Log.d(TAG, "CP_COMM: enter rejectStFwd : PhoneId = " + mPhoneId + ",sessId= " + storeFwdId);
        try{
        	if(im !=null){
        		result =  im.rejectStFwd(storeFwdId, mPhoneId);
        	}
        }catch(RemoteException e){
        	
        }
    	  return result;
    }

    /**
     * The entry log records the address and the full content before the body check. Only
     * contentStr is checked; addr may be empty. The String result is empty when im is unset or the
     * call fails.
     */
    public String sendLMsg(int cookie,String addr, String contentStr, int contentType, int mPhoneId) throws RemoteException{
    	Log.d(TAG, "CP_COMM: enter sendLMsg : " +"userName=" +addr +"text=" + contentStr + "type= " + contentType);
        if (TextUtils.isEmpty(contentStr)) {
            throw new IllegalArgumentException("Invalid message body");
        }
    	String result = "";
        try{
        	if(im !=null){
        		result =  im.sendLMsg(cookie,addr,contentStr,contentType,mPhoneId);
        	}
        }catch(RemoteException e){
        	
        }
    	  return result;
    }
    
    /**
     * Returns the remote participant type for sessId, or -1.
     */
    public int getSessPartpType(int sessId, int mPhoneId) throws RemoteException{
    	Log.d(TAG, "CP_COMM: enter getSessPartpType : sessId=" + sessId );
    	int result = -1;
        try{
        	if(im !=null){
        		result =  im.getSessPartpType(sessId, mPhoneId);        		
        	}
        }catch(RemoteException e){
        	
        }
    	  return result;
    }
    /**
     * Its result is the list id that getPartpInfoByUri passes to getPartpLstFindPartp.
     */
    public int getSessPartpLstId(int sessId, int mPhoneId) throws RemoteException{
    	Log.d(TAG, "CP_COMM: enter getSessPartpLstId : sessId=" + sessId );
    	int result = -1;
        try{
        	if(im !=null){
        		result =  im.getSessPartpLstId(sessId, mPhoneId);        		
        	}
        }catch(RemoteException e){
        	
        }
    	  return result;
    }
    /**
     * Both strings are sent as arguments; the only result here is the returned int.
     */
    public int getSessGetPartp(int sessId, String pcPartpName, String pcPartpUri, int mPhoneId) throws RemoteException{
    	Log.d(TAG, "CP_COMM: enter getSessGetPartp : sessId=" + sessId );
    	int result = -1;
        try{
        	if(im !=null){
        		result =  im.getSessGetPartp(sessId,pcPartpName,pcPartpUri,mPhoneId);        		
        	}
        }catch(RemoteException e){
        	
        }
    	  return result;
    }
     
	/**
	 * Empty result means im was unset or the call failed; the name is logged only after a
	 * successful call.
	 */
	public String getUserSelf(int mPhoneId) throws RemoteException{
		Log.d(TAG, "CP_COMM: enter getUserSelf");
		String result = "";
		try{
			if(im !=null){
				result = im.getUserSelf(mPhoneId);
				Log.i(TAG,"name =" +result);
			}
		}catch(RemoteException e){

		}
		return result;
	}
	/**
	 * Its entry log reuses the getUserSelf text, so calls to this method are told apart in logs
	 * only by the MaxSize1to1 line, written when im is set.
	 */
	public int getMaxSize1to1(int mPhoneId) throws RemoteException{
		Log.d(TAG, "CP_COMM: enter getUserSelf");
		int result = -1;
		try{
			if(im !=null){
				result = im.getMaxSize1to1(mPhoneId);
				Log.i(TAG,"MaxSize1to1 =" +result);
			}
		}catch(RemoteException e){

		}
		return result;
	}
	/**
	 * Used by both getPartpInfo methods for the name field; empty string on failure.
	 */
	public String getPartpName( int dwPartpId, int mPhoneId) throws RemoteException{
		Log.d(TAG, "CP_COMM: enter getPartpName");
		String name = "";
		try{
			if(im !=null){
				name = im.getPartpName(dwPartpId,mPhoneId);
				Log.i(TAG,"getPartpName =" +name);
			}
		}catch(RemoteException e){

		}
		return name;
	}
	/**
	 * Supplies the uri field of PartpInfo; empty string on failure.
	 */
	public String getPartpUri(int dwPartpId, int mPhoneId) throws RemoteException{
		Log.d(TAG, "CP_COMM: enter getPartpUri");
		String name = "";
		try{
			if(im !=null){
				name = im.getPartpUri(dwPartpId,mPhoneId);
				Log.i(TAG,"getPartpUri =" +name);
			}
		}catch(RemoteException e){

		}
		return name;
	}
	/**
	 * Supplies the status field of PartpInfo; -1 on failure.
	 */
	public int getPartpStat(int dwPartpId, int mPhoneId) throws RemoteException{
		Log.d(TAG, "CP_COMM: enter getPartpStat");
		int sessType =-1;
		try{
			if(im !=null){
				sessType = im.getPartpStat(dwPartpId,mPhoneId);
				Log.i(TAG,"getPartpStat =" + sessType);
			}
		}catch(RemoteException e){

		}
		return sessType;
	}
	/**
	 * Supplies the composing status field of PartpInfo; -1 on failure.
	 */
	public int getPartpCompsStat(int dwPartpId, int mPhoneId) throws RemoteException{
		Log.d(TAG, "CP_COMM: enter getPartpCompsStat");
		int sessType =-1;
		try{
			if(im !=null){
				sessType = im.getPartpCompsStat(dwPartpId,mPhoneId);
				Log.i(TAG,"getPartpCompsStat =" + sessType);
			}
		}catch(RemoteException e){

		}
		return sessType;
	}
	/**
	 * getPartpInfoByUri treats a -1 from here as not found, which also covers an unset interface
	 * or a failed call.
	 */
	public int getPartpLstFindPartp(int dwLstId, String pcPartpIdentity, int mPhoneId) throws RemoteException{
		Log.d(TAG, "CP_COMM: enter getPartpLstFindPartp");
		int partpId =-1;
		try{
			if(im !=null){
				partpId = im.getPartpLstFindPartp(dwLstId,pcPartpIdentity,mPhoneId);
				Log.i(TAG,"getPartpLstFindPartp =" + partpId);
			}
		}catch(RemoteException e){

		}
		return partpId;
	}
	
	/**
	 * Rejoins a group chat by chat id and session identity; result logged only when im is set.
	 */
	public int imSessReJoinGrp(int dwCookie, String pcGroupChatId, String pcSessIdentity, int mPhoneId) throws RemoteException{
		Log.d(TAG, "CP_COMM: enter imSessReJoinGrp, pcGroupChatId" + pcGroupChatId );
		int result =-1;
		try{
			if(im !=null){
				result = im.imSessReJoinGrp(dwCookie, pcGroupChatId, pcSessIdentity, mPhoneId);
				Log.i(TAG,"imSessReJoinGrp =" + result);
			}
		}catch(RemoteException e){

		}
		return result;
	}
	/**
	 * Restarts a group chat from a participant list id.
	 */
	public int imSessReStartGrp(int dwCookie, String pcGroupChatId, int dwPartpLstId, int mPhoneId) throws RemoteException{
		Log.d(TAG, "CP_COMM: enter imSessReStartGrp, pcGroupChatId" + pcGroupChatId );
		int result =-1;
		try{
			if(im !=null){
				result = im.imSessReStartGrp(dwCookie, pcGroupChatId, dwPartpLstId, mPhoneId);
				Log.i(TAG,"imSessReStartGrp =" + result);
			}
		}catch(RemoteException e){

		}
		return result;
	}
	   /**
	    * Sends a file into an open group session identified by sessId.
	    */
	   public int sendFileToGrp(int dwCookie,int sessId,String pcFileName,String pcFileType, int mPhoneId) throws RemoteException{
	    	int result = -1;
	    	Log.d(TAG, "CP_COMM: enter sendFileToGrp : PhoneId = " + mPhoneId + ",sessId= " + sessId+",pcFileName= "+pcFileName+",pcFileType= "+pcFileType);
	        try{
	        	if(im !=null){
	        		result =  im.sendFileToGrp(dwCookie, sessId, pcFileName,pcFileType, mPhoneId);
	        	}
	        }catch(RemoteException e){
	        	
	        }
	    	  return result;
	 }
	   /**
	    * Addresses the group by chat id and session identity instead of an open session; its entry
	    * log also uses the sendFileToGrp name.
	    */
	   public int sendFileToGrpWithoutSess(int dwCookie,String pcGroupChatId,String pcSessIdentity,String pcFileName,String pcFileType, int mPhoneId) throws RemoteException{
	    	int result = -1;
	    	Log.d(TAG, "CP_COMM: enter sendFileToGrp : PhoneId = " + mPhoneId + ",pcGroupChatId= " + pcGroupChatId+",pcSessIdentity= "+pcSessIdentity+",pcFileName= "+pcFileName+",pcFileType= "+pcFileType);
	        try{
	        	if(im !=null){
	        		result =  im.sendFileToGrpWithoutSess(dwCookie, pcGroupChatId, pcSessIdentity, pcFileName,pcFileType, mPhoneId);
	        	}
	        }catch(RemoteException e){
	        	
	        }
	    	  return result;
	 }
	
	    /**
	     * Same imdn id handling as createSessContainMsg, but nothing is checked before the call,
	     * an empty message included.
	     */
	    public int imSessReJoinGrpContainMsg(int cookie, String pcGroupChatId,String pcSessIdentity,String message, StringBuffer imdnId, int mPhoneId) throws RemoteException {
	    	Log.d(TAG, "CP_COMM: enter imSessReJoinGrpContainMsg : PhoneId = " + mPhoneId + ",uri= " + pcSessIdentity+",message =" + message);
	    	int retSessId = -1;
	        Bundle bdlImdnId = new Bundle();
	        try{
	        	if(im !=null){
	        		retSessId = im.imSessReJoinGrpContainMsg(cookie, pcGroupChatId,pcSessIdentity,message,bdlImdnId,mPhoneId);
	        		if(retSessId > 0){
	        			imdnId.append(bdlImdnId.getString("imdnId", ""));
	        		}
	        	}
	        	Log.i(TAG,"imdnId=" + imdnId +" ,retSessId" +retSessId);
	        }catch(RemoteException e){
	        	
	        }
	        return retSessId;
	    }
	    
	    /**
	     * Returns the remote session status, or -1.
	     */
	    public int imSessGetStat(int sessId, int mPhoneId) throws RemoteException{
	    	Log.d(TAG, "CP_COMM: enter imSessGetStat : PhoneId = " + mPhoneId + ",sessId= " + sessId);
	        int result = -1;
	        try{
	        	if(im !=null){
	        		result =  im.imSessGetStat(sessId, mPhoneId);
	        	}
	        }catch(RemoteException e){
	        	
	        }
	        return result;
	    }
	    
	    /**
	     * Makes four separate wrapper calls, each reading im on its own, so the record may mix
	     * live values and defaults if im is set partway through; with im unset it holds "", "",
	     * -1, -1.
	     */
	    public PartpInfo getPartpInfoById(int partpId, int mPhoneId){
	    	String name = "";
	    	String uri = "";
	    	int partpStat = -1;
	    	int partpComStat = -1;
	    	try {
		    	name = getPartpName(partpId, mPhoneId);
		    	uri = getPartpUri(partpId, mPhoneId);
		    	partpStat = getPartpStat(partpId, mPhoneId);
		    	partpComStat = getPartpCompsStat(partpId, mPhoneId);
	    	} catch (RemoteException e) {
				e.printStackTrace();
			}   
	    	return new PartpInfo(name, uri, partpStat, partpComStat);
	    }
	    /**
	     * Finds the session's participant list, looks the uri up in it, and fills the record only
	     * when the lookup gives an id. With im unset, lstId is -1, the lookup also gives -1, and
	     * the result is "", "", -1, -1 without the four field calls.
	     */
	    public PartpInfo getPartpInfoByUri(int sessId, String pcUri, int mPhoneId){
	    	String name = "";
	    	String uri = "";
	    	int partpStat = -1;
	    	int partpComStat = -1;
	    	int partpId = -1;
	    	int lstId = -1;
	    	try {
	    		// A -1 list id is not tested before the lookup; it is passed on and the lookup's
	    		// own result decides.
	    		lstId = getSessPartpLstId(sessId, mPhoneId);
	    		partpId = getPartpLstFindPartp(lstId, pcUri, mPhoneId);
	    		// Only -1 counts as not found; any other value, negative ones included, goes on to
	    		// the four field lookups.
	    		if (partpId != -1) {
			    	name = getPartpName(partpId, mPhoneId);
			    	uri = getPartpUri(partpId, mPhoneId);
			    	partpStat = getPartpStat(partpId, mPhoneId);
			    	partpComStat = getPartpCompsStat(partpId, mPhoneId);
	    		}
	    	} catch (RemoteException e) {
				e.printStackTrace();
			}   
	    	return new PartpInfo(name, uri, partpStat, partpComStat);
	    }
}
