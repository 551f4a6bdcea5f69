/*
 * Captures a preview bitmap with the system camera and writes it as a JPEG to a fixed cache file.
 * It then forwards the file path to a page chosen by the TYPE extra. It finishes on every path, so
 * the camera page never stays on the back stack.
 */
package com.cybelio.iodomn.translate.activity;

import android.content.Intent;
import android.graphics.Bitmap;

import androidx.activity.result.contract.ActivityResultContracts;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Takes a picture with the system camera and saves it. TYPE 0 opens DistinguishActivity with
 * its path; any other TYPE goes to RecognitionActivity.
 */
public class CameraActivity extends DistinguishActivity {
    @Override
    protected void init() {
        super.init();
        int type = getIntent().getIntExtra("TYPE", 0);
        // A cancelled capture gives a null bitmap, which skips saving and only finishes.
        registerForActivityResult(new ActivityResultContracts.TakePicturePreview(), bitmap -> {
            if (bitmap != null) {
                // The same file name is reused, so each capture overwrites the last one.
                File file = new File(getCacheDir(), "camera.jpg");
                try (FileOutputStream out = new FileOutputStream(file)) {
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
                } catch (IOException e) {
                    // On a write failure no page is opened and the activity just closes.
                    finish();
                    return;
                }
                if (type == 0) {
                    startActivity(new Intent(this, DistinguishActivity.class).putExtra("PicturePath", file.getPath()));
                } else {
                    RecognitionActivity.Companion.start(this, "识别", file.getPath());
                }
            }
            finish();
        }).launch(null);
    }
}
