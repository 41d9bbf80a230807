/*
 * Wraps Apache HttpClient for the app's GET, form POST and multipart upload calls, returning each
 * response body as a string. Every method except uploadFile shares one DefaultHttpClient instance,
 * so its cookie store persists across requests. Session cookies circulate: GetData_WithCookie and
 * PostData copy every stored cookie into Utils.SessionCookie. accessFunctionAPI,
 * accessFunctionAPIPost and PostData send its SUID and SSID back in a Cookie header. Each method
 * checks connectivity first and returns "{}" without making any request when offline.
 */
package fm.lvxing.utils;

import android.content.Context;
import fm.lvxing.util.CommonUtils;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.ParseException;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.conn.HttpHostConnectException;
import org.apache.http.cookie.Cookie;
import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.json.JSONException;

public class HttpConnector {

	public static String nulljsondata = "{ " + "ret: -1,"
			+ "result: {s: -1}}";

	private String URL;

	/**
	 * Returned by every method here when there is no network connection, so callers get an empty
	 * JSON object rather than an exception.
	 */
	public String nulldata = "{}";

	/**
	 * Shared across calls so cookies set by one response are kept for later requests; uploadFile
	 * builds its own client instead.
	 */
	private DefaultHttpClient client = new DefaultHttpClient();

	private Context context;

	public HttpConnector(Context context) {
		this.context = context;
	}

	/**
	 * Plain GET with no explicit Cookie header; only what the shared client's store adds is sent,
	 * and the body is returned as text.
	 */
	public String GetData(String URL) throws ClientProtocolException,
			IOException, JSONException {

		if (CommonUtils.isNetworkConnected(this.context)) {
			final StringBuilder url = new StringBuilder(URL);
			// 创建HttpGet对象
			final HttpGet get = new HttpGet(url.toString());
			// 发送GET请求
			HttpResponse response;
			try {
				response = this.client.execute(get);
			} catch (final HttpHostConnectException e) {
				// A refused connection is rethrown as a plain IOException that carries only the
				// original message.
				throw new IOException(e.getMessage());
			}
			// 获取服务器响应字符串
			final HttpEntity entity = response.getEntity();
			return EntityUtils.toString(entity);
		}
		else {
			return this.nulldata;
		}

	}

	/**
	 * Same GET as GetData, but after the response arrives the shared store's cookies are copied
	 * into Utils.SessionCookie before the body is read.
	 */
	public String GetData_WithCookie(String URL)
			throws ClientProtocolException, IOException, JSONException {
		if (CommonUtils.isNetworkConnected(this.context)) {

			final StringBuilder url = new StringBuilder(URL);
			// 创建HttpGet对象
			final HttpGet get = new HttpGet(url.toString());
			// 发送GET请求
			HttpResponse response;
			try {
				response = this.client.execute(get);
			} catch (final HttpHostConnectException e) {
				throw new IOException(e.getMessage());
			}
			// 获取服务器响应字符串
			this.getCookie(this.client);
			final HttpEntity entity = response.getEntity();
			return EntityUtils.toString(entity);
		}
		else {
			return this.nulldata;
		}

	}

	public String accessFunctionAPI(String URL) throws ClientProtocolException,
			IOException, JSONException {
		if (CommonUtils.isNetworkConnected(this.context)) {
			final StringBuilder url = new StringBuilder(URL);
			// 创建HttpGet对象
			final HttpGet get = new HttpGet(url.toString());

			// Session ids come from Utils.SessionCookie, which GetData_WithCookie and PostData
			// keep updated; the header reads LXFMSUID=<suid>; LXFMSSID=<ssid>.
			final String[] cookies = new String[] {
					Utils.SessionCookie.getSUID(),
					Utils.SessionCookie.getSSID()
			};

			get.setHeader("Cookie", "LXFMSUID=" + cookies[0] + "; LXFMSSID="
					+ cookies[1]);

			// 发送GET请求
			HttpResponse response;
			try {
				response = this.client.execute(get);
			} catch (final HttpHostConnectException e) {
				throw new IOException(e.getMessage());
			}
			// 获取服务器响应字符串
			final HttpEntity entity = response.getEntity();
			return EntityUtils.toString(entity);
		}
		else {
			return this.nulldata;
		}
	}

	/**
	 * Builds the same cookie-bearing GET as accessFunctionAPI and returns its body.
	 */
	public String accessFunctionAPIPost(String URL)
			throws ClientProtocolException, IOException, JSONException {
		if (CommonUtils.isNetworkConnected(this.context)) {
			final StringBuilder url = new StringBuilder(URL);
			// 创建HttpGet对象
			final HttpGet get = new HttpGet(url.toString());
			// 发送GET请求
			final String[] cookies = new String[] {
					Utils.SessionCookie.getSUID(),
					Utils.SessionCookie.getSSID()
			};

			get.setHeader("Cookie", "LXFMSUID=" + cookies[0] + "; LXFMSSID="
					+ cookies[1]);

			HttpResponse response;
			try {
				response = this.client.execute(get);
			} catch (final HttpHostConnectException e) {
				throw new IOException(e.getMessage());
			}
			// 获取服务器响应字符串
			final HttpEntity entity = response.getEntity();
			return EntityUtils.toString(entity);
		}
		else {
			return this.nulldata;
		}
	}

	/**
	 * Walks the client's whole cookie store, not only cookies from the latest response, and hands
	 * each name and value to Utils.SessionCookie.update.
	 */
	private void getCookie(DefaultHttpClient httpClient) {

		final List<Cookie> cookies = httpClient.getCookieStore().getCookies();
		for (int i = 0; i < cookies.size(); i++) {
			final Cookie cookie = cookies.get(i);
			final String cookieName = cookie.getName();
			final String cookieValue = cookie.getValue();

			Utils.SessionCookie.update(cookieName, cookieValue);
		}
	}

	/**
	 * Returns the response body read the same way as GetData.
	 */
	public String GetHttpHeader(String URL) throws ClientProtocolException,
			IOException, JSONException {

		if (CommonUtils.isNetworkConnected(this.context)) {
			final StringBuilder url = new StringBuilder(URL);
			// 创建HttpGet对象
			final HttpGet get = new HttpGet(url.toString());
			// 发送GET请求
			HttpResponse response;
			try {
				response = this.client.execute(get);
			} catch (final HttpHostConnectException e) {
				throw new IOException(e.getMessage());
			}
			// 获取服务器响应字符串
			final HttpEntity entity = response.getEntity();
			return EntityUtils.toString(entity);
		}
		else {
			return this.nulldata;
		}

	}

	/**
	 * Synchronized, so PostData calls on one instance run one at a time against the shared client
	 * and its cookie harvesting.
	 */
	public synchronized String PostData(String URL,
			UrlEncodedFormEntity paramsEntity) throws ClientProtocolException,
			IOException, JSONException {

		if (CommonUtils.isNetworkConnected(this.context)) {


			final HttpPost method = new HttpPost(URL);
			method.setEntity(paramsEntity);

			final String[] cookies = new String[] {
					Utils.SessionCookie.getSUID(),
					Utils.SessionCookie.getSSID()
			};
			method.setHeader("Cookie", "LXFMSUID=" + cookies[0] + "; LXFMSSID="
					+ cookies[1]);

			HttpResponse response;
			try {
				response = this.client.execute(method);
			} catch (final HttpHostConnectException e) {
				throw new IOException(e.getMessage());
			}

			// Harvests any cookies this POST set so later cookie-bearing calls send them.
			this.getCookie(this.client);
			// 获取服务器响应字符串
			final HttpEntity entity = response.getEntity();
			return EntityUtils.toString(entity);
		}
		else {
			return this.nulldata;
		}
	}

	/**
	 * Posts a multipart entity on a fresh client that is shut down in finally. It returns the
	 * body, decoded as UTF-8 when the response names no charset, only on status 200. Any other
	 * status or a caught exception gives an empty string, and no network gives "{}".
	 */
	public String uploadFile(String actionUrl, MultipartEntity entity) {
		String result = "";
		if (CommonUtils.isNetworkConnected(this.context)) {
			HttpResponse response = null;
			final HttpClient client = new DefaultHttpClient();
			try {
				final HttpPost post = new HttpPost(actionUrl);
				post.setEntity(entity);
				response = client.execute(post);
				if (response.getStatusLine().getStatusCode() == 200) {
					result = EntityUtils.toString(response.getEntity(),
							"UTF-8");
				}
			} catch (final UnsupportedEncodingException e) {
				e.printStackTrace();
			} catch (final ClientProtocolException e) {
				e.printStackTrace();
			} catch (final ParseException e) {
				e.printStackTrace();
			} catch (final IOException e) {
				e.printStackTrace();
			} finally {
				client.getConnectionManager().shutdown();
			}
			return result;
		}
		else {
			return this.nulldata;
		}
	}
}
