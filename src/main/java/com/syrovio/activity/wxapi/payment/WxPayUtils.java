/*
 * Builds, sends and reads the payment service's flat XML messages: a parameter set is signed,
 * turned into XML, sent by HTTPS POST, and the reply is parsed back into a map. signParams and
 * toXmlString both walk a TreeMap, so keys always come out in ascending order. Callers must add
 * every field before signing and add the sign entry last, so it is not part of its own signature
 * input. postXml returns null on any failure, and parseXmlResponse returns null when parsing
 * fails, so callers check for null. All methods are static and keep no state of their own.
 */
package com.syrovio.activity.wxapi.payment;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStreamWriter;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.URL;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.TreeMap;

import javax.net.ssl.HttpsURLConnection;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * 工具类
 */
public class WxPayUtils {

	/**
	 * Builds a 32-character string, drawing each character uniformly from the 36 lowercase letters
	 * and digits in s. A new Random is created on every call.
	 */
	public static String generateNonce() {
		StringBuilder nonce = new StringBuilder();
		Random rd = new Random();
		String s = "qwertyuioplkjhgfdsazxcvbnm1234567890";
		for (int i = 0; i < 32; i++) {
			nonce.append(s.charAt(rd.nextInt(s.length())));
		}

		return nonce.toString();
	}

	/**
	 * Returns the first non-loopback IPv4 address met while walking the interfaces in enumeration
	 * order. Returns the empty string if there is none, or if any exception is thrown while
	 * enumerating.
	 */
	public static String getLocalIp() {
		String ip = "";
		try {
			Enumeration<NetworkInterface> enumeration = NetworkInterface
					.getNetworkInterfaces();
			while (enumeration.hasMoreElements()) {
				NetworkInterface nif = enumeration.nextElement();
				Enumeration<InetAddress> inetAddresses = nif.getInetAddresses();
				while (inetAddresses.hasMoreElements()) {
					InetAddress inetAddress = inetAddresses.nextElement();
					if (!inetAddress.isLoopbackAddress()
							&& (inetAddress instanceof Inet4Address)) {
						ip = inetAddress.getHostAddress();
						return ip;
					}
				}
			}
		} catch (Exception e) {
		}

		return ip;
	}

	/**
	 * Appends key=value& for every entry in ascending key order, then key= plus
	 * WxConstants.apiKey, and upper-cases what PasswordEncrypter.encrypt returns. For example,
	 * {a=1, b=x} is signed from a=1&b=x&key= followed by the API key. String.valueOf turns a null
	 * value into the text null, so such entries are signed, not skipped.
	 */
	public static String signParams(TreeMap<String, Object> w) {
		StringBuffer sb = new StringBuffer();
		for (String key : w.keySet()) {
			String value = String.valueOf(w.get(key));
			sb.append(key + "=" + value + "&");
		}
		sb.append("key=" + WxConstants.apiKey);
		return PasswordEncrypter.encrypt(sb.toString()).toUpperCase();
	}

	/**
	 * Wraps each entry as <key>value</key> inside an xml root element that follows an XML
	 * declaration. Values are joined in by plain string concatenation with no escaping, so they
	 * must not contain markup characters.
	 */
	public static String toXmlString(TreeMap<String, Object> w) {
		StringBuffer sb = new StringBuffer();
		for (String key : w.keySet()) {
			Object object = w.get(key);
			sb.append("<" + key + ">" + object + "</" + key + ">");
		}
		String xmlString = "<?xml version=\"1.0\" encoding=\"utf-8\"?><xml>"
				+ sb.toString();
		return xmlString + "</xml>";
	}

	/**
	 * Reads only the direct element children of the root into name-to-text pairs. Nested elements
	 * collapse into their text content, and non-element nodes such as whitespace text are skipped.
	 * Blank input makes toInputStream return null and parse throw, so the result is null in that
	 * case too.
	 */
	public static Map<String, Object> parseXmlResponse(String xmlString) {
		Map<String, Object> map = null;
		try {
			DocumentBuilderFactory builderFactory = DocumentBuilderFactory
					.newInstance();
			try {
				// Asks the parser to reject any input that contains a DOCTYPE declaration.
				builderFactory.setFeature(
						"http://apache.org/xml/features/disallow-doctype-decl", true);
			} catch (ParserConfigurationException e) {
				// 解析器不支持该特性时照常解析
			}
			DocumentBuilder docBuilder = builderFactory.newDocumentBuilder();
			Document doc = docBuilder.parse(WxPayUtils.toInputStream(xmlString));
			// Takes the document's first child as the xml root, so the reply must begin directly
			// with that element.
			NodeList nodeList = doc.getFirstChild().getChildNodes();
			map = new HashMap<String, Object>();

			for (int i = 0; i < nodeList.getLength(); i++) {
				Node node = nodeList.item(i);
				if (node instanceof Element) {
					map.put(node.getNodeName(), new String(node.getTextContent()
							.getBytes(), "utf-8"));
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return map;
	}

	/**
	 * Returns null for null, empty or whitespace-only input. Bytes are taken in the platform
	 * default charset.
	 */
	public static InputStream toInputStream(String xmlString) {
		return ((xmlString != null) && (!(xmlString.trim().equals("")))) ? new ByteArrayInputStream(
				xmlString.getBytes()) : null;
	}

	/**
	 * POSTs plainTextData as UTF-8 and returns the whole response body decoded as UTF-8, but only
	 * for HTTP 200; any other status, or any exception, gives null. The cast needs an https URL;
	 * with any other URL the ClassCastException is caught and null is returned. The timeouts are
	 * 10 s to connect and 30 s to read.
	 */
	public static String postXml(String url, String plainTextData) {
		try {
			URL destinationURL = new URL(url);
			HttpsURLConnection connection = (HttpsURLConnection) destinationURL
					.openConnection();
			connection.setRequestMethod("POST");
			connection.setRequestProperty("accept", "*/*");
			connection.setRequestProperty("connection", "Keep-Alive");
			connection.setConnectTimeout(10000);
			connection.setReadTimeout(30000);
			connection
					.setRequestProperty("user-agent",
							"Mozilla/4.0 (compatible; MSIE 6.0; Windows NT 5.1;SV1)");
			connection.setDoOutput(true);
			connection.setDoInput(true);
			connection.setRequestProperty("Content-Type",
					"text/xml; charset=UTF-8");
			// The body is written and flushed before getResponseCode, which completes the request
			// and blocks until the reply arrives.
			OutputStreamWriter output = new OutputStreamWriter(
					connection.getOutputStream(), "utf-8");
			output.write(plainTextData);
			output.flush();
			output.close();

			int responseCode = connection.getResponseCode();
			if (responseCode == 200) {

				InputStream input = connection.getInputStream();
				ByteArrayOutputStream output2 = new ByteArrayOutputStream();
				byte[] buffer = new byte[1024];
				if (input != null) {
					int len = 0;
					// Copies the response in 1024-byte chunks until read returns -1 at the end of
					// the stream.
					while ((len = input.read(buffer)) != -1) {
						output2.write(buffer, 0, len);
					}
					input.close();
					output2.close();
				}
				return new String(output2.toByteArray(), "utf-8");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

}
