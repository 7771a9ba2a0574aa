package it.inspired.automata;

import it.inspired.automata.model.State;
import it.inspired.automata.model.Transition;
import it.inspired.automata.model.Workflow;
import it.inspired.automata.model.WorkflowContext;

import java.io.File;
import java.io.IOException;

import org.xml.sax.SAXException;

public interface WorkflowManager {

	public void addWorkflow(Workflow workflow);

	/**
	 * Workflows are looked up by name.
	 */
	public Workflow getWorkflow(String name);

	/**
	 * Reads a workflow definition from an XML file; parse errors surface as SAXException.
	 */
	public Workflow load(File file) throws IOException, SAXException;

	/**
	 * fires specified transition
	 * @param transition
	 * @param context 
	 * @return new work item state
	 */
	public State fire(Transition transition, WorkflowContext context);

	/**
	 * invokes specified event from current state
	 * @param fromState
	 * @param event
	 * @param context 
	 * @return new work item state
	 */
	public State fire(State fromState, String event, WorkflowContext context);
	
	/**
	 * submit specified work item to a workflow
	 * 
	 * @param workflow workflow to use as state machine
	 * 
	 * @param context
	 * @return new work item state
	 */
	public State submit(Workflow workflow, WorkflowContext context);

	/**
	 * Reports whether transition t may be taken for the given context.
	 */
	public boolean evaluateCondition(Transition t, WorkflowContext context);
}
