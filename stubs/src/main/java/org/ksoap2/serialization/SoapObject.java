// Stand-in for ksoap2-android (org.ksoap2), not served on Maven Central: a SOAP call, its operation and its
// properties in order.
package org.ksoap2.serialization;

import java.util.LinkedHashMap;
import java.util.Map;

public class SoapObject {

	public final String namespace;
	public final String name;
	public final Map<String, Object> properties = new LinkedHashMap<String, Object>();

	public SoapObject(String namespace, String name) {
		this.namespace = namespace;
		this.name = name;
	}

	public SoapObject addProperty(String name, Object value) {
		// A repeated name replaces its value here, where ksoap2 keeps each property, duplicates
		// included.
		properties.put(name, value);
		return this;
	}
}
