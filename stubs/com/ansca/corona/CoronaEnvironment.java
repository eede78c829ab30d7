package com.ansca.corona;

/**
 * Stand-in for the host runtime's environment: it knows the current activity.
 */
public class CoronaEnvironment {
	
	static CoronaActivity activity;
	
	public static CoronaActivity getCoronaActivity() {
		return activity;
	}
}
