package it.inspired.automata.model;

import java.util.ArrayList;
import java.util.List;

/**
 * Leads on an event from its state, the one it leaves, to the state named by {@code to}.
 */
public class Transition {

	private String event;
	private String to;
	private Script condition;
	private List<Script> actions = new ArrayList<Script>();
	State state;

	public String getEvent() {
		return event;
	}

	public void setEvent(String event) {
		this.event = event;
	}

	public String getTo() {
		return to;
	}

	public void setTo(String to) {
		this.to = to;
	}

	public Script getCondition() {
		return condition;
	}

	public void setCondition(Script condition) {
		this.condition = condition;
	}

	public List<Script> getActions() {
		return actions;
	}

	public void addAction(Script action) {
		actions.add(action);
	}

	public State getState() {
		return state;
	}
}
