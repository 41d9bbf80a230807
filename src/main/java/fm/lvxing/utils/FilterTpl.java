/*
 * Integer codes 1 through 6 for filter types, one distinct value per constant from ALL to SEARCH.
 */
package fm.lvxing.utils;

import android.annotation.SuppressLint;

public class FilterTpl {
    @SuppressLint("InlinedApi")
    public static final int ALL = 1;
    public static final int GUONEI = 2;
	public static final int CHUJING = 3;
	public static final int ZHOUBIAN = 4;
	public static final int ZHUANTI = 5;
	public static final int SEARCH = 6;
}
