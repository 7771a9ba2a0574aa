/*
 * A named set of states kept in insertion order, whose first state is where submit starts;
 * addState sets each state's back-reference to this workflow.
 */
package it.inspired.automata.model;

import java.util.ArrayList;
import java.util.List;

public class Workflow {

	private String name;
	/**
	 * Name under which scripts see the work item.
	 */
	private String itemName;
	private List<State> states = new ArrayList<State>();

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getItemName() {
		return itemName;
	}

	public void setItemName(String itemName) {
		this.itemName = itemName;
	}

	public List<State> getStates() {
		return states;
	}

	public void addState(State state) {
		state.workflow = this;
		states.add(state);
	}

	/**
	 * A linear search that returns the first state with an equal name, or null when none matches.
	 */
	public State getState(String name) {
		for (State state : states) {
			if (state.getName().equals(name)) {
				return state;
			}
		}
		return null;
	}
}
