// Stand-in for ksoap2-android (org.ksoap2), not served on Maven Central: a SOAP 1.1 envelope, its outgoing body and,
// after HttpTransportSE.call, the text of the reply.
package org.ksoap2;

public class SoapEnvelope {

	public static final int VER11 = 110;

	public static final String ENV = "http://schemas.xmlsoap.org/soap/envelope/";

	public Object bodyOut;

	public Object bodyIn;

	/**
	 * The version is ignored here; ksoap2 keeps it and chooses the envelope namespaces by it.
	 */
	public SoapEnvelope(int version) {
	}
}
