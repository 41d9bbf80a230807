/*
 * Acts as a write-only cookie store. add saves just the two listed cookie names, and only from
 * hosts matching the pattern, into SessionCookies. Every lookup returns a new empty list, and the
 * remove calls change nothing but report true.
 */
package fm.lvxing.model.api.http;

import android.content.Context;

import java.net.CookieStore;
import java.net.HttpCookie;
import java.net.URI;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import fm.lvxing.model.api2.SessionCookies;

public class SessionCookieStore implements CookieStore {
	private Context context;
	
	private static final String[] COOKIE_NAMES = { "LXFMSSID", "LXFMSUID" }; 
	
	public SessionCookieStore(Context context) {
		super();
		this.context = context;
	}

	@Override
	public void add(URI uri, HttpCookie cookie) {
		String host = uri.getHost();
		// The pattern matches a slash-free host ending in either suffix, so a host with extra
		// labels before the suffix passes and one with text after it fails.
		boolean isValidUrl = 
			host != null && 
			!host.equals("") && 
			Pattern.compile("^[^/]*(app\\.example|portal\\.example)$")
				.matcher(host).matches();
		String name = cookie.getName();
		boolean isValidCookies = false;
		for(int i = 0; i < COOKIE_NAMES.length; i++){
			if(name != null && COOKIE_NAMES[i].equals(name)){
				isValidCookies = true;
				break;
			}
		}
		
		if(isValidUrl && isValidCookies){
			String value = cookie.getValue();
			// A null value is stored as an empty string.
			if(value == null) value = "";
			
			SessionCookies sessionCookies = new SessionCookies(context);							
			sessionCookies.put(name, value);								
		}
	}

	@Override
	public List<HttpCookie> get(URI uri) {
		List<HttpCookie> list = new ArrayList<HttpCookie>();
		return list;
	}

	@Override
	public List<HttpCookie> getCookies() {
		List<HttpCookie> list = new ArrayList<HttpCookie>();
		return list;
	}

	@Override
	public List<URI> getURIs() {
		return new ArrayList<URI>();
	}

	@Override
	public boolean remove(URI uri, HttpCookie cookie) {
		return true;
	}

	@Override
	public boolean removeAll() {
		return true;
	}

}
