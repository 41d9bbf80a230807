package fm.lvxing.util;

/**
 * The name PrestrainPoseService imports; the check itself is StringUtils2's.
 */
public class StringUtils {

    public static boolean isEmpty(String str) {
        return StringUtils2.isEmpty(str);
    }
}
