/*
 * Checks loading and firing against the order.xml workflow, using a Groovy-defined Order item
 * whose total is 50 and a context limit of 100 set before each test. JUnit builds a fresh instance
 * for each test, so the item, manager and context start clean each time.
 */
package it.inspired.automata;

import static org.junit.Assert.*;

import groovy.lang.GroovyShell;

import it.inspired.automata.model.ExtendedWorkItem;
import it.inspired.automata.model.HistoryItem;
import it.inspired.automata.model.State;
import it.inspired.automata.model.Workflow;
import it.inspired.automata.model.WorkflowContext;

import java.io.File;
import java.util.Date;

import org.junit.Before;
import org.junit.Test;
import org.xml.sax.SAXException;

public class WorkflowManagerImplTest {

	private GroovyShell shell = new GroovyShell();
	/**
	 * Groovy properties give these classes the getters and setters that the implemented interfaces
	 * declare.
	 */
	private ExtendedWorkItem<?> order = (ExtendedWorkItem<?>) shell.evaluate(
			"import it.inspired.automata.model.*\n"
			+ "class History implements HistoryItem { String state; Date startTime, endTime }\n"
			+ "class Order implements ExtendedWorkItem { int total = 50; String state; Date stateTime; List histories = [] }\n"
			+ "new Order()");
	private WorkflowManager manager = new WorkflowManagerImpl();
	private WorkflowContext context = new WorkflowContext(order);
	private Workflow workflow;

	@Before
	public void setUp() throws Exception {
		// load only returns the workflow, so addWorkflow is needed before getWorkflow can find it.
		manager.addWorkflow(manager.load(new File("src/test/resources/order.xml")));
		workflow = manager.getWorkflow("order");
		context.setAttribute("limit", 100);
	}

	@Test
	public void loadKeepsDocumentOrderAndRegistersByName() {
		assertNull(manager.getWorkflow("other"));
		assertEquals("review", workflow.getStates().get(1).getName());
		assertEquals("review", workflow.getState("new").getTransitions().get(1).getTo());
	}

	@Test(expected = SAXException.class)
	public void loadMalformedFileThrows() throws Exception {
		manager.load(new File("src/test/resources/bad.xml"));
	}

	@Test
	public void fireEventTakesFirstTransitionWhoseConditionHoldsAndRecordsHistory() {
		State state = manager.submit(workflow, context);
		assertEquals("new", order.getState());
		Date entered = order.getStateTime();
		assertNotNull(entered);
		// No transition for cancel fires from new, so the same state object comes back.
		assertSame(state, manager.fire(state, "cancel", context));
		// History is recorded only once a history item is set in the context.
		context.setHistoryItem((HistoryItem) shell.evaluate("new History()"));
		assertEquals("approved", manager.fire(state, "approve", context).getName());
		assertEquals("auto", context.getAttribute("approvedBy"));
		HistoryItem history = order.getHistories().iterator().next();
		assertEquals("new", history.getState());
		assertSame(entered, history.getStartTime());
		// fire uses one Date for both the history end time and the new state time.
		assertSame(order.getStateTime(), history.getEndTime());
	}

	@Test
	public void falseConditionPassesToNextTransitionButFiringTheTransitionSkipsIt() {
		context.setAttribute("limit", 10);
		State state = manager.submit(workflow, context);
		assertFalse(manager.evaluateCondition(state.getTransitions().get(0), context));
		// With limit 10 the first approve transition's condition fails, so the next approve
		// transition, leading to review, is taken and the first one's action does not run.
		assertEquals("review", manager.fire(state, "approve", context).getName());
		assertNull(context.getAttribute("approvedBy"));
		// Firing the transition directly skips its condition and ignores that the item is now in
		// review.
		assertEquals("approved", manager.fire(state.getTransitions().get(0), context).getName());
		assertEquals("auto", context.getAttribute("approvedBy"));
	}
}
