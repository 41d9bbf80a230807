package fm.lvxing.util.cache;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashSet;
import java.util.Set;

/**
 * Files in one directory, one per key, named by the MD5 of the key. An entry is written through
 * a CacheEditor into a temporary file and only becomes visible on commit; a key that is being
 * edited cannot be edited a second time until then.
 */
public class DiskCache {
    private static final Set<String> EDITING = new HashSet<String>();
    private final File directory;

    public DiskCache(File directory) throws IOException {
        if (!directory.isDirectory() && !directory.mkdirs()) {
            throw new IOException("cannot create cache directory " + directory);
        }
        this.directory = directory;
    }

    public boolean contains(String key) {
        return entryFile(key).isFile();
    }

    /**
     * Returns the path of the committed file for key, or null when there is none.
     */
    public String getFilePath(String key) {
        File file = entryFile(key);
        return file.isFile() ? file.getAbsolutePath() : null;
    }

    /**
     * Returns null when the key is already being edited.
     */
    public CacheEditor edit(String key) {
        File file = entryFile(key);
        synchronized (EDITING) {
            if (!EDITING.add(file.getAbsolutePath())) {
                return null;
            }
        }
        return new CacheEditor(file);
    }

    /**
     * Entries are written through to their files on commit, so nothing is left to write here.
     */
    public void flush() throws IOException {
    }

    File entryFile(String key) {
        return new File(directory, hashKey(key));
    }

    static String hashKey(String key) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(key.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            return String.valueOf(key.hashCode());
        } catch (java.io.UnsupportedEncodingException e) {
            return String.valueOf(key.hashCode());
        }
    }

    public static class CacheEditor {
        private final File target;
        private final File temp;
        private OutputStream out;

        CacheEditor(File target) {
            this.target = target;
            this.temp = new File(target.getPath() + ".tmp");
        }

        /**
         * An entry holds a single value, index 0.
         */
        public OutputStream newOutputStream(int index) throws FileNotFoundException {
            if (index != 0) {
                throw new IllegalArgumentException("index " + index);
            }
            out = new FileOutputStream(temp);
            return out;
        }

        public void commit() throws IOException {
            try {
                if (out != null) {
                    out.close();
                }
                if (temp.isFile()) {
                    target.delete();
                    if (!temp.renameTo(target)) {
                        throw new IOException("cannot commit " + target);
                    }
                }
            } finally {
                release();
            }
        }

        public void abort() {
            try {
                if (out != null) {
                    out.close();
                }
            } catch (IOException e) {
            }
            temp.delete();
            release();
        }

        private void release() {
            synchronized (EDITING) {
                EDITING.remove(target.getAbsolutePath());
            }
        }
    }
}
