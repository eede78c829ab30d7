package com.naef.jnlua;

import java.util.ArrayList;
import java.util.List;

import org.luaj.vm2.Globals;
import org.luaj.vm2.LuaTable;
import org.luaj.vm2.LuaValue;
import org.luaj.vm2.Varargs;
import org.luaj.vm2.lib.VarArgFunction;
import org.luaj.vm2.lib.jse.JsePlatform;

/**
 * Stand-in for the Lua binding's state, handing the Lua work to LuaJ. Each call from Lua into Java
 * gets its own stack, holding the arguments at indexes 1..n.
 */
public class LuaState {
	
	private final Globals globals = JsePlatform.standardGlobals();
	private ArrayList<LuaValue> stack = new ArrayList<LuaValue>();
	
	private LuaValue get(int index) {
		// A zero or negative index throws here, whereas JNLua reads negative indexes relative to
		// the stack top.
		return index <= stack.size() ? stack.get(index - 1) : LuaValue.NONE;
	}
	
	public boolean isString(int index) {
		return get(index).isstring();
	}
	
	public String checkString(int index) {
		LuaValue value = get(index);
		if(!value.isstring())
			LuaValue.argerror(index, "string expected, got " + value.typename());
		return value.tojstring();
	}
	
	public void pushBoolean(boolean b) {
		stack.add(LuaValue.valueOf(b));
	}
	
	private Varargs pop(int n) {
		List<LuaValue> top = stack.subList(stack.size() - n, stack.size());
		Varargs values = LuaValue.varargsOf(top.toArray(new LuaValue[n]));
		top.clear();
		return values;
	}
	
	private LuaValue toLua(final JavaFunction function) {
		return new VarArgFunction() {
			public Varargs invoke(Varargs args) {
				ArrayList<LuaValue> caller = stack;
				stack = new ArrayList<LuaValue>();
				for(int i = 1; i <= args.narg(); i++)
					stack.add(args.arg(i));
				try {
					return pop(function.invoke(LuaState.this));
				} finally {
					stack = caller;
				}
			}
		};
	}
	
	public void pushJavaFunction(JavaFunction function) {
		stack.add(toLua(function));
	}
	
	public void register(String moduleName, NamedJavaFunction[] namedJavaFunctions) {
		LuaTable module = new LuaTable();
		for(NamedJavaFunction function : namedJavaFunctions)
			module.set(function.getName(), toLua(function));
		globals.get("package").get("loaded").set(moduleName, module);
		stack.add(module);
	}
	
	public void load(String chunk, String chunkName) {
		stack.add(globals.load(chunk, chunkName));
	}
	
	public void call(int nargs, int nresults) {
		Varargs args = pop(nargs);
		Varargs results = stack.remove(stack.size() - 1).invoke(args);
		// A negative nresults, which JNLua uses as MULTRET for all results, pushes nothing in this
		// stub.
		for(int i = 1; i <= nresults; i++)
			stack.add(results.arg(i));
	}
}
