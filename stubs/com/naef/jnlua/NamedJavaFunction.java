package com.naef.jnlua;

/**
 * Stand-in for the Lua binding's Java function that carries the name it is registered under.
 */
public interface NamedJavaFunction extends JavaFunction {
	
	String getName();
}
