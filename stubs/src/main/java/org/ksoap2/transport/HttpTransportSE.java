// Stand-in for ksoap2-android (org.ksoap2), not served on Maven Central: POSTs the envelope's SoapObject as a
// SOAP 1.1 request and puts the text of the reply's first value (or its fault) into the envelope.
package org.ksoap2.transport;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.SoapObject;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

public class HttpTransportSE {

	private final String url;
	private final int timeout;

	/**
	 * Never read, whereas ksoap2 with debug set keeps the request and reply XML in requestDump and
	 * responseDump.
	 */
	public boolean debug;

	public HttpTransportSE(String url, int timeout) {
		this.url = url;
		this.timeout = timeout;
	}

	public void call(String soapAction, SoapEnvelope envelope) throws IOException, XmlPullParserException {
		SoapObject request = (SoapObject) envelope.bodyOut;
		StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?><v:Envelope xmlns:v=\"")
				.append(SoapEnvelope.ENV).append("\"><v:Body><n0:").append(request.name).append(" xmlns:n0=\"")
				.append(escape(request.namespace)).append("\">");
		for (Map.Entry<String, Object> p : request.properties.entrySet()) {
			// Values go out untyped, whereas ksoap2's serialization envelope adds xsi:type unless
			// implicitTypes is set.
			xml.append('<').append(p.getKey()).append('>').append(escape(String.valueOf(p.getValue())))
					.append("</").append(p.getKey()).append('>');
		}
		xml.append("</n0:").append(request.name).append("></v:Body></v:Envelope>");
		HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
		conn.setConnectTimeout(timeout);
		conn.setReadTimeout(timeout);
		conn.setDoOutput(true);
		conn.setRequestMethod("POST");
		conn.setRequestProperty("Content-Type", "text/xml;charset=utf-8");
		conn.setRequestProperty("SOAPAction", soapAction == null ? "\"\"" : soapAction);
		OutputStream out = conn.getOutputStream();
		out.write(xml.toString().getBytes("UTF-8"));
		out.close();
		InputStream in = conn.getResponseCode() >= 400 ? conn.getErrorStream() : conn.getInputStream();
		try {
			XmlPullParser parser = XmlPullParserFactory.newInstance().newPullParser();
			parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, true);
			parser.setInput(in, null);
			// Unlike ksoap2, bodyIn gets a String or plain IOException, not a SoapPrimitive,
			// SoapObject or SoapFault.
			envelope.bodyIn = readBody(parser);
		} finally {
			in.close();
			conn.disconnect();
		}
	}

	/** Body / response element / first value: its text; a Fault's faultstring becomes an IOException. */
	private static Object readBody(XmlPullParser parser) throws IOException, XmlPullParserException {
		int depth = 0;
		boolean fault = false;
		for (int e = parser.getEventType(); e != XmlPullParser.END_DOCUMENT; e = parser.next()) {
			if (e != XmlPullParser.START_TAG) {
				continue;
			}
			if ("Body".equals(parser.getName()) && SoapEnvelope.ENV.equals(parser.getNamespace())) {
				depth = parser.getDepth();
			} else if (depth > 0 && parser.getDepth() == depth + 1) {
				fault = "Fault".equals(parser.getName());
			} else if (depth > 0 && parser.getDepth() == depth + 2 && (!fault || "faultstring".equals(parser.getName()))) {
				String text = parser.nextText();
				return fault ? new IOException(text) : text;
			}
		}
		return null;
	}

	private static String escape(String s) {
		return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
	}
}
