/*
 * Stand-in for the RCS stack app, the outside program that talks to the operator's IMS network and
 * answers on the capability, IM, contact and presence services. It is not rebuilt: it answers
 * each call from what it was given. A ...Set... call keeps its last argument for the matching
 * ...Get... call with the same leading arguments; a call that creates something answers a new id;
 * other actions answer 0, and yes/no questions true. Capability queries and login are reported
 * through the registry, as the stack does when the network replies.
 */
package com.bellarix.telephony.ims.stub;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import com.bellarix.telephony.ims.IIMSRegistry;
import com.bellarix.telephony.ims.common.RcsCapResult;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

public class RcsStackStub {
	private static final Pattern CREATES = Pattern.compile("^create|Create$|(s|Grp)Add(Grp|Buddy)"
			+ "|^send(?!DispNty)|IShareSend|(?<!Un)Subs(Buddy|$)|SearchStart|Push(Text|Coord|Both)"
			+ "|PullViaFt|extendSess|ReJoinGrp|ReStartGrp");

	private final IIMSRegistry mRegistry;
	private final Map<List<Object>, Object> mKept = new HashMap<List<Object>, Object>();
	private final Map<Object, List<String[]>> mTmpGrpUsers = new HashMap<Object, List<String[]>>();
	private int mLastId = 0;
	private int mLoginState = 0;

	public RcsStackStub(IIMSRegistry registry) {
		mRegistry = registry;
	}

	/**
	 * The in-process binder serving one of the four interfaces, attached under the interface's
	 * name so that its Stub.asInterface gives the service back.
	 */
	public IBinder binder(Class<? extends IInterface> type) {
		final Binder binder = new Binder();
		IInterface service = (IInterface) Proxy.newProxyInstance(type.getClassLoader(),
				new Class<?>[] { type }, new InvocationHandler() {
					@Override
					public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
						if (method.getName().equals("asBinder")) {
							return binder;
						}
						return answer(method.getName(), method.getReturnType(),
								args == null ? new Object[0] : args);
					}
				});
		binder.attachInterface(service, type.getName());
		return binder;
	}

	/**
	 * Logs the stack in or out: queryLoginState answers this state from now on.
	 */
	public void login(int state) throws RemoteException {
		mLoginState = state;
		mRegistry.notifyServiceLoginChanged(state);
	}

	private Object answer(String name, Class<?> type, Object[] args) throws RemoteException {
		if (name.equals("capQ") || name.equals("capQOnce") || name.startsWith("asynCapQ")) {
			int capType = args.length > 1 ? (Integer) args[1] : 0;
			mRegistry.notifyCapInfo(new RcsCapResult(RcsCapResult.EVENT_CAP_CAPQ_OK, (String) args[0], capType));
			return true;
		}
		if (name.equals("queryLoginState")) {
			return mLoginState;
		}
		if (name.equals("tmpGrpAddUser")) {
			users(args[0]).add(new String[] { (String) args[1], (String) args[2] });
			return 0;
		}
		if (name.equals("tmpGrpGetUser")) {
			List<String[]> users = users(args[0]);
			int index = (Integer) args[1];
			if (index < 0 || index >= users.size()) {
				return -1;
			}
			((Bundle) args[2]).putString("userName", users.get(index)[0]);
			((Bundle) args[2]).putString("uri", users.get(index)[1]);
			return 0;
		}
		if (name.endsWith("ContainMsg")) {
			int sessId = ++mLastId;
			((Bundle) args[4]).putString("imdnId", String.valueOf(++mLastId));
			return sessId;
		}
		if (name.contains("Get") || name.startsWith("get")) {
			Object kept = mKept.get(key(name, args, args.length));
			return kept != null ? kept : empty(type);
		}
		if (name.contains("Set") || name.startsWith("set")) {
			mKept.put(key(name.replaceFirst("Set|^set", "Get"), args, args.length - 1), args[args.length - 1]);
			return 0;
		}
		if (CREATES.matcher(name).find()) {
			int id = ++mLastId;
			return type == String.class ? String.valueOf(id) : (Object) id;
		}
		return type == boolean.class ? (Object) true : empty(type);
	}

	private List<String[]> users(Object grpId) {
		if (!mTmpGrpUsers.containsKey(grpId)) {
			mTmpGrpUsers.put(grpId, new ArrayList<String[]>());
		}
		return mTmpGrpUsers.get(grpId);
	}

	private static List<Object> key(String getter, Object[] args, int count) {
		List<Object> key = new ArrayList<Object>();
		key.add(getter.toLowerCase());
		key.addAll(Arrays.asList(args).subList(0, count));
		return key;
	}

	private static Object empty(Class<?> type) {
		if (type == String.class) {
			return "";
		}
		if (type == boolean.class) {
			return false;
		}
		if (type == double.class) {
			return 0d;
		}
		if (type == float.class) {
			return 0f;
		}
		return 0;
	}
}
