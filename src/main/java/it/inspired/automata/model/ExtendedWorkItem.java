package it.inspired.automata.model;

import java.util.Collection;
import java.util.Date;

/**
 * A work item keeping track of its whole history 
 *
 * @param <E> HistoryItem type
 */
public interface ExtendedWorkItem<E extends HistoryItem> extends WorkItem {
	
	/**
	 * Time when the work item last changed state
	 * @return a date as a timestamp
	 */
	public Date getStateTime();

	/**
	 * set date relative to last state change
	 * @param date timestamp
	 */
	public void setStateTime(Date date);

	/**
	 * list of visited state with their start/stop boundary times
	 * 
	 * @return a sequence of {@link HistoryItem} 
	 */
	public Collection<E> getHistories();
}
