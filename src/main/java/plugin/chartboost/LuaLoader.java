/*
 * Registers the cache function and the three hasCached functions as a Lua module named by argument
 * 1.
 */
package plugin.chartboost;

import com.naef.jnlua.JavaFunction;
import com.naef.jnlua.LuaState;
import com.naef.jnlua.NamedJavaFunction;

/**
 * Called by the host on require "plugin.chartboost": registers the plug-in's Lua functions as the
 * module named at index 1 and returns its table.
 */
public class LuaLoader implements JavaFunction {
	
	@Override
	public int invoke(LuaState L) {
		NamedJavaFunction[] luaFunctions = new NamedJavaFunction[] {
			new cache(),
			new hasCachedInterstitial(),
			new hasCachedMoreApps(),
			new hasCachedRewardedVideo(),
		};
		L.register(L.checkString(1), luaFunctions);
		// One result: the module table that register left on top of the stack, which require then
		// returns.
		return 1;
	}
}
