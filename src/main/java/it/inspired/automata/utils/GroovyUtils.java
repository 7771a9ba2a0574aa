/*
 * Runs parsed Groovy scripts against a binding built from a workflow context: the binding holds
 * the context as "context", each attribute under its own key, and the work item. Action lists run
 * in order against one shared binding.
 */
package it.inspired.automata.utils;

import groovy.lang.Binding;

import it.inspired.automata.model.Script;
import it.inspired.automata.model.Workflow;
import it.inspired.automata.model.WorkflowContext;

import java.util.Iterator;
import java.util.List;

public class GroovyUtils {

	public static Binding createBinding(Workflow workflow, WorkflowContext context) {
		Binding binding = new Binding();
		binding.setVariable("context", context);
		for (Iterator<String> attrs = context.keySet().iterator(); attrs.hasNext();) {
			String attrName = attrs.next();
			binding.setVariable(attrName, context.getAttribute(attrName));	
		}
		// Set after the attributes, so the item replaces any attribute with the same name; the
		// name defaults to "item".
		binding.setVariable(workflow.getItemName() != null ? workflow.getItemName() : "item", context.getItem());
		return binding;
	}

	public static Object execute(Binding binding, Script script) {
		script.getCode().setBinding(binding);
		return script.getCode().run();
	}

	public static void execute(Binding binding, List<Script> actions) {
		for (Iterator<Script> iterator = actions.iterator(); iterator.hasNext();) {
			Script action = iterator.next();
			execute(binding, action);
		}
	}

	public static Boolean evaluate(Binding binding, Script script) {
		// A script returning a non-Boolean throws ClassCastException; null is returned unchanged.
		return (Boolean) execute(binding, script);
	}
}
