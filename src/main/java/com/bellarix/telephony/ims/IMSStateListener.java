/*
 * Base class for receiving RCS results and login changes on a chosen thread. The callback stub is
 * registered through a registry's listen and turns each Binder call into a Message. mHandler then
 * dispatches that Message to the overridable method for the same event. The LISTEN_* flags serve
 * both as subscription bits and as Message.what codes.
 */
package com.bellarix.telephony.ims;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.os.RemoteException;

import com.bellarix.telephony.ims.common.RcsCapResult;
import com.bellarix.telephony.ims.contact.RcsBuddyResult;
import com.bellarix.telephony.ims.pres.RcsPresResult;

public class IMSStateListener {
	
	/**
	 * Bit flags combined with OR when passed to listen; LISTEN_NONE unregisters.
	 */
	public static final int LISTEN_NONE = 0;
	public static final int LISTEN_BUDYY_RESULT = 0x00000001;
	public static final int LISTEN_PRES_RESULT = 0x00000002;
	public static final int LISTEN_CAP_RESULT = 0x00000004;
    public static final int LISTEN_SERVICE_LOGIN_STATE = 0x00001000;
	
	protected Context mContext;


    public IMSStateListener(){

    }

    /**
     * Does nothing by default. Subclasses override the methods for the events they subscribe to.
     */
    public void onBuddyResult(RcsBuddyResult br){

    }

    public void notifyPresCapInfo(RcsPresResult result){

    }
    public void notifyCapInfo(RcsCapResult result){

    }

    public void notifyServiceLoginChanged(final int loginSta){

    }

    // Binder callbacks are forwarded to the handler's thread
    public IIMSStateListener callback = new IIMSStateListener.Stub() {

        @Override
        public void notifyServiceLoginChanged(final int islogin) throws RemoteException {
            // The login value travels in arg1, while the result objects travel in obj.
            Message.obtain(mHandler, LISTEN_SERVICE_LOGIN_STATE, islogin, 0, null)
                    .sendToTarget();
        }

        @Override
        public void notifyPresCapInfo(RcsPresResult result) throws RemoteException {
            Message.obtain(mHandler, LISTEN_PRES_RESULT, 0, 0, result)
                    .sendToTarget();
        }

        @Override
        public void notifyCapInfo(RcsCapResult result) throws RemoteException {
            Message.obtain(mHandler, LISTEN_CAP_RESULT, 0, 0, result)
                    .sendToTarget();
        }

        @Override
        public void onBuddyResult(final RcsBuddyResult br) throws RemoteException {
            Message.obtain(mHandler, LISTEN_BUDYY_RESULT, br)
                    .sendToTarget();
        }
    };

    /**
     * Created without a Looper, so it binds to the Looper of the thread that constructs the
     * listener. That thread must have one, and all four methods run there.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            switch (msg.what) {
				case LISTEN_BUDYY_RESULT:
                    onBuddyResult((RcsBuddyResult) msg.obj);
                    break;

				case LISTEN_PRES_RESULT:
                    notifyPresCapInfo((RcsPresResult) msg.obj);
                    break;

				case LISTEN_CAP_RESULT:
                    notifyCapInfo((RcsCapResult) msg.obj);

                    break;
                case LISTEN_SERVICE_LOGIN_STATE:
                    notifyServiceLoginChanged(msg.arg1);
                    break;
                // Unknown codes are ignored.
                default:

                    break;
            }
        }
    };

}
