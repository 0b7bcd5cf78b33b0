package com.alnotor.shoppingguide;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.alnotor.shoppingguide.ui.activity.IndexActivity;
import com.alnotor.shoppingguide.ui.fragment.index.IndexTodayNewsFragment;
import com.dataoke.shoppingguide.app653358.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * Starts the app as the launcher does (IndexActivity) against the API server stand-in, prints the texts
 * of the home page once it has loaded and saves a picture of it as target/home.png.
 * Run with: mvn test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp extends AppTestSupport {

    @Test
    public void start() throws Exception {
        IndexActivity activity = Robolectric.buildActivity(IndexActivity.class).setup().get();
        // The pager field is static, so it is read only after its adapter is set; before that it
        // has no pages.
        waitUntil(() -> IndexTodayNewsFragment.viewPager.getAdapter() != null);
        View news = page(IndexTodayNewsFragment.viewPager, 0);
        // A "¥" on the first page means goods with prices are bound, so the texts and picture
        // below show loaded data.
        waitUntil(() -> shows(news, "¥"));
        System.out.println("Home page, with the server stand-in at " + server.baseUrl());
        System.out.println("Tabs: " + texts(activity.findViewById(R.id.custom_smart_text_tab)));
        System.out.println("上新: " + texts(news));
        View root = activity.getWindow().getDecorView();
        // The qualifiers above give 360dp by 640dp at xhdpi (2x), so the picture is 720 by 1280
        // pixels; NATIVE graphics makes draw produce real pixels.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory, which under Maven is the project folder.
        try (FileOutputStream out = new FileOutputStream("target/home.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Saved target/home.png");
    }
}
