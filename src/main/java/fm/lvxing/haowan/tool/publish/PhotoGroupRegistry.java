/*
 * Keeps process-wide lists of PhotoBuilders in a static list, addressed by index through
 * serializable PhotoGroup handles that store only that index.
 */
package fm.lvxing.haowan.tool.publish;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PhotoGroupRegistry {

    private static List<List<PhotoBuilder>> groups = new ArrayList<List<PhotoBuilder>>();

    public static PhotoGroup createGroup() {
        groups.add(new ArrayList<PhotoBuilder>());
        PhotoGroup group = new PhotoGroup();
        group.index = groups.size() - 1;
        return group;
    }

    public static class PhotoGroup implements Serializable {
        private int index;

        /**
         * If the static list is shorter than index, as with a handle deserialized into a fresh
         * process, empty lists are appended until the index exists. The call then returns an empty
         * list instead of throwing.
         */
        public List<PhotoBuilder> getPhotos() {
            while (groups.size() <= index) {
                groups.add(new ArrayList<PhotoBuilder>());
            }
            return groups.get(index);
        }

    }
}
