package com.naef.jnlua;

/**
 * Stand-in for the Lua binding's Java function: called from Lua with its arguments on the stack, it
 * returns how many values from the top of the stack go back to Lua.
 */
public interface JavaFunction {
	
	int invoke(LuaState L);
}
