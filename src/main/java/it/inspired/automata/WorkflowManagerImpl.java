/*
 * Loads workflow definitions from XML, keeps them by name and moves a work item through their
 * states. submit enters the first state. The event overload of fire picks a transition and passes
 * it to fire(Transition, ...), which runs the transition's actions, records history and enters the
 * target. Both paths end in enter.
 */
package it.inspired.automata;

import groovy.lang.GroovyShell;

import it.inspired.automata.model.ExtendedWorkItem;
import it.inspired.automata.model.HistoryItem;
import it.inspired.automata.model.Script;
import it.inspired.automata.model.State;
import it.inspired.automata.model.Transition;
import it.inspired.automata.model.WorkItem;
import it.inspired.automata.model.Workflow;
import it.inspired.automata.model.WorkflowContext;
import it.inspired.automata.utils.GroovyUtils;
import it.inspired.automata.utils.SetGroovyScriptRule;

import java.io.File;
import java.io.IOException;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.digester.Digester;
import org.xml.sax.SAXException;

/**
 * Reads workflows with commons-digester and runs their scripts with Groovy.
 */
public class WorkflowManagerImpl implements WorkflowManager {

	/**
	 * A second workflow with the same name replaces the first.
	 */
	private Map<String, Workflow> workflows = new HashMap<String, Workflow>();

	public void addWorkflow(Workflow workflow) {
		workflows.put(workflow.getName(), workflow);
	}

	public Workflow getWorkflow(String name) {
		return workflows.get(name);
	}

	public Workflow load(File file) throws IOException, SAXException {
		Digester digester = new Digester();
		digester.addObjectCreate("workflow", Workflow.class);
		digester.addSetProperties("workflow");
		addRules(digester, "*/state", State.class, "addState");
		addRules(digester, "*/transition", Transition.class, "addTransition");
		addRules(digester, "*/condition", Script.class, "setCondition");
		addRules(digester, "*/action", Script.class, "addAction");
		GroovyShell shell = new GroovyShell();
		digester.addRule("*/condition", new SetGroovyScriptRule(shell, "code"));
		digester.addRule("*/action", new SetGroovyScriptRule(shell, "code"));
		return (Workflow) digester.parse(file);
	}

	private static void addRules(Digester digester, String pattern, Class<?> type, String addMethod) {
		digester.addObjectCreate(pattern, type);
		digester.addSetProperties(pattern);
		digester.addSetNext(pattern, addMethod);
	}

	/**
	 * This overload skips the transition's condition; the event overload or evaluateCondition is
	 * what checks it.
	 */
	@SuppressWarnings("unchecked")
	public State fire(Transition transition, WorkflowContext context) {
		Workflow workflow = transition.getState().getWorkflow();
		GroovyUtils.execute(GroovyUtils.createBinding(workflow, context), transition.getActions());
		Date now = new Date();
		// History is filled before enter, because enter overwrites the item's state and state
		// time; the entry time of the state being left becomes the start time.
		WorkItem item = context.getItem();
		HistoryItem history = context.getHistoryItem();
		if (item instanceof ExtendedWorkItem && history != null) {
			ExtendedWorkItem<HistoryItem> extended = (ExtendedWorkItem<HistoryItem>) item;
			history.setState(item.getState());
			history.setStartTime(extended.getStateTime());
			history.setEndTime(now);
			extended.getHistories().add(history);
		}
		// to must name a state of this workflow, since getState returns null otherwise.
		return enter(workflow.getState(transition.getTo()), item, now);
	}

	public State fire(State fromState, String event, WorkflowContext context) {
		for (Transition transition : fromState.getTransitions()) {
			// The first transition in list order with an equal event and a holding condition wins.
			if (transition.getEvent().equals(event) && evaluateCondition(transition, context)) {
				return fire(transition, context);
			}
		}
		// With no match, nothing runs and the item keeps its state.
		return fromState;
	}

	public State submit(Workflow workflow, WorkflowContext context) {
		// No actions run and no history is recorded here; an empty state list throws
		// IndexOutOfBoundsException.
		return enter(workflow.getStates().get(0), context.getItem(), new Date());
	}

	public boolean evaluateCondition(Transition t, WorkflowContext context) {
		// A missing condition passes; otherwise only a Boolean.TRUE result passes, so null or any
		// other value counts as false.
		return t.getCondition() == null || Boolean.TRUE.equals(
				GroovyUtils.evaluate(GroovyUtils.createBinding(t.getState().getWorkflow(), context), t.getCondition()));
	}

	private static State enter(State state, WorkItem item, Date now) {
		item.setState(state.getName());
		if (item instanceof ExtendedWorkItem) {
			((ExtendedWorkItem<?>) item).setStateTime(now);
		}
		return state;
	}
}
