/*
 * Tests the tools page in MainActivity: its buttons, its six-entry grid whose entries open a menu
 * of 相册 or 拍照, and CameraActivity. Intents are read from Robolectric's queue of started
 * activities. Picture picks are answered by feeding a result back to the activity. This lets each
 * test check which screen a path opens and the extras it passes.
 */
package com.cybelio.iodomn.translate.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.cybelio.iodomn.translate.AppTest;
import com.cybelio.iodomn.translate.activity.CameraActivity;
import com.cybelio.iodomn.translate.activity.DistinguishActivity;
import com.cybelio.iodomn.translate.activity.MainActivity;
import com.cybelio.iodomn.translate.activity.MoreActivity;
import com.cybelio.iodomn.translate.activity.RecognitionActivity;
import com.cybelio.iodomn.translate.activity.TomatoActivity;
import com.cybelio.iodomn.translate.activity.WordRecordActivity;
import com.hesr.we.ioit.R;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayInputStream;
import java.io.File;

public class ToolsFragmentTest extends AppTest {
    private MainActivity activity;

    @Before
    public void openMain() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * Pops the oldest intent not yet read, or gives null when none was started, so callers must
     * read once per screen opened, in order.
     */
    private Intent started() {
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Taps the grid's entry, then the menu's choice. */
    private void chooseTool(int position, String choice) {
        RecyclerView list = activity.findViewById(R.id.list);
        // The dialog taken next is the latest one shown, which must be the menu opened by this
        // click.
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), choice);
    }

    /** Picks a picture for the grid's entry; returns the screen that the pick opens. */
    private Intent pick(int position, int resultCode, Intent data) {
        chooseTool(position, "相册");
        // The picker arrives as a start for a result. The plain start queue is cleared, so the
        // intent returned can only come from handling the result, and it is null when the result
        // opens nothing.
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        shadowOf(activity).clearNextStartedActivities();
        shadowOf(activity).receiveResult(picker, resultCode, data);
        return started();
    }

    @Test
    public void buttonsOpenTheirScreens() {
        tap(activity, R.id.ibCamera);
        Intent camera = started();
        assertEquals(CameraActivity.class.getName(), camera.getComponent().getClassName());
        // The camera button asks CameraActivity for type 6.
        assertEquals(6, camera.getIntExtra("TYPE", -1));
        tap(activity, R.id.ibMore);
        assertEquals(MoreActivity.class.getName(), started().getComponent().getClassName());
        tap(activity, R.id.ibTomato);
        assertEquals(TomatoActivity.class.getName(), started().getComponent().getClassName());
        tap(activity, R.id.ibWordRecord);
        assertEquals(WordRecordActivity.class.getName(), started().getComponent().getClassName());
    }

    @Test
    public void aPickedPictureOpensTheToolsScreen() throws Exception {
        assertEquals(6, ((RecyclerView) activity.findViewById(R.id.list)).getAdapter().getItemCount());
        Uri picture = Uri.parse("content://media/picture/1");
        for (int position : new int[] {0, 4}) {
            // A stream is registered on each pass because the first pass reads it to the end.
            shadowOf(activity.getContentResolver()).registerInputStream(picture, new ByteArrayInputStream(new byte[] {1, 2}));
            Intent opened = pick(position, Activity.RESULT_OK, new Intent().setData(picture));
            assertEquals((position == 0 ? DistinguishActivity.class : RecognitionActivity.class).getName(), opened.getComponent().getClassName());
            // The two bytes registered must reach the file named in PicturePath, so the picture is
            // copied, not only referenced.
            assertEquals(2, new File(opened.getStringExtra("PicturePath")).length());
        }
        // A cancelled pick opens nothing, so started gives null.
        assertNull(pick(2, Activity.RESULT_CANCELED, null));
        chooseTool(3, "拍照");
        // The 拍照 choice of entry 3 opens the camera with type 3.
        assertEquals(3, started().getIntExtra("TYPE", -1));
    }

    @Test
    public void aPictureTakenOpensTheScreenOfItsType() {
        for (int type : new int[] {0, 3}) {
            // Setting up CameraActivity must start a capture for a result at once, which is taken
            // next from the shadow.
            CameraActivity camera = Robolectric.buildActivity(CameraActivity.class, new Intent().putExtra("TYPE", type)).setup().get();
            ShadowActivity.IntentForResult capture = shadowOf(camera).getNextStartedActivityForResult();
            Bitmap bitmap = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
            // The picture comes back as a bitmap in the data extra; type 0 leads to
            // DistinguishActivity and type 3 to RecognitionActivity.
            shadowOf(camera).receiveResult(capture.intent, Activity.RESULT_OK, new Intent().putExtra("data", bitmap));
            Intent opened = shadowOf(camera).getNextStartedActivity();
            assertTrue(camera.isFinishing());
            assertEquals((type == 0 ? DistinguishActivity.class : RecognitionActivity.class).getName(), opened.getComponent().getClassName());
            // Either intent is used to build DistinguishActivity, which must show a picture from
            // the intent's extras.
            DistinguishActivity shown = Robolectric.buildActivity(DistinguishActivity.class, opened).setup().get();
            assertNotNull(((ImageView) shown.findViewById(R.id.picture)).getDrawable());
        }
    }
}
