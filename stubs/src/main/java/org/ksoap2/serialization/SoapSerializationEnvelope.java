// Stand-in for ksoap2-android (org.ksoap2), not served on Maven Central: the envelope whose reply BaseService reads.
package org.ksoap2.serialization;

import java.io.IOException;

import org.ksoap2.SoapEnvelope;

public class SoapSerializationEnvelope extends SoapEnvelope {

	public SoapSerializationEnvelope(int version) {
		super(version);
	}

	/** The first value of the reply; a SOAP fault is thrown (as an IOException, as ksoap2's SoapFault is). */
	public Object getResponse() throws IOException {
		if (bodyIn instanceof IOException) {
			throw (IOException) bodyIn;
		}
		return bodyIn;
	}
}
