/*
 * Small string helpers: join places a separator between list items, split passes its pattern to
 * String.split as a regex, and isEmpty treats a null or zero-length string alike.
 */
package app.mapkit;

import java.util.List;

/** 字符串工具类。 */
public class StringUtils {

    public static String join(List<String> strings, String separator) {
        String string = "";
        if (strings != null && strings.size() > 0) {
            for (int i = 0; i < strings.size(); i++) {
                string += strings.get(i) + separator;
            }
        }
        if (string.isEmpty()) {
            return string;
        }
        // The trailing separator is cut off, so ["a", "b"] with "," builds "a,b," and then returns
        // "a,b".
        string = string.substring(0, string.length() - separator.length());
        return string;
    }

    public static String[] split(String strings, String match) {
        return strings.split(match);
    }

    public static boolean isEmpty(String strings) {
        return strings == null || strings.isEmpty();
    }
}
