/*
 * Binds the five RCS services on construction and reports, as a growing bitmask, which of them
 * have connected. Each ServiceConnection stores its interface, ORs its bit into RCSServiceState
 * and passes the new mask to cliLinster. cliLinster forwards the mask to every listener in
 * arrCliLinster and, once the registry is bound, subscribes callbackImsStateListener to
 * login-state changes with an immediate replay. Login changes then come back through that callback
 * and reach the same listeners as notifyRcsAllStandBy. getDefault keeps one shared instance.
 */
package com.bellarix.telephony.ims;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;
import android.util.Log;

import com.bellarix.telephony.ims.common.IRcsCommon;
import com.bellarix.telephony.ims.common.RcsCapResult;
import com.bellarix.telephony.ims.contact.IRcsBuddyContacts;
import com.bellarix.telephony.ims.contact.RcsBuddyResult;
import com.bellarix.telephony.ims.im.IInstantMessage;
import com.bellarix.telephony.ims.pres.IRcsPres;
import com.bellarix.telephony.ims.pres.RcsPresResult;

import java.util.ArrayList;

public class IMSStartRCSService {
	public IRcsCommon IRC = null;
	public IRcsBuddyContacts IRBC = null;
	public IInstantMessage IIM = null;
	public IRcsPres IRP = null;
	public IIMSRegistry IRI = null;
	public static IMSStartRCSService mIMSStartRCSService = null;

	/**
	 * Relays between the bound services and the client listeners, and is the only object the
	 * ServiceConnections notify.
	 */
	RCSServiceStateListener cliLinster = new RCSServiceStateListener() {
		// Only login changes are acted on here; the other result callbacks are empty.
		IMSStateListener callbackImsStateListener = new IMSStateListener() {
            @Override
            public void onBuddyResult(RcsBuddyResult br) {

            }

            @Override
            public void notifyPresCapInfo(RcsPresResult result) {

            }

            @Override
            public void notifyCapInfo(RcsCapResult result) {

            }

            @Override
            public void notifyServiceLoginChanged(int loginSta) {
                notifyRcsAllStandBy(loginSta);
            }
        };
		public void notifyRcsServiceState(int IMSServiceState) {
			for (int i = 0; i < arrCliLinster.size(); i++)
				arrCliLinster.get(i).notifyRcsServiceState(IMSServiceState);
			try {
				// This runs after every service connection, so once IRI is set each later
				// connection repeats the listen. With notifyNow true, each call also asks for the
				// current login state to be sent again.
				if (IRI!=null) {
					IRI.listen("", callbackImsStateListener.callback, IMSStateListener.LISTEN_SERVICE_LOGIN_STATE, true);
				}
			} catch (RemoteException e) {
				e.printStackTrace();
			}
		}

		@Override
		public void notifyRcsAllStandBy(int loginstate) {
			for (int i = 0; i < arrCliLinster.size(); i++)
				arrCliLinster.get(i).notifyRcsAllStandBy(loginstate);
		}
	};
	/**
	 * Static, so the listeners are shared by every instance and stay referenced until removeLister
	 * is called.
	 */
	static ArrayList<RCSServiceStateListener> arrCliLinster = new ArrayList<RCSServiceStateListener>();
	// Bit mask of the services bound so far; 0 means none
	private int RCSServiceState = 0;
	Context mContext;
	/**
	 * Each bind is asynchronous. The interface fields stay null until their onServiceConnected
	 * runs.
	 */
	public IMSStartRCSService(Context context) {

		mContext = context;
		if (IRP == null) {
			Intent intent = new Intent(IMSIntents.ACTION_START_PRESSERVICE);
			mContext.bindService(intent, IRPserviceConn, Context.BIND_AUTO_CREATE);
		}
		if (IRBC == null) {
			Intent intent = new Intent(IMSIntents.ACTION_START_CONTACTSERVICE);
			mContext.bindService(intent, IRBCserviceConn, Context.BIND_AUTO_CREATE);						
		}
		if (IRC == null) {
			Intent intent = new Intent(IMSIntents.ACTION_START_CAPSERVICE);
			mContext.bindService(intent, IRCserviceConn, Context.BIND_AUTO_CREATE);						
		}
		if (IIM == null) {
			Intent intent = new Intent(IMSIntents.ACTION_START_IMESSAGESERVICE);
			mContext.bindService(intent, IIMserviceConn, Context.BIND_AUTO_CREATE);
		}
		if (IRI==null){
			Intent intent = new Intent(IMSIntents.ACTION_START_REGISTERYSERVICE);
			mContext.bindService(intent, IRIserviceConn, Context.BIND_AUTO_CREATE);
		}
	}
	/**
	 * A listener added after some services have connected gets the current mask at once. With a
	 * mask of 0 it waits for the next connection. Adding the same listener twice means it is
	 * notified twice.
	 */
	public void setLister(RCSServiceStateListener Linster) {
		arrCliLinster.add(Linster);
		if (RCSServiceState != 0) {
			Linster.notifyRcsServiceState(RCSServiceState);
		}
	}

	/**
	 * Takes a listener given to setLister off the list, as its owner is destroyed, so that it is
	 * neither notified nor kept any longer.
	 */
	public void removeLister(RCSServiceStateListener Linster) {
		// ArrayList.remove takes out only the first equal entry, so a listener added twice needs
		// two calls.
		arrCliLinster.remove(Linster);
	}

	/**
	 * Only the context from the first call is kept. Later contexts are ignored once the instance
	 * exists.
	 */
	public static IMSStartRCSService getDefault(Context context) {
		if (mIMSStartRCSService == null) {
			mIMSStartRCSService = new IMSStartRCSService(context);
		}
		return mIMSStartRCSService;
	}

	private ServiceConnection IRCserviceConn= new ServiceConnection(){ 
		@Override 
		public void onServiceDisconnected(ComponentName name) { 
		} 
		@Override 
		public void onServiceConnected(ComponentName name, IBinder service) { 

			IRC = IRcsCommon.Stub.asInterface(service);
			Log.i("xxxxx", "IRcsCommon.Stub.asInterface(service)");
			// Bits accumulate, so the mask passed on covers every service connected so far, not
			// just this one.
			RCSServiceState |= RCSServiceStateListener.RCS_COMMON_OK;
			cliLinster.notifyRcsServiceState(RCSServiceState);
		} 
	}; 

	private ServiceConnection IRBCserviceConn= new ServiceConnection(){ 
		@Override 
		public void onServiceDisconnected(ComponentName name) { 
		} 
		@Override 
		public void onServiceConnected(ComponentName name, IBinder service) { 

			IRBC = IRcsBuddyContacts.Stub.asInterface(service);
			Log.i("xxxxx", "IRcsBuddyContacts.Stub.asInterface(service)");
			RCSServiceState |= RCSServiceStateListener.RCS_CONTACT_OK;
			cliLinster.notifyRcsServiceState(RCSServiceState);
		} 
	}; 

	private ServiceConnection IIMserviceConn= new ServiceConnection(){ 
		@Override 
		public void onServiceDisconnected(ComponentName name) { 
		} 
		@Override 
		public void onServiceConnected(ComponentName name, IBinder service) { 

			IIM = IInstantMessage.Stub.asInterface(service);
			Log.i("xxxxx", "IInstantMessage.Stub.asInterface(service)");
			RCSServiceState |= RCSServiceStateListener.RCS_IM_OK;
			cliLinster.notifyRcsServiceState(RCSServiceState);
		} 
	}; 
	private ServiceConnection IRPserviceConn= new ServiceConnection(){ 
		@Override 
		public void onServiceDisconnected(ComponentName name) { 
		} 
		@Override 
		public void onServiceConnected(ComponentName name, IBinder service) { 

			IRP = IRcsPres.Stub.asInterface(service);
			Log.i("xxxxx", "IRcsPres.Stub.asInterface(service)");
			RCSServiceState |= RCSServiceStateListener.RCS_PRES_OK;
			cliLinster.notifyRcsServiceState(RCSServiceState);
		} 
	};
	private ServiceConnection IRIserviceConn= new ServiceConnection(){
		@Override
		public void onServiceDisconnected(ComponentName name) {
		}
		@Override
		public void onServiceConnected(ComponentName name, IBinder service) {

			IRI = IIMSRegistry.Stub.asInterface(service);
			Log.i("xxxxx", "IIMSRegistry.Stub.asInterface(service)");
			// IRI is set before notifying, so cliLinster's notifyRcsServiceState can subscribe to
			// login state in this same call.
			RCSServiceState |= RCSServiceStateListener.RCS_REGISTERY_OK;
			cliLinster.notifyRcsServiceState(RCSServiceState);
		}
	};
	/**
	 * Each getter returns null until its service has connected.
	 */
	public IRcsCommon getIRC() {
		return IRC;
	}

	public IRcsBuddyContacts getIRBC() {
		return IRBC;
	}

	public IInstantMessage getIIM() {
		return IIM;
	}

	public IRcsPres getIRP() {
		return IRP;
	}
	public IIMSRegistry getIRI() {
		return IRI;
	}
}
