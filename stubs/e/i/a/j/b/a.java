package e.i.a.j.b;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.activity.result.contract.ActivityResultContract;

import e.i.a.i.c_2;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

/**
 * Stand-in for the image picker: it opens the system picture picker and copies the picked
 * picture into the app's cache, whose file path is the result.
 */
public class a extends ActivityResultContract<c_2, e.i.a.j.a> {
    private Context context;
    private c_2 options;

    @Override
    public Intent createIntent(Context context, c_2 options) {
        this.context = context.getApplicationContext();
        this.options = options;
        return new Intent(Intent.ACTION_GET_CONTENT).setType("image/*").putExtra(Intent.EXTRA_ALLOW_MULTIPLE, !options.single);
    }

    @Override
    public e.i.a.j.a parseResult(int resultCode, Intent intent) {
        String path = null;
        if (resultCode == Activity.RESULT_OK && intent != null && intent.getData() != null) {
            File file = new File(context.getCacheDir(), "picked.jpg");
            try (InputStream in = context.getContentResolver().openInputStream(intent.getData())) {
                Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
                path = file.getPath();
            } catch (Exception ignored) {
            }
        }
        return new e.i.a.j.a(path, options.requestCode);
    }
}
