/*
 * Exposes the current state name of an item moving through a workflow.
 */
package it.inspired.automata.model;

public interface WorkItem {

	public String getState();

	public void setState(String state);
}
