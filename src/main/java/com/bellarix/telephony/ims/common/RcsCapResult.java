package com.bellarix.telephony.ims.common;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Capability query result passed across Binder. eventType holds one of the EVENT_CAP_* codes, and
 * cookie lets the caller match a result to its query.
 */
public class RcsCapResult implements Parcelable{
	private String TAG = "RcsCapResult";

    public final static int EVENT_CAP_UNDEFINED   = -1;
	
	/** The operation is successful */
    public final static int EVENT_CAP_CAPQ_OK = 1;
    
    /** The operation failed */
    public final static int EVENT_CAP_Q_FAILED = 2;
    
    public final static int EVENT_CAP_Q_UPDATED = 3;

	/**
	 * Code corresponding to the different message types
	 */
	protected int eventType;

	/**
	 * PhoneNumber 
	 */
	protected String uri;
   
    /**
     * cookie of query cap, for mach result callback to user.
     */
    protected int cookie;
    
	/**
	 * int
	 */
	protected int argInt;

    /**
     * sip dialog id
     */
    protected int dwId;

	/**
	 * Constructor
	 */
	public RcsCapResult() {
		// An unset result reads as EVENT_CAP_UNDEFINED.
		eventType = EVENT_CAP_UNDEFINED;
	}

	/**
	 * Constructor
	 * @param eventType Event type
	 * @param uri Remote URI
	 * @param argInt Integer argument
	 */
	public RcsCapResult(int eventType, String uri, int argInt) {
		this.eventType = eventType;
		this.uri = uri;
		this.argInt = argInt;
	}

	/**
	 * Constructor
	 * @param eventType Event type
	 * @param uri Remote URI
	 * @param cookie Query cookie
	 * @param argInt Integer argument
	 */
	public RcsCapResult(int eventType, String uri, int cookie, int  argInt) {
		// Neither constructor sets dwId, so it stays 0 unless the object was read from a parcel.
		this.eventType = eventType;
		this.uri = uri;
		this.cookie = cookie;
		this.argInt = argInt;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public static final Parcelable.Creator<RcsCapResult> CREATOR = new Parcelable.Creator<RcsCapResult>() {

		public RcsCapResult createFromParcel(Parcel in) {
			return new RcsCapResult(in);
		}

		public RcsCapResult[] newArray(int size) {
			return new RcsCapResult[size];
		}
	};
	
	/**
	 * Fields are read in exactly the order writeToParcel writes them. Changing one side without
	 * the other shifts every later field.
	 */
	private RcsCapResult(Parcel in) {
		this.eventType = in.readInt();
		this.uri = in.readString();
		this.cookie = in.readInt();
		this.argInt = in.readInt();
        this.dwId = in.readInt();
	}

	/**
	 * Write to a parcel 
	 * @param dest Parcel data
	 * @param flags Parcel flags
	 */
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(eventType);
		dest.writeString(uri);
		dest.writeInt(cookie);
		dest.writeInt(argInt);
        dest.writeInt(dwId);
	}

	// Getters
	
	public int getEventType() {
		return eventType;
	}

	public String geturi() {
		return uri;
	}

	public int getcookie() {
		return cookie;
	}

	public int getargInt() {
		return argInt;
	}

    public int getdwID() {
		return dwId;
	}
}
