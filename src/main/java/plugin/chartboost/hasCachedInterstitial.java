/*
 * Lua-callable function that reports whether the Chartboost SDK has an interstitial ready at a
 * location, using "Default" when the first argument is not a string. The SDK query runs on the UI
 * thread inside a FutureTask, and that task pushes the boolean onto the Lua stack itself. The
 * calling thread blocks until the task finishes, then reports one Lua return value.
 */
package plugin.chartboost;

import com.ansca.corona.CoronaActivity;
import com.ansca.corona.CoronaEnvironment;
import com.chartboost.sdk.Chartboost;
import com.naef.jnlua.LuaState;
import com.naef.jnlua.NamedJavaFunction;

import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

public class hasCachedInterstitial implements NamedJavaFunction {
	
	@Override
	public String getName() {
		return "hasCachedInterstitial";
	}

	@Override
	public int invoke(final LuaState L) {
		try {
			String luaLocation = null;
			if(L.isString(1))
				luaLocation = L.checkString(1);
			final String namedLocation = luaLocation;
			
			final CoronaActivity activity = CoronaEnvironment.getCoronaActivity();
			
			FutureTask<Boolean> task = new FutureTask<Boolean>(new Callable<Boolean>() {
				public Boolean call() throws Exception {
					
					boolean hasCachedInterstitial = false;
					if(namedLocation != null) {
						hasCachedInterstitial = Chartboost.hasInterstitial(namedLocation);
					} else {
						hasCachedInterstitial = Chartboost.hasInterstitial("Default");
					}
					
					L.pushBoolean(hasCachedInterstitial);	
					return hasCachedInterstitial;
				}
			});
			
			// With no activity, no task runs and false is returned.
			if (activity != null) {
				// If the query throws, get() rethrows the failure wrapped in an
				// ExecutionException, and the catch below prints it.
				activity.runOnUiThread(task);
				// Wait until the UI thread has pushed the result
				task.get();
			} else {
				L.pushBoolean(false);
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return 1;
	}
}
