/*
 * String keys for three fragments and a last position, each equal to its own name.
 */
package fm.lvxing.utils;

public class Constant {

	public static final String FRAGMENT_MYAPPS = "FRAGMENT_MYAPPS";
	
	public static final String FRAGMENT_SHOPAPPS = "FRAGMENT_SHOPAPPS";
	
public static final String FRAGMENT_VIEWPAGER = "FRAGMENT_VIEWPAGER";
	
	public static final String LAST_POSITION = "LAST_POSITION";
}
