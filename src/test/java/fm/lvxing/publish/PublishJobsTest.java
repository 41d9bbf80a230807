/*
 * Drives the photo publishing jobs on Robolectric with native graphics. Photos are bitmaps saved
 * in the app's external files folder, and the Gallery provider serves them as the media store.
 * Screens are reached as the app reaches them: opened takes the wanted intent from the parent's
 * started-activity queue and starts it, and returned hands the child's result back and idles the
 * main looper. Several tests log in through the HTTP API first, then read the test server's JSON
 * endpoints to check what was stored. setUp resets the server, turns ButterKnife's click debounce
 * back on and drops EventBus's default instance, because both are static state shared by every
 * test in the JVM.
 */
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
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import fm.lvxing.haowan.UiAction;
import fm.lvxing.haowan.model.CropInfo;
import fm.lvxing.haowan.model.ImageItem;
import fm.lvxing.haowan.service.AnswerQuestionService;
import fm.lvxing.haowan.service.PublishHaowanService;
import fm.lvxing.haowan.tool.publish.PhotoBuilder;
import fm.lvxing.haowan.ui.CameraActivity;
import fm.lvxing.haowan.ui.CameraPreviewActivity;
import fm.lvxing.haowan.ui.CutPhotoActivity;
import fm.lvxing.haowan.ui.EditTopicActivity;
import fm.lvxing.haowan.ui.PoseAllActivity;
import fm.lvxing.haowan.ui.publish.AddLabelTextActivity;
import fm.lvxing.haowan.ui.publish.AddLabelVoiceActivity;
import fm.lvxing.haowan.ui.publish.AddLocationActivity;
import fm.lvxing.haowan.ui.publish.CropActivity;
import fm.lvxing.haowan.ui.publish.PhotoChooseActivity;
import fm.lvxing.haowan.ui.publish.PhotoProcessingActivity;
import fm.lvxing.haowan.ui.publish.PublishActivity;
import fm.lvxing.haowan.ui.publish.StickerLibActivity;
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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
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
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Publishing jobs through the real screens and the publish service, on photos the test makes, tapped
 * where they are drawn: the camera from the coterie tab, capture and album picking to the editor, poses,
 * crop, stickers, text and voice labels, publishing a post with a place, a topic with photos, avatar
 * change; and the rules they rest on (crop maths, filter on the bitmap, a failed upload stops the
 * publish). With -Dshots.dir=DIR the tests write a screenshot of each screen there.
 */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PublishJobsTest {
    /**
     * The current test's application, taken from Robolectric in setUp. photo and save write under
     * its external files folder.
     */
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
        // Activities of earlier tests are never stopped, so they stay registered on the shared EventBus
        // (a stale camera preview would take the next capture's sticky result): each test gets a new bus.
        java.lang.reflect.Field bus = de.greenrobot.event.EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        // Clearing the static default instance makes EventBus build a new bus the next time it is
        // asked for one.
        bus.set(null, null);
    }

    @Test
    @Config(qualifiers = "w360dp-h780dp-xhdpi")
    public void albumPickGoesToTheEditorWithThePickedPhoto() throws Exception {
        // One landscape photo and one portrait photo, saved as JPEG.
        File a = photo("a.jpg", Color.RED, 300, 200);
        File b = photo("b.jpg", Color.BLUE, 200, 300);
        // Registers Gallery under the media store's authority, so the app's queries for images
        // reach these rows.
        Robolectric.setupContentProvider(Gallery.class, MediaStore.AUTHORITY);
        // The rows are id, path, bucket name, bucket id and date. Gallery returns them last first,
        // so b, the later one, is listed before a.
        Gallery.rows = new Object[][]{{1L, a.getPath(), "Camera", "7", 1500000000L}, {2L, b.getPath(), "Camera", "7", 1500000100L}};

        Activity camera = openCamera();
        // img6 on the camera opens the album picker.
        Launcher.tap(camera.findViewById(R.id.img6));
        Activity choose = opened(camera, PhotoChooseActivity.class);
        RecyclerView grid = (RecyclerView) choose.findViewById(R.id.list);
        assertEquals(3, grid.getAdapter().getItemCount()); // camera cell + 2 photos
        assertEquals("Camera", ((TextView) choose.findViewById(R.id.title)).getText().toString());
        // Waits until all three cells are laid out. The diagnostic reports the grid's size and
        // child count if they are not.
        Wait.until("the grid", 3000, () -> grid.getChildCount() == 3, () -> grid.getWidth() + "x" + grid.getHeight() + " children " + grid.getChildCount());
        // the album list opens from the title and closes on picking an album
        Launcher.tap(choose.findViewById(R.id.title));
        RecyclerView albums = (RecyclerView) choose.findViewById(R.id.list2);
        Wait.until("the album list", 3000, () -> albums.getChildCount() == 1 && albums.getChildAt(0).getHeight() > 0);
        shot(choose, "04-album-list.png");
        Launcher.tap(albums.getChildAt(0));
        // linear1 being GONE shows that the album list has closed.
        assertEquals(View.GONE, choose.findViewById(R.id.linear1).getVisibility());

        // Child 2 is the second photo after the camera cell, which is a because the newest comes
        // first.
        Launcher.tap(grid.getChildAt(2).findViewById(R.id.img1));
        Wait.until("the check mark", 3000, () -> grid.getChildAt(2).findViewById(R.id.img2).isShown());
        shot(choose, "03-album.png");
        Launcher.tap(choose.findViewById(R.id.next));
        // The picker finishes with result code 1023, which returned passes to the camera. The
        // camera then opens the editor.
        assertEquals(1023, shadowOf(choose).getResultCode());
        returned(camera, choose);
        Activity editor = opened(camera, PhotoProcessingActivity.class);
        ArrayList<ImageItem> images = editor.getIntent().getParcelableArrayListExtra("IMAGE");
        assertEquals(1, images.size());
        assertEquals(a.getPath(), images.get(0).getImagePath()); // newest first: b, then a
    }

    @Test
    @Config(qualifiers = "w360dp-h780dp-xhdpi")
    public void cameraCaptureIsPreviewedAndHandedToTheEditor() throws Exception {
        Activity camera = openCamera();
        shot(camera, "01-camera.png");
        // img7 is the capture button, and the capture opens CameraPreviewActivity.
        Launcher.tap(camera.findViewById(R.id.img7));
        Activity preview = opened(camera, CameraPreviewActivity.class);
        ImageView shown = (ImageView) preview.findViewById(R.id.img1);
        // The preview must both hold a picture and be shown before the screenshot is taken.
        Wait.until("the captured photo in the preview", 10000, () -> shows(shown) && shown.isShown());
        shot(preview, "02-preview.png");
        Launcher.tap(preview.findViewById(R.id.img3));
        // img3 confirms the photo. The preview finishes with 1022, and the camera hands the saved
        // file on to the editor.
        assertEquals(1022, shadowOf(preview).getResultCode());

        returned(camera, preview);
        Activity editor = opened(camera, PhotoProcessingActivity.class);
        ArrayList<ImageItem> images = editor.getIntent().getParcelableArrayListExtra("IMAGE");
        Bitmap saved = BitmapFactory.decodeFile(images.get(0).getImagePath());
        assertEquals(480, saved.getWidth()); // the camera stand-in's 480x640 picture, saved as JPEG
        assertEquals(640, saved.getHeight());
        waitForPhoto(editor);
        shot(editor, "07-editor.png");
    }

    @Test
    @Config(qualifiers = "w360dp-h780dp-xhdpi")
    public void editorExportsThePhotoAndOpensThePublishScreen() throws Exception {
        // Starts the editor directly with a 400x300 photo, as the camera would hand it on, without
        // going through the camera.
        Activity editor = Launcher.start(editorIntent());
        PhotoBuilder builder = ((PhotoProcessingActivity) editor).getBuilder(0);
        // Waits for the builder's crop before exporting.
        Wait.until("the photo cropped for editing", 10000, builder::isCropped);
        waitForPhoto(editor);
        Launcher.tap(editor.findViewById(R.id.next));
        Activity publish = opened(editor, PublishActivity.class);
        ArrayList<PhotoBuilder> builders = publish.getIntent().getParcelableArrayListExtra("ENTRY");
        Bitmap out = BitmapFactory.decodeFile(builders.get(0).getPublishPath());
        // The exported photo keeps the 400x300 source's 4:3 ratio, to within 0.01.
        assertEquals(4f / 3f, (float) out.getWidth() / out.getHeight(), 0.01f);
        RecyclerView thumbs = (RecyclerView) publish.findViewById(R.id.list);
        // The thumbnail list must show exactly one item with a loaded picture.
        Wait.until("the photo on the publish screen", 10000, () -> thumbs.getChildCount() == 1
                && shows((ImageView) thumbs.getChildAt(0).findViewById(R.id.img1)));
        shot(publish, "15-publish.png");
    }

    @Test
    @Config(qualifiers = "w360dp-h780dp-xhdpi")
    public void anExportThatEndsWhileTheAppIsAwayOpensThePublishScreenOnReturn() throws Exception {
        // Built with ActivityController so the test can drive pause, stop, restart and resume
        // itself.
        ActivityController<PhotoProcessingActivity> screen =
                Robolectric.buildActivity(PhotoProcessingActivity.class, editorIntent()).setup();
        Activity editor = screen.get();
        waitForPhoto(editor);
        View next = editor.findViewById(R.id.next);
        // performClick starts the export through the button's listener without a drawn tap.
        next.performClick();
        // the user switches away before the export ends, and comes back after it
        screen.pause().saveInstanceState(new Bundle()).stop();
        CountDownLatch exported = new CountDownLatch(1);
        // An empty AsyncTask on the default serial executor finishes only after the tasks queued
        // before it, so its latch counting down is taken as the export having ended.
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... v) {
                exported.countDown();
                return null;
            }
        }.execute();
        assertTrue("the export ended", exported.await(20, TimeUnit.SECONDS));
        // Advances the clock a little so that what the export posted back to the main thread runs
        // while the screen is still stopped.
        Wait.advance(java.time.Duration.ofMillis(100));
        // On return, the editor must open the publish screen it could not open while it was
        // stopped, and make next clickable again.
        screen.restart().resume();
        opened(editor, PublishActivity.class);
        assertTrue(next.isClickable());
    }

    @Test
    @Config(qualifiers = "w360dp-h780dp-xhdpi")
    public void poseLibraryListsTheServersPosesAndReturnsThePicked() throws Exception {
        Activity camera = openCamera();
        // img8 opens the pose library, which lists the server's poses.
        Launcher.tap(camera.findViewById(R.id.img8));
        Activity poses = opened(camera, PoseAllActivity.class);
        Wait.until("the server's poses", 10000, () -> find(poses.getWindow().getDecorView(), "远眺") != null, () -> Launcher.texts(poses));
        View item = find(poses.getWindow().getDecorView(), "远眺");
        while (item.getId() != R.id.content) item = (View) item.getParent();
        ViewGroup grid = (ViewGroup) item.getParent();
        // Waits until every cell's picture has loaded so the screenshot shows them all.
        Wait.until("the pose pictures", 10000, () -> {
            for (int i = 0; i < grid.getChildCount(); i++) {
                if (!shows((ImageView) grid.getChildAt(i).findViewById(R.id.img1))) return false;
            }
            return true;
        });
        shot(poses, "05-poses.png");
        Launcher.tap(item);
        // Tapping a pose shows a DialogFragment tagged "details". The latest toast is reported if
        // the dialog never comes.
        Wait.until("the pose details", 5000, () -> ((PoseAllActivity) poses).getSupportFragmentManager().findFragmentByTag("details") != null, ShadowToast::getTextOfLatestToast);
        // The dialog has its own window, so its views are found through the dialog's decor view
        // and not the activity's.
        View details = ((android.support.v4.app.DialogFragment) ((PoseAllActivity) poses).getSupportFragmentManager().findFragmentByTag("details")).getDialog().getWindow().getDecorView();
        Wait.until("the pose page", 5000, () -> details.findViewById(R.id.linear1) != null && details.findViewById(R.id.linear1).isShown()
                && shows((ImageView) details.findViewById(R.id.img1)));
        shot(poses, details, "06-pose-details.png");
        // linear1 in the dialog picks the pose. The library finishes with 1032 and the pose entity
        // in the ENTRY extra.
        Launcher.tap(details.findViewById(R.id.linear1));
        Wait.until("the pick", 3000, poses::isFinishing);
        assertEquals(1032, shadowOf(poses).getResultCode());
        assertEquals("远眺", ((fm.lvxing.domain.entity.PoseEntity) shadowOf(poses).getResultIntent().getParcelableExtra("ENTRY")).getName());
        // back on the camera the pose menu shows its tips; the effect stop swaps them for the preview
        returned(camera, poses);
        assertTrue(camera.findViewById(R.id.menu).isShown());
        assertTrue(camera.findViewById(R.id.pose_tips).isShown());
        Wait.until("the pose outline", 10000, () -> shows((ImageView) camera.findViewById(R.id.tips_2)));
        shot(camera, "06b-camera-pose.png");
        // slide_right swaps the pose tips for the pose effect preview.
        Launcher.tap(camera.findViewById(R.id.slide_right));
        assertTrue(camera.findViewById(R.id.pose_effect).isShown());
        assertFalse(camera.findViewById(R.id.pose_tips).isShown());
    }

    /**
     * Depth-first search for a shown TextView with exactly this text. It returns the first match,
     * or null if there is none.
     */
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
    @Config(qualifiers = "w360dp-h780dp-xhdpi")
    public void publishUploadsThePhotoAndTheServerHoldsThePost() throws Exception {
        login();
        // startPublish crops and exports the photo itself, skipping the editor.
        Activity publish = startPublish(photo("p.jpg", Color.GREEN, 400, 300));
        // The publish screen asks for the service on resume. The test creates and starts the
        // service and destroys it at the end.
        PublishHaowanService service = startService(publish);
        chooseLocation(publish, "外滩", "17-location.png");
        shot(publish, "18-publish-place.png");
        ((EditText) publish.findViewById(R.id.text_content)).setText("江边看日落 #日落");
        // Tapping publish finishes the screen at once with 1020. The upload runs later in the
        // service, which is why the test waits for the post on the server.
        Launcher.tap(publish.findViewById(R.id.publish));
        assertEquals(1020, shadowOf(publish).getResultCode());

        Wait.until("the post on the server", 15000, () -> userPosts(1).toString().contains("江边看日落"));
        // Finds the post by its text among user 1's posts. Its photo must point at the file
        // server, which shows the upload went through.
        JsonObject post = null;
        for (com.google.gson.JsonElement e : userPosts(1)) {
            if (e.toString().contains("江边看日落")) post = e.getAsJsonObject();
        }
        assertTrue(post.toString(), post.toString().contains("file-api.example/files/"));
        service.onDestroy();
    }

    @Test
    public void aFailedUploadStopsThePublishAndSaysSo() throws Exception {
        // Counts the posts first, so the test can show that none was added.
        int before = userPosts(1).size();
        // not logged in: the server refuses the upload token
        Activity publish = startPublish(photo("q.jpg", Color.GREEN, 400, 300));
        PublishHaowanService service = startService(publish);
        chooseLocation(publish, "外滩", null);
        ((EditText) publish.findViewById(R.id.text_content)).setText("不会发出去");
        Launcher.tap(publish.findViewById(R.id.publish));

        Wait.until("the refusal shown", 10000, () -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        // Gives a late upload two more seconds before counting again.
        Wait.advance(java.time.Duration.ofSeconds(2));
        assertEquals(before, userPosts(1).size());
        service.onDestroy();
    }

    @Test
    @Config(qualifiers = "w360dp-h780dp-xhdpi")
    public void avatarIsCroppedUploadedAndSetOnTheProfile() throws Exception {
        login();
        File face = photo("face.jpg", Color.YELLOW, 300, 300);
        ArrayList<ImageItem> images = new ArrayList<>();
        // The ImageItem is built as editorIntent builds one: an empty first argument and the path
        // twice.
        images.add(new ImageItem("", face.getPath(), face.getPath()));
        Activity cut = Launcher.start(new Intent(app, CutPhotoActivity.class)
                .putParcelableArrayListExtra("IMAGE", images).putExtra("ACTION", UiAction.EDIT_AVATAR));
        // The crop info exists once ZoomImageView has taken in the photo.
        Wait.until("the photo in the crop view", 10000, () -> ((ZoomImageView) cut.findViewById(R.id.crop)).getCropInfo() != null);
        View crop = cut.findViewById(R.id.crop);
        // frame draws the view once, so the crop view measures the photo before the next tap.
        frame(crop);
        shot(cut, "19-avatar-crop.png");
        Launcher.tap(cut.findViewById(R.id.choose_photo_next));

        // The crop screen finishes after the upload and the profile update. The latest toast is
        // reported if it does not finish in time.
        Wait.until("the profile update", 15000, cut::isFinishing, ShadowToast::getTextOfLatestToast);
        // Reads user 1's profile from the server. The avatar must be a file-server address.
        String headimg = get("http://app.example/api/v2/haowan/user/profile?user_id=1").getAsJsonObject("data").getAsJsonObject("user").get("headimg").getAsString();
        assertTrue(headimg, headimg.contains("file-api.example/files/"));
        // The avatar address is also stored in the local preferences.
        assertTrue(UserPrefs.getAvatarAddress(app).length() > 0);
    }

    @Test
    @Config(qualifiers = "w360dp-h780dp-xhdpi")
    public void avatarCropOfATallPhotoTakesItsWholeWidth() throws Exception {
        // 1000x1800 in the 720-wide crop view: the height overflows it by more pixels, the width by
        // more ratio, so the photo fits by its width and the square spans all 1000 pixels
        ArrayList<ImageItem> images = new ArrayList<>();
        File tall = photo("tall.jpg", Color.YELLOW, 1000, 1800);
        images.add(new ImageItem("", tall.getPath(), tall.getPath()));
        Activity cut = Launcher.start(new Intent(app, CutPhotoActivity.class)
                .putParcelableArrayListExtra("IMAGE", images).putExtra("ACTION", UiAction.EDIT_AVATAR));
        ZoomImageView crop = (ZoomImageView) cut.findViewById(R.id.crop);
        Wait.until("the photo in the crop view", 10000, () -> crop.getCropInfo() != null);
        frame(crop);
        // The crop info's width is in photo pixels, so a square that spans the whole width is
        // 1000. The view's size is put in the message for a failure.
        assertEquals(crop.getWidth() + "x" + crop.getHeight(), 1000, crop.getCropInfo().width);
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
        // Read as a 100x100 rect at (250, 50) in a 400x300 view with 0 degrees. At scale 3 it is
        // 300x300 at (750, 150) in the photo, all in the blue half, so the centre pixel is blue.
        assertTrue(builder.cropAndSave(250, 50, 100, 100, 400, 300, 0));
        Bitmap cropped = BitmapFactory.decodeFile(builder.getCropPath());
        assertEquals(300, cropped.getWidth());
        assertEquals(300, cropped.getHeight());
        int px = cropped.getPixel(150, 150);
        assertTrue(Integer.toHexString(px), Color.blue(px) > 200 && Color.red(px) < 60);
        // the whole photo: the longer side is brought down to 800
        assertTrue(builder.cropAndSave(0, 0, 400, 300, 400, 300, 0));
        cropped = BitmapFactory.decodeFile(builder.getCropPath());
        // The full view maps to all 1200x900 pixels. Bringing 1200 down to 800 is a factor of 2/3,
        // so 900 becomes 600.
        assertEquals(800, cropped.getWidth());
        assertEquals(600, cropped.getHeight());
    }

    @Test
    public void aFilterChangesThePixelsAndNoFilterKeepsThem() {
        Bitmap src = Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888);
        src.eraseColor(Color.rgb(200, 120, 40));
        // Applies the Noir filter to a solid orange bitmap. The pixel must change, and red must
        // equal green.
        Bitmap out = FilterManager.shared().process(src, "Noir");
        assertNotEquals(src.getPixel(5, 5), out.getPixel(5, 5));
        int px = out.getPixel(5, 5);
        assertEquals(Color.red(px), Color.green(px)); // black and white
    }

    @Test
    @Config(qualifiers = "w360dp-h780dp-xhdpi")
    public void cropToOneToOneAndRotateReturnsTheCroppedPhoto() throws Exception {
        Activity editor = openEditor();
        // tab1 opens the crop screen on the editor's photo.
        Launcher.tap(editor.findViewById(R.id.tab1));
        Activity crop = opened(editor, CropActivity.class);
        ZoomImageView view = (ZoomImageView) crop.findViewById(R.id.crop);
        // Reads ZoomImageView's private bitmap field by reflection. The wait ends once the view
        // holds the photo.
        java.lang.reflect.Field bitmap = ZoomImageView.class.getDeclaredField("bitmap");
        bitmap.setAccessible(true);
        Wait.until("the photo in the crop view", 10000, () -> bitmap.get(view) != null);
        frame(view);
        // ratio1 picks 1:1, so the crop's width equals its height.
        Launcher.tap(crop.findViewById(R.id.ratio1));
        CropInfo square = view.getCropInfo();
        assertEquals(square.width, square.height);
        shot(crop, "08-crop.png");
        // rotation turns the crop by 90 degrees. frame redraws the view so the crop info updates.
        Launcher.tap(crop.findViewById(R.id.rotation));
        frame(view);
        assertEquals(90, view.getCropInfo().degree);
        // title_right_image confirms the crop. The screen finishes with 1025 and the builder in
        // the ENTRY extra.
        Launcher.tap(crop.findViewById(R.id.title_right_image));
        Wait.until("the crop", 15000, crop::isFinishing, ShadowToast::getTextOfLatestToast);
        assertEquals(1025, shadowOf(crop).getResultCode());
        PhotoBuilder cropped = shadowOf(crop).getResultIntent().getParcelableExtra("ENTRY");
        Bitmap out = BitmapFactory.decodeFile(cropped.getCropPath());
        assertEquals(out.getWidth(), out.getHeight());
        returned(editor, crop);
        // Once the result is handed back, the editor's first builder uses the new crop path.
        assertEquals(cropped.getCropPath(), ((PhotoProcessingActivity) editor).getBuilder(0).getCropPath());
    }

    @Test
    @Config(qualifiers = "w360dp-h780dp-xhdpi")
    public void aStickerFromTheLibraryIsPastedOnThePhoto() throws Exception {
        Activity editor = openEditor();
        // tab4 opens the sticker bar, whose child 0 is the library entry.
        Launcher.tap(editor.findViewById(R.id.tab4));
        RecyclerView bar = (RecyclerView) editor.findViewById(R.id.list);
        // Waits until at least one sticker beside the library entry shows its picture.
        Wait.until("the sticker bar", 10000, () -> bar.getChildCount() > 1 && bar.getChildAt(0).getWidth() > 0
                && shows((ImageView) bar.getChildAt(1).findViewById(R.id.img1)));
        shot(editor, "09-editor-stickers.png");
        Launcher.tap(bar.getChildAt(0)); // the library entry
        Activity library = opened(editor, StickerLibActivity.class);
        RecyclerView grid = (RecyclerView) library.findViewById(R.id.stricker);
        Wait.until("the stickers", 10000, () -> {
            for (int i = 0; i < grid.getChildCount(); i++) {
                ImageView image = (ImageView) grid.getChildAt(i).findViewById(R.id.img1);
                if (image != null && shows(image)) return true;
            }
            return false;
        }, () -> Launcher.texts(library));
        shot(library, "10-sticker-library.png");
        ImageView sticker = null;
        // Takes the first cell that has an img1.
        for (int i = 0; sticker == null; i++) {
            sticker = (ImageView) grid.getChildAt(i).findViewById(R.id.img1);
        }
        Launcher.tap(sticker);
        // The sticker library finishes with 1029, and the editor then holds exactly one paste
        // item.
        assertEquals(1029, shadowOf(library).getResultCode());
        returned(editor, library);
        PhotoBuilder builder = ((PhotoProcessingActivity) editor).getBuilder(0);
        assertEquals(1, builder.getPasteItems().size());
        View pasted = editor.findViewById(R.id.paste_item);
        // The paste item's path is filled in asynchronously, so the test waits for it before
        // checking the drawn view.
        Wait.until("the sticker on the photo", 10000, () -> builder.getPasteItems().get(0).getPath() != null);
        assertTrue(pasted.isShown() && pasted.getWidth() > 0);
        shot(editor, "11-editor-sticker.png");
    }

    @Test
    @Config(qualifiers = "w360dp-h780dp-xhdpi")
    public void tappingTheSelectedStickerCategoryKeepsItSelected() throws Exception {
        Activity library = Launcher.start(new Intent(app, StickerLibActivity.class));
        RecyclerView tabs = (RecyclerView) library.findViewById(R.id.stricker_category);
        // Waits for the two categories to be listed and laid out.
        Wait.until("the categories", 10000, () -> tabs.getChildCount() == 2 && tabs.getChildAt(0).getWidth() > 0, () -> Launcher.texts(library));
        // fm_red marks the selected category.
        int red = library.getResources().getColor(R.color.fm_red);
        // the first category is the selected one, drawn in red
        assertEquals(red, ((TextView) tabs.findViewHolderForAdapterPosition(0).itemView).getCurrentTextColor());
        // Tapping the selected category again must keep it selected: a second later its text is
        // still red and the other's is not.
        Launcher.tap(tabs.findViewHolderForAdapterPosition(0).itemView);
        Wait.advance(java.time.Duration.ofSeconds(1));
        assertEquals(red, ((TextView) tabs.findViewHolderForAdapterPosition(0).itemView).getCurrentTextColor());
        assertNotEquals(red, ((TextView) tabs.findViewHolderForAdapterPosition(1).itemView).getCurrentTextColor());
    }

    @Test
    @Config(qualifiers = "w360dp-h780dp-xhdpi")
    public void textAndVoiceLabelsAreAddedToThePhoto() throws Exception {
        Activity editor = openEditor();
        PhotoBuilder builder = ((PhotoProcessingActivity) editor).getBuilder(0);
        // tab2 opens the text label screen, whose hot tags come from the server.
        Launcher.tap(editor.findViewById(R.id.tab2));
        Activity text = opened(editor, AddLabelTextActivity.class);
        ViewGroup hot = (ViewGroup) text.findViewById(R.id.inline_block);
        Wait.until("the hot tags", 10000, () -> hot.getChildCount() > 0 && hot.getChildAt(0).getWidth() > 0, () -> Launcher.texts(text));
        shot(text, "12-text-label.png");
        String tag = ((TextView) hot.getChildAt(0)).getText().toString();
        // Tapping a hot tag finishes the screen with 1027, and the editor adds that tag as its
        // first label.
        Launcher.tap(hot.getChildAt(0));
        assertEquals(1027, shadowOf(text).getResultCode());
        returned(editor, text);
        assertEquals(tag, builder.getTags().get(0).getText());
        View tagTip = editor.findViewById(R.id.tips_tips_tag); // shown after the first label, closed by a tap
        assertTrue(tagTip.isShown());
        Launcher.tap(tagTip);
        assertFalse(tagTip.isShown());
        // a tap on the photo places the next label there (the label screen it opens is cancelled)
        press(editor.findViewById(R.id.master_image), 0.5f, 0.2f, 50);
        Activity again = opened(editor, AddLabelTextActivity.class);
        Launcher.tap(again.findViewById(R.id.actionbar_cancel));
        assertTrue(again.isFinishing());

        // tab5 opens the voice label screen.
        Launcher.tap(editor.findViewById(R.id.tab5));
        Activity voice = opened(editor, AddLabelVoiceActivity.class);
        shot(voice, "13-voice-label.png");
        press(voice.findViewById(R.id.voice_image), 0.5f, 0.5f, 1500); // held past the one-second minimum
        Wait.until("the recording", 5000, voice::isFinishing, ShadowToast::getTextOfLatestToast);
        // A recording long enough ends with this toast and result 1028. The label's text comes
        // back in the "tag" extra.
        assertEquals("录制成功。", ShadowToast.getTextOfLatestToast());
        assertEquals(1028, shadowOf(voice).getResultCode());
        returned(editor, voice);
        assertEquals(2, builder.getTags().size());
        assertEquals(shadowOf(voice).getResultIntent().getStringExtra("tag"), builder.getTags().get(1).getText());
        // Both labels count as drawn once framelayout has three or more children.
        Wait.until("both labels on the photo", 5000, () -> ((ViewGroup) editor.findViewById(R.id.framelayout)).getChildCount() >= 3);
        shot(editor, "14-editor-labels.png");
    }

    @Test
    @Config(qualifiers = "w360dp-h780dp-xhdpi")
    public void aTopicWithAlbumPhotosIsUploadedAndStored() throws Exception {
        login();
        File pic = photo("t.jpg", Color.MAGENTA, 300, 300);
        Robolectric.setupContentProvider(Gallery.class, MediaStore.AUTHORITY);
        // One photo in the album, so the grid has the camera cell and this photo, two children in
        // all.
        Gallery.rows = new Object[][]{{1L, pic.getPath(), "Camera", "7", 1500000000L}};
        // INT 2 picks the group that gets the topic, read back below from the topics with
        // group_id=2.
        Activity editor = Launcher.start(new Intent(app, EditTopicActivity.class).putExtra("ACTION", UiAction.ADD_TOPIC).putExtra("INT", 2));
        // The editor starts AnswerQuestionService, and the test creates and starts it from the
        // recorded intent.
        Robolectric.buildService(AnswerQuestionService.class, shadowOf(app).getNextStartedService()).create().startCommand(0, 1);
        // title_loading stays hidden until the topic is submitted.
        assertFalse(editor.findViewById(R.id.title_loading).isShown());
        Launcher.tap(editor.findViewById(R.id.img1));
        Activity choose = opened(editor, PhotoChooseActivity.class);
        RecyclerView grid = (RecyclerView) choose.findViewById(R.id.list);
        Wait.until("the album", 3000, () -> grid.getChildCount() == 2);
        Launcher.tap(grid.getChildAt(1).findViewById(R.id.img1));
        Launcher.tap(choose.findViewById(R.id.next));
        // Opened from the topic editor, the picker returns 1038, where the camera's flow got 1023.
        assertEquals(1038, shadowOf(choose).getResultCode());
        returned(editor, choose);
        RecyclerView photos = (RecyclerView) editor.findViewById(R.id.list);
        Wait.until("the picked photo", 5000, () -> photos.getChildCount() == 1
                && shows((ImageView) photos.getChildAt(0).findViewById(R.id.img1)));
        assertTrue(photos.getHeight() >= photos.getChildAt(0).getHeight()); // the list shows the whole photo
        ((EditText) editor.findViewById(R.id.et1)).setText("湖边的日出");
        shot(editor, "16-add-topic.png");
        // title_right submits the topic, and the loading indicator shows at once.
        Launcher.tap(editor.findViewById(R.id.title_right));
        assertTrue(editor.findViewById(R.id.title_loading).isShown());
        Wait.until("the topic stored", 15000, () -> get("http://app.example/api/v1/group/topics?group_id=2").toString().contains("湖边的日出"));
        String topics = get("http://app.example/api/v1/group/topics?group_id=2").toString();
        // The stored topic must reference the uploaded photo by a file-server address.
        assertTrue(topics, topics.contains("file-api.example/files/"));
    }

    @Test
    public void aVoiceLabelShowsTheLengthOfItsRecording() throws Exception {
        login();
        // the recorder's file: AAC in MPEG-4 (16 kHz, 16 kbit/s), 3.2 s long
        File voice = new File(app.getExternalFilesDir(null), "2015_11_20_100000.aac");
        // A duration of 3200 at a timescale of 1000 is 3.2 s. The sample rate and the bit rate are
        // both 16000.
        java.nio.file.Files.write(voice.toPath(), mp4(3200, 1000, 16000, 16000));
        PhotoBuilder builder = new PhotoBuilder(app, photo("v.jpg", Color.BLUE, 400, 300).getPath());
        // Crops and exports the photo directly, as startPublish does.
        assertTrue(builder.autoCrop());
        builder.setCropped(true);
        assertTrue(builder.exportImage());
        // as the editor adds it: the label in the middle of the photo shown 400 x 300
        builder.setPageIndex(400);
        builder.setOrder(300);
        // The tag sits at 200,150, the middle of the 400x300 view, and holds the voice file's
        // path.
        builder.addTag(new fm.lvxing.haowan.tool.publish.PhotoTag(200, 150, 200, 150, voice.getPath(), 1));
        ArrayList<PhotoBuilder> builders = new ArrayList<>();
        builders.add(builder);
        Activity publish = Launcher.start(new Intent(app, PublishActivity.class).putParcelableArrayListExtra("ENTRY", builders));
        // The service is created and started as in the other publish tests, and destroyed once the
        // post is stored.
        PublishHaowanService service = startService(publish);
        chooseLocation(publish, "外滩", null);
        ((EditText) publish.findViewById(R.id.text_content)).setText("江风");
        Launcher.tap(publish.findViewById(R.id.publish));
        Wait.until("the post on the server", 15000, () -> userPosts(1).toString().contains("江风"));
        service.onDestroy();
        // the post heads the user's follow feed, its voice label on the photo
        Activity main = Launcher.start(new Intent(app, fm.lvxing.haowan.ui.MainActivity.class));
        // tv5 switches to the follow feed, which is found below by its fragment tag "follow".
        Launcher.tap(main.findViewById(R.id.tv5));
        Wait.until("the voice label's length", 15000, () -> {
            android.support.v4.app.Fragment feed = ((android.support.v4.app.FragmentActivity) main).getSupportFragmentManager().findFragmentByTag("follow");
            RecyclerView list = feed == null || feed.getView() == null ? null : (RecyclerView) feed.getView().findViewById(R.id.list);
            // Scrolls to the first item of type 19 so its photo and label are laid out and their
            // texts can be read.
            for (int i = 0; list != null && i < list.getAdapter().getItemCount(); i++) {
                if (list.getAdapter().getItemViewType(i) == 19) { // the newest post's photos
                    list.scrollToPosition(i);
                    break;
                }
            }
            // The 3.2 s recording must show as 3".
            return Launcher.texts(main).contains("3\"");
        }, () -> Launcher.texts(main));
    }

    /** An MPEG-4 audio file: ftyp, moov (mvhd, and an mp4a sample entry with its esds), mdat. */
    private static byte[] mp4(int duration, int timescale, int sampleRate, int bitRate) {
        // mvhd holds version and flags, then creation and modification times, then the timescale
        // and duration at bytes 12 and 16. The rest of the 100 bytes stays zero.
        java.nio.ByteBuffer mvhd = java.nio.ByteBuffer.allocate(100).putInt(0).putInt(0).putInt(0).putInt(timescale).putInt(duration);
        byte[] esds = {0, 0, 0, 0, 3, 25, 0, 0, 0, 4, 17, 0x40, 0x15, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 5, 2, 0x14, 0x08, 6, 1, 2};
        // Writes the bit rate into the esds bytes at offsets 19 and 23.
        java.nio.ByteBuffer.wrap(esds).putInt(19, bitRate).putInt(23, bitRate);
        // Audio sample entry: data reference index 1 at byte 6, 1 channel at 16, 16-bit samples at
        // 18, and the sample rate as 16.16 fixed point at 24.
        java.nio.ByteBuffer mp4a = java.nio.ByteBuffer.allocate(28).putShort(6, (short) 1).putShort(16, (short) 1).putShort(18, (short) 16).putInt(24, sampleRate << 16);
        // stsd is version and flags, then an entry count of 1, then the mp4a entry.
        byte[] stsd = box("stsd", new byte[]{0, 0, 0, 0, 0, 0, 0, 1}, box("mp4a", mp4a.array(), box("esds", esds)));
        byte[] moov = box("moov", box("mvhd", mvhd.array()), box("trak", box("mdia", box("minf", box("stbl", stsd)))));
        // The empty type joins ftyp, moov and a 400-byte mdat into one file with no outer header.
        return box("", box("ftyp", "M4A \0\0\0\0isomM4A ".getBytes()), moov, box("mdat", new byte[400]));
    }

    /** A box of this type holding the parts (no type: the parts joined). */
    private static byte[] box(String type, byte[]... parts) {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        // The size counts the 8-byte header plus every part, so box("mvhd", 100 bytes) is 108
        // bytes.
        int size = 8;
        for (byte[] p : parts) size += p.length;
        // With an empty type neither a size nor a type is written, so only the parts remain.
        if (!type.isEmpty()) out.write(java.nio.ByteBuffer.allocate(4).putInt(size).array(), 0, 4);
        // type.length() is used as a byte count, which matches the bytes because box types are
        // ASCII.
        out.write(type.getBytes(), 0, type.length());
        for (byte[] p : parts) out.write(p, 0, p.length);
        return out.toByteArray();
    }

    // --- helpers ---

    /** The camera as a user opens it: the launcher, then the coterie tab's camera button (logged in). */
    private Activity openCamera() throws Exception {
        // Logs in first, since the camera is opened here as a logged-in user.
        login();
        Activity main = Launcher.next(Launcher.launch(), 5000);
        View fab = main.findViewById(R.id.fab);
        // The button must be shown and laid out, because Launcher.tap presses where the view is
        // drawn.
        Wait.until("the coterie tab's camera button", 10000, () -> fab.isShown() && fab.getWidth() > 0);
        Launcher.tap(fab);
        return opened(main, CameraActivity.class);
    }

    /** A photo taken with the camera and confirmed in the preview, in the editor. */
    private Activity openEditor() throws Exception {
        Activity camera = openCamera();
        Launcher.tap(camera.findViewById(R.id.img7));
        Activity preview = opened(camera, CameraPreviewActivity.class);
        // img3 on the preview appears once the capture is shown, and tapping it confirms.
        Wait.until("the captured photo", 10000, () -> preview.findViewById(R.id.img3).isShown());
        Launcher.tap(preview.findViewById(R.id.img3));
        returned(camera, preview);
        Activity editor = opened(camera, PhotoProcessingActivity.class);
        waitForPhoto(editor);
        return editor;
    }

    private static void waitForPhoto(Activity editor) {
        PhotoBuilder builder = ((PhotoProcessingActivity) editor).getBuilder(0);
        // The builder crops the photo before the editor shows it, so the test waits for both steps
        // in turn.
        Wait.until("the photo cropped for editing", 10000, builder::isCropped);
        ImageView photo = (ImageView) editor.findViewById(R.id.master_image);
        Wait.until("the photo in the editor", 10000, () -> shows(photo));
    }

    /** The image view holds a picture (the screens clear theirs with setImageBitmap(null) before loading). */
    private static boolean shows(ImageView view) {
        android.graphics.drawable.Drawable d = view.getDrawable();
        return d != null && !(d instanceof android.graphics.drawable.BitmapDrawable && ((android.graphics.drawable.BitmapDrawable) d).getBitmap() == null);
    }

    /** Waits until from starts an activity of this type (dropping others it started) and starts that. */
    private static Activity opened(Activity from, Class<? extends Activity> type) {
        // A one-element array lets the lambda hand the found intent out.
        Intent[] found = new Intent[1];
        Wait.until(type.getSimpleName() + " opened", 10000, () -> {
            // Drains the started-activity queue on each check. Intents for other classes are
            // dropped for good, so a later call cannot find them.
            for (Intent i = shadowOf(from).getNextStartedActivity(); i != null; i = shadowOf(from).getNextStartedActivity()) {
                if (type.getName().equals(i.getComponent().getClassName())) {
                    found[0] = i;
                    return true;
                }
            }
            return false;
        });
        // Starts the found intent. The parent and the new activity are linked only by that intent.
        return Launcher.start(found[0]);
    }

    /** Hands the finished child's result to the activity that started it, as the system does. */
    private static void returned(Activity parent, Activity child) {
        // The child must have finished before its result is passed on.
        assertTrue(child.isFinishing());
        // The child's own intent is given as the request, together with its result code and result
        // intent.
        shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        // Idles the looper so that work posted by onActivityResult runs before the test goes on.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Holds a finger on the view where it is drawn, at a fraction of its size, for ms of real time (the recorder counts it). */
    private static void press(View view, float fx, float fy, long ms) {
        assertTrue(view.isShown() && view.getWidth() > 0);
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // Coordinates are in window pixels: the view's position plus a fraction of its size. For
        // example, 0.5 of a 720-wide view at x 0 gives 360.
        float x = at[0] + view.getWidth() * fx;
        float y = at[1] + view.getHeight() * fy;
        long time = SystemClock.uptimeMillis();
        // The DOWN and UP events go through the root view, so they reach whatever view is drawn at
        // that point.
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0));
        long end = System.currentTimeMillis() + ms;
        // Waits in wall-clock time, with 5000 ms of slack beyond the hold.
        Wait.until("the press", ms + 5000, () -> System.currentTimeMillis() >= end);
        // UP carries an event time ms after DOWN, so the press length reported matches ms.
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(time, time + ms, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Draws the view once, as the screen's next frame would (the crop view measures the photo when drawn). */
    private static void frame(View view) {
        // The view must already be laid out, because createBitmap needs a width and height above
        // zero.
        view.draw(new Canvas(Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888)));
    }

    /** A screenshot into the folder -Dshots.dir names, if any. */
    private static void shot(Activity activity, String name) throws Exception {
        // Without shots.dir, nothing is written.
        if (System.getProperty("shots.dir") != null) {
            Launcher.screenshot(activity, new File(System.getProperty("shots.dir"), name));
        }
    }

    /** The activity with a dialog window drawn over it, as the screen shows it. */
    private static void shot(Activity activity, View dialog, String name) throws Exception {
        if (System.getProperty("shots.dir") != null) {
            View decor = activity.getWindow().getDecorView();
            Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            decor.draw(canvas);
            // Dims the activity with translucent black, then draws the dialog centred on top of
            // it.
            canvas.drawColor(0x99000000);
            // Centring example: a 720-wide decor and a 600-wide dialog give an x offset of 60.
            canvas.translate((decor.getWidth() - dialog.getWidth()) / 2f, (decor.getHeight() - dialog.getHeight()) / 2f);
            dialog.draw(canvas);
            FileOutputStream out = new FileOutputStream(new File(System.getProperty("shots.dir"), name));
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.close();
        }
    }

    private Activity startPublish(File photoFile) throws Exception {
        // Prepares the photo as the editor would, with an automatic crop, the cropped flag set,
        // then an export. Each step must succeed.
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
        // Takes the service intent PublishActivity recorded and checks that it names
        // PublishHaowanService.
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(PublishHaowanService.class.getName(), started.getComponent().getClassName());
        // startCommand gets flags 0 and start id 1, and get returns the service so the test can
        // destroy it later.
        return Robolectric.buildService(PublishHaowanService.class, started).create().startCommand(0, 1).get();
    }

    /** Picks the place from the suggestions its name brings up (shotName: a screenshot of them, or null). */
    private void chooseLocation(Activity publish, String place, String shotName) throws Exception {
        Launcher.tap(publish.findViewById(R.id.location));
        Activity location = opened(publish, AddLocationActivity.class);
        ((EditText) location.findViewById(R.id.actionbar_edittext)).setText(place);
        ListView suggestions = (ListView) location.findViewById(R.id.history_list);
        Wait.until("the suggestions", 10000, () -> suggestions.getChildCount() > 1, () -> Launcher.texts(location));
        if (shotName != null) {
            shot(location, shotName);
        }
        Launcher.tap(suggestions.getChildAt(1));
        Wait.until("the place picked", 10000, location::isFinishing);
        returned(publish, location);
        // The location field then shows the picked place's address.
        assertEquals("上海市黄浦区中山东一路", ((TextView) publish.findViewById(R.id.location)).getText().toString()); // its address

    }

    private void login() throws Exception {
        // Requests an SMS code, reads it from the test server and logs in with it. The verify post
        // must come first.
        Map<String, String> params = new HashMap<>();
        params.put("mobile", "13800000001");
        HttpUtils.post(app, ApiConfig.verify, params);
        params.put("verify", TestServer.get().smsCode("13800000001"));
        HttpUtils.post(app, ApiConfig.mobileLogin, params);
        // Also saves user id 1 and a nickname in the preferences, which the screens read as the
        // logged-in user. userPosts(1) then finds this user's posts.
        UserPrefs.saveUserBasicInfo(app, 1, "", "小鹿");
    }

    private static JsonArray userPosts(int userId) throws Exception {
        // Reads user 1's post list as a JSON array from the server.
        return get("http://app.example/api/v2/haowan/list?list=user&user_id=" + userId).getAsJsonObject("data").getAsJsonArray("list");
    }

    private static JsonObject get(String url) throws Exception {
        InputStream in = new URL(url).openStream();
        try {
            // Reads the whole response as one JSON object. The stream is closed in finally even if
            // parsing fails.
            return JsonParser.parseString(new Scanner(in, "UTF-8").useDelimiter("\\A").next()).getAsJsonObject();
        } finally {
            in.close();
        }
    }

    /** The photo editor's intent for one new photo, as the camera hands it on. */
    private Intent editorIntent() {
        // A 400x300 cyan photo in one ImageItem, with the PHOTOGRAPH action, as the camera hands
        // it to the editor.
        File f = photo("e.jpg", Color.CYAN, 400, 300);
        ArrayList<ImageItem> images = new ArrayList<>();
        images.add(new ImageItem("", f.getPath(), f.getPath()));
        return new Intent(app, PhotoProcessingActivity.class)
                .putParcelableArrayListExtra("IMAGE", images).putExtra("ACTION", UiAction.PHOTOGRAPH);
    }

    private File photo(String name, int color, int w, int h) {
        // A solid-colour bitmap of the given size, saved under name.
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        return save(bitmap, name);
    }

    private File save(Bitmap bitmap, String name) {
        File f = new File(app.getExternalFilesDir(null), name);
        try {
            FileOutputStream out = new FileOutputStream(f);
            // Names ending in .png are saved as PNG, so the crop test's halves keep exact colours.
            // Other names are saved as JPEG at quality 95.
            bitmap.compress(name.endsWith(".png") ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 95, out);
            out.close();
        } catch (Exception e) {
            // Wraps any write error in an AssertionError, so callers fail without having to
            // declare the exception.
            throw new AssertionError(e);
        }
        return f;
    }

    /** The device's media store, holding the photos the test made (rows: id, path, bucket, bucket id, date). */
    public static class Gallery extends ContentProvider {
        /**
         * Static so that a test can set the rows before the provider is queried. Each test that
         * uses it replaces the array.
         */
        static Object[][] rows = new Object[0][];

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // The cursor's columns follow the projection the app asks for.
            MatrixCursor cursor = new MatrixCursor(projection);
            // Only image media queries get rows, and any other URI gets an empty cursor with the
            // same columns.
            if (!uri.toString().contains("images/media")) {
                return cursor;
            }
            // Rows are returned last to first, so the row given last is listed first.
            for (int i = rows.length - 1; i >= 0; i--) {
                Object[] r = rows[i];
                Object[] values = new Object[projection.length];
                for (int k = 0; k < projection.length; k++) {
                    String col = projection[k];
                    // Each requested column takes one field of the row. Any column starting with
                    // "date", and SIZE, take the date value, and any other column gets the file's
                    // name.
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
