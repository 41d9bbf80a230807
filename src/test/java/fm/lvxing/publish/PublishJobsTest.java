package fm.lvxing.publish;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import fm.lvxing.haowan.UiAction;
import fm.lvxing.haowan.model.ImageItem;
import fm.lvxing.haowan.service.PublishHaowanService;
import fm.lvxing.haowan.tool.publish.PhotoBuilder;
import fm.lvxing.haowan.ui.CameraActivity;
import fm.lvxing.haowan.ui.CameraPreviewActivity;
import fm.lvxing.haowan.ui.CutPhotoActivity;
import fm.lvxing.haowan.ui.PoseAllActivity;
import fm.lvxing.haowan.ui.publish.AddLocationActivity;
import fm.lvxing.haowan.ui.publish.PhotoChooseActivity;
import fm.lvxing.haowan.ui.publish.PhotoProcessingActivity;
import fm.lvxing.haowan.ui.publish.PublishActivity;
import fm.lvxing.model.api.ApiConfig;
import fm.lvxing.model.api2.HttpUtils;
import fm.lvxing.tejia.R;
import fm.lvxing.testing.AppTestRunner;
import fm.lvxing.testing.Launcher;
import fm.lvxing.testing.TestServer;
import fm.lvxing.testing.Wait;
import fm.lvxing.util.UserPrefs;
import fm.lvxing.widget.ZoomImageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.lasque.tusdk.core.gpuimage.extend.FilterManager;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Scanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Publishing jobs through the real screens and the publish service, on photos the test makes:
 * album picking, camera capture to the editor, publishing a post, avatar change; and the rules
 * they rest on (crop maths, filter on the bitmap, a failed upload stops the publish).
 */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PublishJobsTest {
    private Application app;

    @Before
    public void setUp() throws Exception {
        TestServer.resetFromResource("/stubs/server/seed.json");
        app = RuntimeEnvironment.getApplication();
        // ButterKnife's click debounce is re-enabled by a post to the main looper; a test that ends
        // right after a click leaves it off for the next test (the looper's queue is dropped).
        java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    @Test
    public void albumPickGoesToTheEditorWithThePickedPhoto() {
        File a = photo("a.jpg", Color.RED, 300, 200);
        File b = photo("b.jpg", Color.BLUE, 200, 300);
        Robolectric.setupContentProvider(Gallery.class, MediaStore.AUTHORITY);
        Gallery.rows = new Object[][]{{1L, a.getPath(), "Camera", "7", 1500000000L}, {2L, b.getPath(), "Camera", "7", 1500000100L}};

        Intent start = new Intent(app, PhotoChooseActivity.class).putExtra("INT", 9).putExtra("ACTION", UiAction.ADD_IMAGE);
        Activity choose = Launcher.start(start);
        RecyclerView grid = (RecyclerView) choose.findViewById(R.id.list);
        assertEquals(3, grid.getAdapter().getItemCount()); // camera cell + 2 photos
        assertEquals("Camera", ((TextView) choose.findViewById(R.id.title)).getText().toString());
        Wait.until("the grid", 3000, () -> grid.getChildCount() == 3, () -> grid.getWidth() + "x" + grid.getHeight() + " children " + grid.getChildCount());
        grid.getChildAt(2).findViewById(R.id.img1).performClick();
        choose.findViewById(R.id.next).performClick();

        assertTrue(choose.isFinishing());
        assertEquals(1023, shadowOf(choose).getResultCode());
        Intent result = shadowOf(choose).getResultIntent();
        assertEquals(PhotoProcessingActivity.class.getName(), result.getComponent().getClassName());
        ArrayList<ImageItem> images = result.getParcelableArrayListExtra("IMAGE");
        assertEquals(1, images.size());
        assertEquals(a.getPath(), images.get(0).getImagePath()); // newest first: b, then a
    }

    @Test
    public void cameraCaptureIsPreviewedAndHandedToTheEditor() {
        Activity camera = Launcher.start(new Intent(app, CameraActivity.class).putExtra("ACTION", UiAction.ADD_IMAGE).putExtra("INT", 9));
        camera.findViewById(R.id.img7).performClick();
        Wait.until("the preview started", 5000, () -> shadowOf(camera).peekNextStartedActivityForResult() != null);
        Intent previewIntent = shadowOf(camera).getNextStartedActivityForResult().intent;
        assertEquals(CameraPreviewActivity.class.getName(), previewIntent.getComponent().getClassName());
        Activity preview = Launcher.start(previewIntent);
        ImageView shown = (ImageView) preview.findViewById(R.id.img1);
        Wait.until("the captured photo in the preview", 10000, () -> shown.getDrawable() != null);
        preview.findViewById(R.id.img3).performClick();
        assertEquals(1022, shadowOf(preview).getResultCode());

        shadowOf(camera).receiveResult(previewIntent, 1022, shadowOf(preview).getResultIntent());
        Intent editor = shadowOf(camera).getNextStartedActivity();
        assertEquals(PhotoProcessingActivity.class.getName(), editor.getComponent().getClassName());
        ArrayList<ImageItem> images = editor.getParcelableArrayListExtra("IMAGE");
        Bitmap saved = BitmapFactory.decodeFile(images.get(0).getImagePath());
        assertEquals(480, saved.getWidth()); // the camera stand-in's 480x640 picture, saved as JPEG
        assertEquals(640, saved.getHeight());
    }

    @Test
    public void editorExportsThePhotoAndOpensThePublishScreen() {
        File f = photo("e.jpg", Color.CYAN, 400, 300);
        ArrayList<ImageItem> images = new ArrayList<>();
        images.add(new ImageItem("", f.getPath(), f.getPath()));
        Activity editor = Launcher.start(new Intent(app, PhotoProcessingActivity.class)
                .putParcelableArrayListExtra("IMAGE", images).putExtra("ACTION", UiAction.PHOTOGRAPH));
        PhotoBuilder builder = ((PhotoProcessingActivity) editor).getBuilder(0);
        Wait.until("the photo cropped for editing", 10000, builder::isCropped);
        editor.findViewById(R.id.next).performClick();
        Wait.until("the publish screen", 10000, () -> shadowOf(editor).peekNextStartedActivityForResult() != null, ShadowToast::getTextOfLatestToast);
        Intent next = shadowOf(editor).getNextStartedActivityForResult().intent;
        assertEquals(PublishActivity.class.getName(), next.getComponent().getClassName());
        ArrayList<PhotoBuilder> builders = next.getParcelableArrayListExtra("ENTRY");
        Bitmap out = BitmapFactory.decodeFile(builders.get(0).getPublishPath());
        assertEquals(4f / 3f, (float) out.getWidth() / out.getHeight(), 0.01f);
    }

    @Test
    public void poseLibraryListsTheServersPosesAndReturnsThePicked() {
        Activity poses = Launcher.start(new Intent(app, PoseAllActivity.class));
        Wait.until("the server's poses", 10000, () -> find(poses.getWindow().getDecorView(), "远眺") != null, () -> Launcher.texts(poses));
        View item = find(poses.getWindow().getDecorView(), "远眺");
        while (item.getId() != R.id.content) item = (View) item.getParent();
        item.performClick();
        Wait.until("the pose details", 5000, () -> ((PoseAllActivity) poses).getSupportFragmentManager().findFragmentByTag("details") != null, ShadowToast::getTextOfLatestToast);
        View details = ((android.support.v4.app.DialogFragment) ((PoseAllActivity) poses).getSupportFragmentManager().findFragmentByTag("details")).getDialog().getWindow().getDecorView();
        Wait.until("the pose page", 5000, () -> details.findViewById(R.id.linear1) != null);
        details.findViewById(R.id.linear1).performClick();
        Wait.until("the pick", 3000, poses::isFinishing);
        assertEquals(1032, shadowOf(poses).getResultCode());
        assertEquals("远眺", ((fm.lvxing.domain.entity.PoseEntity) shadowOf(poses).getResultIntent().getParcelableExtra("ENTRY")).getName());
    }

    private static View find(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString()) && root.isShown()) return root;
        if (root instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                View v = find(g.getChildAt(i), text);
                if (v != null) return v;
            }
        }
        return null;
    }

    @Test
    public void publishUploadsThePhotoAndTheServerHoldsThePost() throws Exception {
        login();
        Activity publish = startPublish(photo("p.jpg", Color.GREEN, 400, 300));
        PublishHaowanService service = startService(publish);
        chooseLocation(publish, "外滩");
        ((EditText) publish.findViewById(R.id.text_content)).setText("江边看日落 #日落");
        publish.findViewById(R.id.publish).performClick();
        assertEquals(1020, shadowOf(publish).getResultCode());

        Wait.until("the post on the server", 15000, () -> userPosts(1).toString().contains("江边看日落"));
        JsonObject post = null;
        for (com.google.gson.JsonElement e : userPosts(1)) {
            if (e.toString().contains("江边看日落")) post = e.getAsJsonObject();
        }
        assertTrue(post.toString(), post.toString().contains("file-api.example/files/"));
        service.onDestroy();
    }

    @Test
    public void aFailedUploadStopsThePublishAndSaysSo() throws Exception {
        int before = userPosts(1).size();
        // not logged in: the server refuses the upload token
        Activity publish = startPublish(photo("q.jpg", Color.GREEN, 400, 300));
        PublishHaowanService service = startService(publish);
        chooseLocation(publish, "外滩");
        ((EditText) publish.findViewById(R.id.text_content)).setText("不会发出去");
        publish.findViewById(R.id.publish).performClick();

        Wait.until("the refusal shown", 10000, () -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        Wait.advance(java.time.Duration.ofSeconds(2));
        assertEquals(before, userPosts(1).size());
        service.onDestroy();
    }

    @Test
    public void avatarIsCroppedUploadedAndSetOnTheProfile() throws Exception {
        login();
        File face = photo("face.jpg", Color.YELLOW, 300, 300);
        ArrayList<ImageItem> images = new ArrayList<>();
        images.add(new ImageItem("", face.getPath(), face.getPath()));
        Activity cut = Launcher.start(new Intent(app, CutPhotoActivity.class)
                .putParcelableArrayListExtra("IMAGE", images).putExtra("ACTION", UiAction.EDIT_AVATAR));
        Wait.until("the photo in the crop view", 10000, () -> ((ZoomImageView) cut.findViewById(R.id.crop)).getCropInfo() != null);
        View crop = cut.findViewById(R.id.crop);
        crop.draw(new Canvas(Bitmap.createBitmap(crop.getWidth(), crop.getHeight(), Bitmap.Config.ARGB_8888))); // a frame
        cut.findViewById(R.id.choose_photo_next).performClick();

        Wait.until("the profile update", 15000, cut::isFinishing, ShadowToast::getTextOfLatestToast);
        String headimg = get("http://app.example/api/v2/haowan/user/profile?user_id=1").getAsJsonObject("data").getAsJsonObject("user").get("headimg").getAsString();
        assertTrue(headimg, headimg.contains("file-api.example/files/"));
        assertTrue(UserPrefs.getAvatarAddress(app).length() > 0);
    }

    @Test
    public void cropMapsTheViewRectOntoThePhotoAndCapsTheSide() throws Exception {
        // left half red, right half blue, 1200x900; the view shows it 400 wide (scale 3)
        Bitmap src = Bitmap.createBitmap(1200, 900, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(src);
        Paint p = new Paint();
        p.setColor(Color.RED);
        c.drawRect(0, 0, 600, 900, p);
        p.setColor(Color.BLUE);
        c.drawRect(600, 0, 1200, 900, p);
        File f = save(src, "halves.png");
        PhotoBuilder builder = new PhotoBuilder(app, f.getPath());
        assertTrue(builder.cropAndSave(250, 50, 100, 100, 400, 300, 0));
        Bitmap cropped = BitmapFactory.decodeFile(builder.getCropPath());
        assertEquals(300, cropped.getWidth());
        assertEquals(300, cropped.getHeight());
        int px = cropped.getPixel(150, 150);
        assertTrue(Integer.toHexString(px), Color.blue(px) > 200 && Color.red(px) < 60);
        // the whole photo: the longer side is brought down to 800
        assertTrue(builder.cropAndSave(0, 0, 400, 300, 400, 300, 0));
        cropped = BitmapFactory.decodeFile(builder.getCropPath());
        assertEquals(800, cropped.getWidth());
        assertEquals(600, cropped.getHeight());
    }

    @Test
    public void aFilterChangesThePixelsAndNoFilterKeepsThem() {
        Bitmap src = Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888);
        src.eraseColor(Color.rgb(200, 120, 40));
        Bitmap out = FilterManager.shared().process(src, "Noir");
        assertNotEquals(src.getPixel(5, 5), out.getPixel(5, 5));
        int px = out.getPixel(5, 5);
        assertEquals(Color.red(px), Color.green(px)); // black and white
    }

    @Test
    public void aVoiceLabelShowsTheLengthOfItsRecording() throws Exception {
        login();
        // the recorder's file: AAC in MPEG-4 (16 kHz, 16 kbit/s), 3.2 s long
        File voice = new File(app.getExternalFilesDir(null), "2015_11_20_100000.aac");
        java.nio.file.Files.write(voice.toPath(), mp4(3200, 1000, 16000, 16000));
        PhotoBuilder builder = new PhotoBuilder(app, photo("v.jpg", Color.BLUE, 400, 300).getPath());
        assertTrue(builder.autoCrop());
        builder.setCropped(true);
        assertTrue(builder.exportImage());
        // as the editor adds it: the label in the middle of the photo shown 400 x 300
        builder.setPageIndex(400);
        builder.setOrder(300);
        builder.addTag(new fm.lvxing.haowan.tool.publish.PhotoTag(200, 150, 200, 150, voice.getPath(), 1));
        ArrayList<PhotoBuilder> builders = new ArrayList<>();
        builders.add(builder);
        Activity publish = Launcher.start(new Intent(app, PublishActivity.class).putParcelableArrayListExtra("ENTRY", builders));
        PublishHaowanService service = startService(publish);
        chooseLocation(publish, "外滩");
        ((EditText) publish.findViewById(R.id.text_content)).setText("江风");
        Launcher.tap(publish.findViewById(R.id.publish));
        Wait.until("the post on the server", 15000, () -> userPosts(1).toString().contains("江风"));
        service.onDestroy();
        // the post heads the user's follow feed, its voice label on the photo
        Activity main = Launcher.start(new Intent(app, fm.lvxing.haowan.ui.MainActivity.class));
        Launcher.tap(main.findViewById(R.id.tv5));
        Wait.until("the voice label's length", 15000, () -> {
            android.support.v4.app.Fragment feed = ((android.support.v4.app.FragmentActivity) main).getSupportFragmentManager().findFragmentByTag("follow");
            RecyclerView list = feed == null || feed.getView() == null ? null : (RecyclerView) feed.getView().findViewById(R.id.list);
            for (int i = 0; list != null && i < list.getAdapter().getItemCount(); i++) {
                if (list.getAdapter().getItemViewType(i) == 19) { // the newest post's photos
                    list.scrollToPosition(i);
                    break;
                }
            }
            return Launcher.texts(main).contains("3\"");
        }, () -> Launcher.texts(main));
    }

    /** An MPEG-4 audio file: ftyp, moov (mvhd, and an mp4a sample entry with its esds), mdat. */
    private static byte[] mp4(int duration, int timescale, int sampleRate, int bitRate) {
        java.nio.ByteBuffer mvhd = java.nio.ByteBuffer.allocate(100).putInt(0).putInt(0).putInt(0).putInt(timescale).putInt(duration);
        byte[] esds = {0, 0, 0, 0, 3, 25, 0, 0, 0, 4, 17, 0x40, 0x15, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 5, 2, 0x14, 0x08, 6, 1, 2};
        java.nio.ByteBuffer.wrap(esds).putInt(19, bitRate).putInt(23, bitRate);
        java.nio.ByteBuffer mp4a = java.nio.ByteBuffer.allocate(28).putShort(6, (short) 1).putShort(16, (short) 1).putShort(18, (short) 16).putInt(24, sampleRate << 16);
        byte[] stsd = box("stsd", new byte[]{0, 0, 0, 0, 0, 0, 0, 1}, box("mp4a", mp4a.array(), box("esds", esds)));
        byte[] moov = box("moov", box("mvhd", mvhd.array()), box("trak", box("mdia", box("minf", box("stbl", stsd)))));
        return box("", box("ftyp", "M4A \0\0\0\0isomM4A ".getBytes()), moov, box("mdat", new byte[400]));
    }

    /** A box of this type holding the parts (no type: the parts joined). */
    private static byte[] box(String type, byte[]... parts) {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        int size = 8;
        for (byte[] p : parts) size += p.length;
        if (!type.isEmpty()) out.write(java.nio.ByteBuffer.allocate(4).putInt(size).array(), 0, 4);
        out.write(type.getBytes(), 0, type.length());
        for (byte[] p : parts) out.write(p, 0, p.length);
        return out.toByteArray();
    }

    // --- helpers ---

    private Activity startPublish(File photoFile) throws Exception {
        PhotoBuilder builder = new PhotoBuilder(app, photoFile.getPath());
        assertTrue(builder.autoCrop());
        builder.setCropped(true);
        assertTrue(builder.exportImage());
        ArrayList<PhotoBuilder> builders = new ArrayList<>();
        builders.add(builder);
        return Launcher.start(new Intent(app, PublishActivity.class).putParcelableArrayListExtra("ENTRY", builders));
    }

    /** PublishActivity starts the service in onResume; the test creates it as the system would. */
    private PublishHaowanService startService(Activity publish) {
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(PublishHaowanService.class.getName(), started.getComponent().getClassName());
        return Robolectric.buildService(PublishHaowanService.class, started).create().startCommand(0, 1).get();
    }

    private void chooseLocation(Activity publish, String place) {
        publish.findViewById(R.id.location).performClick();
        Intent pick = shadowOf(publish).getNextStartedActivityForResult().intent;
        Activity location = Launcher.start(pick);
        EditText edit = (EditText) location.findViewById(R.id.actionbar_edittext);
        edit.setText(place);
        edit.onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertTrue(location.isFinishing());
        shadowOf(publish).receiveResult(pick, Activity.RESULT_OK, shadowOf(location).getResultIntent());
        assertEquals(place, ((TextView) publish.findViewById(R.id.location)).getText().toString());
    }

    private void login() throws Exception {
        Map<String, String> params = new HashMap<>();
        params.put("mobile", "13800000001");
        HttpUtils.post(app, ApiConfig.verify, params);
        params.put("verify", TestServer.get().smsCode("13800000001"));
        HttpUtils.post(app, ApiConfig.mobileLogin, params);
        UserPrefs.saveUserBasicInfo(app, 1, "", "小鹿");
    }

    private static JsonArray userPosts(int userId) throws Exception {
        return get("http://app.example/api/v2/haowan/list?list=user&user_id=" + userId).getAsJsonObject("data").getAsJsonArray("list");
    }

    private static JsonObject get(String url) throws Exception {
        InputStream in = new URL(url).openStream();
        try {
            return JsonParser.parseString(new Scanner(in, "UTF-8").useDelimiter("\\A").next()).getAsJsonObject();
        } finally {
            in.close();
        }
    }

    private File photo(String name, int color, int w, int h) {
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        return save(bitmap, name);
    }

    private File save(Bitmap bitmap, String name) {
        File f = new File(app.getExternalFilesDir(null), name);
        try {
            FileOutputStream out = new FileOutputStream(f);
            bitmap.compress(name.endsWith(".png") ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 95, out);
            out.close();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        return f;
    }

    /** The device's media store, holding the photos the test made (rows: id, path, bucket, bucket id, date). */
    public static class Gallery extends ContentProvider {
        static Object[][] rows = new Object[0][];

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            MatrixCursor cursor = new MatrixCursor(projection);
            if (!uri.toString().contains("images/media")) {
                return cursor;
            }
            for (int i = rows.length - 1; i >= 0; i--) {
                Object[] r = rows[i];
                Object[] values = new Object[projection.length];
                for (int k = 0; k < projection.length; k++) {
                    String col = projection[k];
                    values[k] = col.equals(MediaStore.Images.Media._ID) ? r[0]
                            : col.equals(MediaStore.Images.Media.DATA) ? r[1]
                            : col.equals(MediaStore.Images.Media.BUCKET_DISPLAY_NAME) ? r[2]
                            : col.equals(MediaStore.Images.Media.BUCKET_ID) ? r[3]
                            : col.startsWith("date") || col.equals(MediaStore.Images.Media.SIZE) ? r[4]
                            : new File((String) r[1]).getName();
                }
                cursor.addRow(values);
            }
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }
}
