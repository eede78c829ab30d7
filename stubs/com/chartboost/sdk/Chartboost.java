package com.chartboost.sdk;

import java.util.HashSet;
import java.util.Set;

/**
 * Stand-in for the ad service, with no network: caching an ad records its type and location, and
 * asking answers whether one of that type was cached there. Called from the UI thread.
 */
public class Chartboost {
	
	private static final Set<String> cached = new HashSet<String>();
	
	/**
	 * Caching completes at once here, while the real SDK fetches ads over the network
	 * asynchronously.
	 */
	public static void cacheInterstitial(String location) {
		cached.add("interstitial:" + location);
	}
	
	public static void cacheRewardedVideo(String location) {
		cached.add("rewardedVideo:" + location);
	}
	
	public static void cacheMoreApps(String location) {
		cached.add("moreApps:" + location);
	}
	
	public static boolean hasInterstitial(String location) {
		return cached.contains("interstitial:" + location);
	}
	
	public static boolean hasRewardedVideo(String location) {
		return cached.contains("rewardedVideo:" + location);
	}
	
	public static boolean hasMoreApps(String location) {
		return cached.contains("moreApps:" + location);
	}
}
