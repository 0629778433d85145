package com.dalteren.pdftrf.picture;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dalteren.pdftrf.R;
import com.dalteren.pdftrf.activity.TestActivity;
import com.dalteren.pdftrf.util.MyGlideEngine;

import java.io.File;
import java.util.ArrayList;

/**
 * Shows the images chosen in the picker. Its confirm makes one PDF of them ("image_pdf", named
 * after the first image) behind the same login and trial gates as the conversion screen.
 */
public class PostImagesActivity extends TestActivity {

    public static void startPostActivity(Activity activity, ArrayList<String> paths) {
        Intent intent = new Intent(activity, PostImagesActivity.class);
        intent.putStringArrayListExtra("paths", paths);
        intent.putExtra("file_path", paths.get(0));
        intent.putExtra("tr_type", "image_pdf");
        activity.startActivity(intent);
    }

    @Override
    protected int getResourceId() {
        return R.layout.activity_post_images;
    }

    @Override
    protected void showFile() {
        LinearLayout list = findViewById(R.id.post_images_list);
        MyGlideEngine engine = new MyGlideEngine();
        for (String path : getIntent().getStringArrayListExtra("paths")) {
            ImageView imageView = new ImageView(this);
            imageView.setAdjustViewBounds(true);
            list.addView(imageView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            engine.loadImage(this, 540, 540, imageView, Uri.fromFile(new File(path)));
        }
    }
}
