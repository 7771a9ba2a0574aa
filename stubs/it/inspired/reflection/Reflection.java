// Stand-in for the maker's reflection library, which no registry serves: hands on to commons-beanutils.
package it.inspired.reflection;

import org.apache.commons.beanutils.PropertyUtils;

public class Reflection {

	public static void setProperty(Object bean, String name, Object value) throws Exception {
		PropertyUtils.setProperty(bean, name, value);
	}
}
