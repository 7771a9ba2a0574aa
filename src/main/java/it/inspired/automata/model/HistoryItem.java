/*
 * Holds one visited state name with the times it was entered and left.
 */
package it.inspired.automata.model;

import java.util.Date;

public interface HistoryItem {

	public String getState();

	public void setState(String state);

	public Date getStartTime();

	public void setStartTime(Date date);

	public Date getEndTime();

	public void setEndTime(Date date);
}
