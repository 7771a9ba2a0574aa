/*
 * Carries a work item, an optional current history entry and named attributes for scripts; the
 * attribute methods are thin wrappers over the inherited map, so put and setAttribute share one
 * store.
 */
package it.inspired.automata.model;

import java.util.HashMap;

/**
 * A container used to track and carry info around to be shared with scripts 
 *
 */
public class WorkflowContext extends HashMap<String, Object> {
	private static final long serialVersionUID = -5871692354258127274L;
	private WorkItem item;
	/**
	 * Unset until setHistoryItem is called, so getHistoryItem returns null before then.
	 */
	private HistoryItem historyItem;
	
	public WorkflowContext(WorkItem item) {
		this.item = item;
	}

	public WorkItem getItem() {
		return item;
	}
	
	public HistoryItem getHistoryItem() {
		return historyItem;
	}

	public void setHistoryItem(HistoryItem historyItem) {
		this.historyItem = historyItem;
	}
	
	/**
	 * Same as put, so a null key or value is accepted as HashMap allows.
	 */
	public void setAttribute(String key, Object value) {
		super.put(key, value);
	}

	public Object getAttribute(String attrName) {
		return super.get(attrName);
	}

	public Object removeAttribute(String attrName) {
		return super.remove(attrName);
	}

	public boolean hasAttribute(String attrName) {
		return super.containsKey(attrName);
	}
}
