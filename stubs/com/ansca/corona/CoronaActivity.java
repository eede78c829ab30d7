package com.ansca.corona;

import com.naef.jnlua.JavaFunction;
import com.naef.jnlua.LuaState;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * Stand-in for the host runtime's activity and the part of the host that runs a Lua file. Its UI
 * thread is one thread, apart from Lua's, that runs what it is given in order.
 */
public class CoronaActivity {
	
	private static final LinkedBlockingQueue<Runnable> queue = new LinkedBlockingQueue<Runnable>();
	/**
	 * The UI thread here is a plain daemon thread draining a queue, not Android's main looper as
	 * in the real activity.
	 */
	private static final Thread uiThread = new Thread(new Runnable() {
		public void run() {
			while(true) {
				try {
					queue.take().run();
				} catch (InterruptedException ex) {
					return;
				}
			}
		}
	});
	
	static {
		uiThread.setDaemon(true);
		uiThread.start();
	}
	
	public void runOnUiThread(Runnable action) {
		if(Thread.currentThread() == uiThread)
			action.run();
		else
			queue.add(action);
	}
	
	/**
	 * Makes a new activity the current one and returns a Lua state whose require "plugin.name"
	 * loads the class plugin.name.LuaLoader.
	 */
	public static LuaState start() {
		CoronaEnvironment.activity = new CoronaActivity();
		LuaState L = new LuaState();
		L.load("table.insert(package.searchers, ...)", "host");
		L.pushJavaFunction(new JavaFunction() {
			public int invoke(LuaState L) {
				try {
					L.pushJavaFunction((JavaFunction) Class.forName(L.checkString(1) + ".LuaLoader").newInstance());
					return 1;
				} catch (ReflectiveOperationException ex) {
					return 0;
				}
			}
		});
		L.call(1, 0);
		return L;
	}
	
	public static void main(String[] args) throws Exception {
		String file = args.length > 0 ? args[0] : "example/main.lua";
		LuaState L = start();
		L.load(new String(Files.readAllBytes(Paths.get(file)), "UTF-8"), file);
		L.call(0, 0);
	}
}
