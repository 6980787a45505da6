/*
 * Defines a one-way Binder callback contract that pushes RCS result objects and login-state
 * changes to a listener, which may live in another process. A sender gets an implementation from
 * asInterface. In the same process that is the local object; otherwise it is a Proxy that flattens
 * each call into a Parcel and transacts it. Stub.onTransact on the receiving side reads the same
 * fields in the same order and calls the matching abstract method. Both sides must share the
 * descriptor and the transaction codes.
 */
package com.bellarix.telephony.ims;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.bellarix.telephony.ims.common.RcsCapResult;
import com.bellarix.telephony.ims.contact.RcsBuddyResult;
import com.bellarix.telephony.ims.pres.RcsPresResult;

public interface IIMSStateListener extends IInterface {

    /**
     * Any parcelable argument may be null. It is sent as a 0 marker with no body and arrives as
     * null.
     */
    public void onBuddyResult(RcsBuddyResult br) throws RemoteException;
    public void notifyPresCapInfo(RcsPresResult result) throws RemoteException;
    public void notifyCapInfo(RcsCapResult result) throws RemoteException;
    /**
     * The int is passed through unchanged, and the shown code gives it no fixed range.
     */
    public void notifyServiceLoginChanged(int islogin) throws RemoteException;

    public abstract static class Stub extends Binder implements IIMSStateListener {
        /**
         * Proxy calls write this as the interface token and onTransact checks it with
         * enforceInterface. It is also the key for queryLocalInterface, so both processes must use
         * the exact same string.
         */
        private static final String DESCRIPTOR = "com.yulong.telephony.ims.IIMSStateListener";
        /**
         * The codes are consecutive offsets from FIRST_CALL_TRANSACTION. Sender and receiver match
         * them by number, so renumbering or reordering them breaks any peer built with the old
         * values.
         */
        static final int TRANSACTION_onBuddyResult = (IBinder.FIRST_CALL_TRANSACTION + 0);
        static final int TRANSACTION_notifyPresCapInfo = (IBinder.FIRST_CALL_TRANSACTION + 1);
        static final int TRANSACTION_notifyCapInfo = (IBinder.FIRST_CALL_TRANSACTION + 2);
        static final int TRANSACTION_notifyServiceLoginChanged = (IBinder.FIRST_CALL_TRANSACTION + 3);

        public Stub() {
            // Registers this object under DESCRIPTOR so that queryLocalInterface in the same
            // process returns it and asInterface skips the Proxy.
            attachInterface(this, DESCRIPTOR);
        }

        public static IIMSStateListener asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            // A non-null result means the binder is local, so calls go straight to the object
            // without parcelling.
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin != null && iin instanceof IIMSStateListener) {
                return (IIMSStateListener) iin;
            }
            return new IIMSStateListener.Stub.Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
                throws RemoteException {
            switch (code) {
                case TRANSACTION_onBuddyResult: {
                    // Throws SecurityException when the token written by the sender does not match
                    // DESCRIPTOR.
                    data.enforceInterface(DESCRIPTOR);
                    RcsBuddyResult _arg0;
                    // A leading int of 0 marks a null argument. Any other value means a
                    // RcsBuddyResult body follows, as written by writeToParcel in Proxy.
                    if (0 != data.readInt()) {
                        _arg0 = RcsBuddyResult.CREATOR.createFromParcel(data);
                    } else {
                        _arg0 = null;
                    }
                    // Nothing is written to reply, because every Proxy call is one-way and passes
                    // no reply Parcel.
                    this.onBuddyResult(_arg0);
                    return true;
                }
                case TRANSACTION_notifyPresCapInfo: {
                    data.enforceInterface(DESCRIPTOR);
                    RcsPresResult _arg0;
                    if (0 != data.readInt()) {
                        _arg0 = RcsPresResult.CREATOR.createFromParcel(data);
                    } else {
                        _arg0 = null;
                    }
                    this.notifyPresCapInfo(_arg0);
                    return true;
                }
                case TRANSACTION_notifyCapInfo: {
                    data.enforceInterface(DESCRIPTOR);
                    RcsCapResult _arg0;
                    if (0 != data.readInt()) {
                        _arg0 = RcsCapResult.CREATOR.createFromParcel(data);
                    } else {
                        _arg0 = null;
                    }
                    this.notifyCapInfo(_arg0);
                    return true;
                }
                case TRANSACTION_notifyServiceLoginChanged: {
                    data.enforceInterface(DESCRIPTOR);
                    // There is no null marker here, since Proxy writes the int bare.
                    int _arg0 = data.readInt();
                    this.notifyServiceLoginChanged(_arg0);
                    return true;
                }
                // Answers the framework's descriptor query. Codes not matched above fall to
                // Binder's default handling.
                case INTERFACE_TRANSACTION:
                    reply.writeString(DESCRIPTOR);
                    return true;
            }
            return super.onTransact(code, data, reply, flags);
        }

        /**
         * Client side for a remote binder. It holds only that binder and reports DESCRIPTOR as its
         * interface.
         */
        private static class Proxy implements IIMSStateListener {
            private IBinder mRemote;

            Proxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            public String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            @Override
            public void onBuddyResult(RcsBuddyResult br) throws RemoteException {
                Parcel _data = Parcel.obtain();
                try {
                    // The token must come before the arguments, because enforceInterface reads it
                    // first on the other side.
                    _data.writeInterfaceToken(DESCRIPTOR);
                    if (br != null) {
                        _data.writeInt(1);
                        br.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    // FLAG_ONEWAY returns without waiting for the receiver to run the method, so
                    // an exception inside the receiver's method is not reported back here.
                    mRemote.transact(Stub.TRANSACTION_onBuddyResult, _data, null, FLAG_ONEWAY);
                } finally {
                    // Recycled in finally so the pooled Parcel is returned even when transact
                    // throws.
                    _data.recycle();
                }
            }

            @Override
            public void notifyPresCapInfo(RcsPresResult result) throws RemoteException {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    if (result != null) {
                        _data.writeInt(1);
                        result.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    mRemote.transact(Stub.TRANSACTION_notifyPresCapInfo, _data, null, FLAG_ONEWAY);
                } finally {
                    _data.recycle();
                }
            }

            @Override
            public void notifyCapInfo(RcsCapResult result) throws RemoteException {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    if (result != null) {
                        _data.writeInt(1);
                        result.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    mRemote.transact(Stub.TRANSACTION_notifyCapInfo, _data, null, FLAG_ONEWAY);
                } finally {
                    _data.recycle();
                }
            }

            @Override
            public void notifyServiceLoginChanged(int islogin) throws RemoteException {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(islogin);
                    mRemote.transact(Stub.TRANSACTION_notifyServiceLoginChanged, _data, null, FLAG_ONEWAY);
                } finally {
                    _data.recycle();
                }
            }
        }
    }

}
