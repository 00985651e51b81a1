package stubserver;

/**
 * What a pay test may set on the platform stand-in's accounts besides the balance.
 */
public final class PlatformPayAccounts {

	/** Gives a registered account a pay password: balance queries then ask for it and act 101 checks it. */
	public static void setPayPassword(String userName, String password) {
		synchronized (PlatformHandlers.class) {
			PlatformState.byName.get(userName).payPassword = password;
		}
	}
}
