package it.inspired.automata.model;

/**
 * A compiled Groovy script: a transition's condition or one of its actions.
 */
public class Script {

	private groovy.lang.Script code;

	public groovy.lang.Script getCode() {
		return code;
	}

	public void setCode(groovy.lang.Script code) {
		this.code = code;
	}
}
