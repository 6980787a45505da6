/*
 * Keeps the registry of IIMSStateListener callbacks and fans each RCS result or login change out
 * to them. listen adds, updates or removes a Record keyed by the callback's binder, and on request
 * replays the last cached value of each subscribed event. Each notify method caches its argument,
 * then calls every record whose event mask has the matching bit. A callback whose call throws
 * RemoteException is dropped: listen removes it at once, while the notify methods queue it in
 * mRemoveList and purge after the loop. All access to mRecords and mRemoveList happens under the
 * mRecords lock.
 */
package com.bellarix.telephony.ims;

import android.content.Context;
import android.os.IBinder;
import android.os.RemoteException;
import android.util.Log;

import com.bellarix.telephony.ims.common.RcsCapResult;
import com.bellarix.telephony.ims.contact.RcsBuddyResult;
import com.bellarix.telephony.ims.pres.RcsPresResult;
import com.yulong.android.internal.telephony.PhoneModeManager;

import java.util.ArrayList;

public class IMSRegistry extends IIMSRegistry.Stub {
    private static final String TAG = "RcsRegistry";
    private static final boolean DBG = true;
    protected Context mContext;
    /**
     * Represents one registered listener. binder is the identity used for lookup and removal, and
     * events is a bitmask of IMSStateListener.LISTEN_* flags.
     */
    static public class Record {
        IIMSStateListener callback;
        IBinder binder;
        int events;
        String pkgForDebug;

        int subscription;
    }

    private final String SUBSCRIPTION = "SUBSCRIPTION";
    /**
     * Collects binders whose callback failed during a notify loop. handleRemoveListLocked drains
     * it while the mRecords lock is still held.
     */
    private final ArrayList<IBinder> mRemoveList = new ArrayList<IBinder>();
    private final ArrayList<Record> mRecords = new ArrayList<Record>();

    /**
     * The latest value seen by each notify method, replayed to listeners that pass notifyNow. The
     * constructor starts these as empty results with login state 0, so a replay before any
     * notification delivers those defaults.
     */
    RcsBuddyResult br=null;
    RcsPresResult Presresult=null;
    RcsCapResult Capresult=null;
    private int islogin;

    IMSRegistry(Context context) {
        islogin=0;
        br=new RcsBuddyResult();
        Presresult=new RcsPresResult();
        Capresult=new RcsCapResult();
        mContext = context;
    }

    @Override
    public void listen(String pkg, IIMSStateListener callback, int events,
                       boolean notifyNow) throws RemoteException {
        // LISTEN_NONE is a request to unregister. callback must be non-null on both paths, because
        // asBinder is called on it.
        if (events != IMSStateListener.LISTEN_NONE) {
            synchronized (mRecords) {
                Record r = null;
                IBinder b = callback.asBinder();
                int N = mRecords.size();

                // Binders are compared by identity, so a second listen with the same callback
                // updates its single record instead of adding a duplicate. r stays null when
                // nothing matches.
                for (int i = 0; i < N; i++) {
                    r = mRecords.get(i);
                    if (b == r.binder) {
                        break;
                    }
                    r = null;
                }

                if (r == null) {
                    r = new Record();
                    r.binder = b;
                    r.callback = callback;
                    r.pkgForDebug = pkg;
                    mRecords.add(r);
                }

                final int send = events & (events ^ r.events);
                // The mask is replaced, not merged. For example, listen with 0x1001 and then with
                // 0x2 leaves only LISTEN_PRES_RESULT set.
                r.events = events;

                // Replays cached values only for the bits in events. For example, events of 0x1001
                // sends the buddy result and then the login state, in that order.
                if (notifyNow) {
                    try {
                        if ((events & IMSStateListener.LISTEN_BUDYY_RESULT) != 0) {
                            if (PhoneModeManager.getPreferredPhoneId() == 2) {
                                r.callback.onBuddyResult(br);
                            } else {
                                r.callback.onBuddyResult(br);
                            }
                        }
                        if ((events & IMSStateListener.LISTEN_SERVICE_LOGIN_STATE) != 0) {
                            if (PhoneModeManager.getPreferredPhoneId() == 2) {
                                r.callback.notifyServiceLoginChanged(islogin);
                            } else {
                                r.callback.notifyServiceLoginChanged(islogin);
                            }
                        }
                        if ((events & IMSStateListener.LISTEN_PRES_RESULT) != 0) {
                            if (PhoneModeManager.getPreferredPhoneId() == 2) {
                                r.callback.notifyPresCapInfo(Presresult);
                            } else {
                                r.callback.notifyPresCapInfo(Presresult);
                            }
                        }
                        if ((events & IMSStateListener.LISTEN_CAP_RESULT) != 0) {
                            if (PhoneModeManager.getPreferredPhoneId() == 2) {
                                r.callback.notifyCapInfo(Capresult);
                            } else {
                                r.callback.notifyCapInfo(Capresult);
                            }
                        }
                    } catch (RemoteException ex) {
                        // The first failing call skips the remaining replays and drops the record.
                        // remove takes the mRecords lock again, which Java's reentrant monitors
                        // allow for the same thread.
                        remove(r.binder);
                    }
                }
            }
        } else {
            remove(callback.asBinder());
        }
    }

    /**
     * Removes at most the first record with this binder, which listen keeps unique.
     */
    private void remove(IBinder binder) {
        synchronized (mRecords) {
            final int recordCount = mRecords.size();
            for (int i = 0; i < recordCount; i++) {
                if (mRecords.get(i).binder == binder) {
                    mRecords.remove(i);
                    return;
                }
            }
        }
    }

    public void notifyBuddyResult(RcsBuddyResult br) throws RemoteException {
        // br must be non-null, because the log line calls its getters before anything is cached or
        // sent.
        Log.d(TAG, "notify Buddy Result: event type= " + br.getEventType() + ",id= " + br.getItemId() + ", GrpName or URI: "
                + br.getPcIdStr() + ", statecode= " + br.getStateCode());
        // The value is cached before the loop, so a later listen with notifyNow sees it even if
        // every current callback fails.
        this.br=br;
        synchronized (mRecords) {
            for (Record r : mRecords) {
                if ((r.events & IMSStateListener.LISTEN_BUDYY_RESULT) != 0) {
                    try {
                        if (PhoneModeManager.getPreferredPhoneId() == 2) {
                            r.callback.onBuddyResult(br);
                        } else {
                            r.callback.onBuddyResult(br);
                        }
                    } catch (RemoteException ex) {
                        // Removal is deferred because deleting from mRecords inside this for-each
                        // loop would throw ConcurrentModificationException.
                        mRemoveList.add(r.binder);
                    }
                }
            }
            handleRemoveListLocked();
        }
    }

    public void notifyPresCapInfo(RcsPresResult result) throws RemoteException {
        Log.d(TAG, "notify Pres Cap Info: event type= " + result.getEventType()
                + ",id= " + result.getdwID() + ", statecode= " + result.getstatcode()+", class "+result.getClass());
        // Follows the same order as notifyBuddyResult: cache the value, send it to records with
        // LISTEN_PRES_RESULT, then purge failed binders.
        Presresult=result;
        synchronized (mRecords) {
            for (Record r : mRecords) {
                if ((r.events & IMSStateListener.LISTEN_PRES_RESULT) != 0) {
                    try {
                        if (PhoneModeManager.getPreferredPhoneId() == 2) {
                            r.callback.notifyPresCapInfo(result);
                        } else {
                            r.callback.notifyPresCapInfo(result);
                        }
                    } catch (RemoteException ex) {
                        mRemoveList.add(r.binder);
                    }
                }
            }
            handleRemoveListLocked();
        }
    }

    public void notifyCapInfo(RcsCapResult result) throws RemoteException {

        Log.d(TAG, "notify Pres Cap Result: event type= " + result.getEventType()
                + ",uri= " + result.geturi() + ", id= " + result.getdwID() + ", cookie"
                + result.getcookie() +", class" + result.getClass());
        // Caches the value for replays, and result must be non-null for the log line above.
        Capresult=result;
        synchronized (mRecords) {
            for (Record r : mRecords) {
                if ((r.events & IMSStateListener.LISTEN_CAP_RESULT) != 0) {
                    try {
                        if (PhoneModeManager.getPreferredPhoneId() == 2) {
                            r.callback.notifyCapInfo(result);
                        } else {
                            r.callback.notifyCapInfo(result);
                        }
                    } catch (RemoteException ex) {
                        mRemoveList.add(r.binder);
                    }
                }
            }
            handleRemoveListLocked();
        }
    }

    public void notifyServiceLoginChanged(int islogin) throws RemoteException {
        Log.d(TAG,"notifyServiceLoginChanged " + "IsLogin=" + islogin);
        // Stored as given. Listeners receive the raw int, which is 0 until the first call.
        this.islogin=islogin;
        synchronized (mRecords) {
            for (Record r : mRecords) {
                if ((r.events & IMSStateListener.LISTEN_SERVICE_LOGIN_STATE) != 0) {
                    try {
                        if (PhoneModeManager.getPreferredPhoneId() == 2) {
                            r.callback.notifyServiceLoginChanged(islogin);
                        } else {
                            r.callback.notifyServiceLoginChanged(islogin);
                        }
                    } catch (RemoteException ex) {
                        mRemoveList.add(r.binder);
                    }
                }
            }
            handleRemoveListLocked();
        }
    }

    /**
     * Runs only under the mRecords lock. Clearing afterwards keeps stale binders from being
     * removed again on the next notify.
     */
    private void handleRemoveListLocked() {
        if (mRemoveList.size() > 0) {
            for (IBinder b : mRemoveList) {
                remove(b);
            }
            mRemoveList.clear();
        }
    }
}
