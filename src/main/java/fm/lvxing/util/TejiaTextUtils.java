/*
 * Formats string lists for display and picks a category color from app resources; the three static
 * methods are independent and hold no state.
 */
package fm.lvxing.util;

import android.content.Context;

import fm.lvxing.tejia.R;

import java.util.List;

public class TejiaTextUtils {
    /**
     * Joins the items with four spaces; an empty list gives null rather than an empty string.
     */
    public static String joinWithIndent(List<String> strings) {
        int count = strings.size();
        String result = null;
        for (int i = 0; i < count; i++) {
        	if (count == 0) {
        		break;
        	}
        	if (i == 0) {
        		result = strings.get(i);
        	} else {
        		result = result + "    " + strings.get(i);
        	}
        }
        return result;
    }
    
    /**
     * Puts " / " between items and adds two leading spaces, so [A, B] gives "  A / B". An empty
     * list, or items that concatenate to nothing, gives null.
     */
    public static String joinWithSlash(List<String> strings) {
        String result = "";
        for (int i = 0; i < strings.size(); i++) {
            result = result + strings.get(i);
            if (i != strings.size() - 1) {
                result = result + " / ";
            }
        }
        if (result.equals("")) {
            result = null;
        } else {
            result = "  " + result;
        }
        return result;
    }
    
	public static int getTypeColor(int type, Context c, boolean isArchived, boolean isDomesticHidden) {
		int typeColor = 0;
		// Either flag overrides the type and selects gray.
		if (isArchived || isDomesticHidden) {
			typeColor = c.getResources().getColor(
					R.color.category_gray);
		} else {
			switch (type) {
			case 1:
				typeColor = c.getResources().getColor(
						R.color.jipiao);
				break;
			case 2:
				typeColor = c.getResources().getColor(
						R.color.jiudian);
				break;
			case 3:
				typeColor = c.getResources().getColor(
						R.color.ziyouxing);
				break;
			case 4:
				typeColor = c.getResources().getColor(
						R.color.menpiao);
				break;
			case 5:
				typeColor = c.getResources().getColor(
						R.color.jiudianjiamenpiao);
				break;
			case 6:
				typeColor = c.getResources().getColor(
						R.color.qianzheng);
				break;
			case 7:
				typeColor = c.getResources().getColor(
						R.color.gentuanyou);
				break;
			case 8:
				typeColor = c.getResources().getColor(
						R.color.geili);
				break;
			case 9:
				typeColor = c.getResources().getColor(
						R.color.other);
				break;
			// Types 8 and 11 share a color. Any unlisted type, such as 0 or 10, falls back to the
			// type-2 color.
			case 11:
				typeColor = c.getResources().getColor(
						R.color.geili);
				break;
			default:
				typeColor = c.getResources().getColor(
						R.color.jiudian);
				break;
			}
		}
		return typeColor;
	}
}
