/*
 * One named state of a workflow, with its outgoing transitions in insertion order; addTransition
 * sets the transition's back-reference, which fire and evaluateCondition follow to reach the
 * workflow.
 */
package it.inspired.automata.model;

import java.util.ArrayList;
import java.util.List;

public class State {

	private String name;
	Workflow workflow;
	private List<Transition> transitions = new ArrayList<Transition>();

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public Workflow getWorkflow() {
		return workflow;
	}

	public List<Transition> getTransitions() {
		return transitions;
	}

	public void addTransition(Transition transition) {
		transition.state = this;
		transitions.add(transition);
	}
}
