/*
 * Digester rule that parses an element's body text with the given Groovy shell and sets the parsed
 * script, as the named property, on the object atop the digester stack.
 */
package it.inspired.automata.utils;

import groovy.lang.GroovyShell;

import it.inspired.reflection.Reflection;

import org.apache.commons.digester.SetNestedPropertiesRule;

public class SetGroovyScriptRule extends SetNestedPropertiesRule {

	private GroovyShell shell = null;
	private String propertyName = null;

	public SetGroovyScriptRule(GroovyShell shell, String propertyName) {
		this.shell = shell;
		this.propertyName = propertyName;
	}

	@Override
	public void body(String body) throws Exception {
		super.body(body);
		Object obj = digester.peek();
		Reflection.setProperty(obj, propertyName, shell.parse(body));
	}
}
