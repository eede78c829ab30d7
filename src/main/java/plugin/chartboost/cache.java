/*
 * Lua-callable function that asks the Chartboost SDK to preload an interstitial, rewarded video or
 * more-apps ad at a named location. It reads up to two optional string arguments and works out the
 * ad type and location from them. It then posts the SDK call to the activity's UI thread without
 * waiting and returns no Lua values.
 */
package plugin.chartboost;

import com.ansca.corona.CoronaActivity;
import com.ansca.corona.CoronaEnvironment;
import com.chartboost.sdk.Chartboost;
import com.naef.jnlua.LuaState;
import com.naef.jnlua.NamedJavaFunction;

public class cache implements NamedJavaFunction {
	
	@Override
	public String getName() {
		return "cache";
	}
	
	@Override
	public int invoke(LuaState L) {
		try {
			String adType = null;
	
			// A non-string argument is ignored rather than raising a Lua error.
			if(L.isString(1))
				adType = L.checkString(1);
			
			String location = null;
			
			if(L.isString(2))
				location = L.checkString(2);
			
			if(adType == null)
				adType = "interstitial";
			
			// An unknown ad type means the first argument is the named location
			if(!adType.equalsIgnoreCase("interstitial") && !adType.equalsIgnoreCase("rewardedVideo") && !adType.equalsIgnoreCase("moreApps")) {
				// Example: cache("level1") sets adType to "level1", which matches none of the
				// three types. An interstitial is then cached at location "level1", and any second
				// argument is discarded.
				adType = "interstitial";
				location =  L.checkString(1);
			}
			
			final String namedLocation = location;
			final String capturedAdType = adType;
			final CoronaActivity activity = CoronaEnvironment.getCoronaActivity();
			
			Runnable task = new Runnable() {
				public void run() {
					// Type matching is case-insensitive, and a missing location falls back to the
					// location "Default".
					if(namedLocation != null) {
						if(capturedAdType.equalsIgnoreCase("moreApps"))
							Chartboost.cacheMoreApps(namedLocation);
						else if(capturedAdType.equalsIgnoreCase("rewardedVideo"))
							Chartboost.cacheRewardedVideo(namedLocation);
						else 
							Chartboost.cacheInterstitial(namedLocation);
					} else {
						if(capturedAdType.equalsIgnoreCase("moreApps"))
							Chartboost.cacheMoreApps("Default");
						else if(capturedAdType.equalsIgnoreCase("rewardedVideo"))
							Chartboost.cacheRewardedVideo("Default");
						else 
							Chartboost.cacheInterstitial("Default");
					}
				}
			};
			
			// Without an activity the request is dropped with no error reported to Lua.
			if (activity != null) {
				activity.runOnUiThread(task);	
			}
			
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return 0;
	}
}
