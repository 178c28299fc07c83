/*
 * Builds the first activity, then keeps taking the next started intent the app recorded and
 * building that activity, up to five screens, waiting between steps so timers can post their work.
 * The last activity's window is drawn into a PNG and its visible view tree is written as indented
 * text, one view per line with its id name and any text.
 */
package com.selvevik.messanger.sns;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.time.Duration;

/**
 * The README's start command (mvn -B -Pstart test): launches the manifest's launcher activity
 * under Robolectric with the config server stand-in running (or, with -Dstart.activity=demo, the ad library's demo MainActivity), follows
 * the activities it starts, and leaves target/start/screen.png and target/start/views.txt.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // start(0) asks for any free port; the returned URL is published as the config.server.url
        // system property before any activity is built.
        System.setProperty("config.server.url", configserver.ConfigServer.start(0));
        Intent intent;
        if ("demo".equals(System.getProperty("start.activity"))) {
            intent = new Intent(app, com.message.ads.MainActivity.class);
        } else {
            // Installs three packages with these labels into Robolectric's package manager, so
            // lookups of these package names find them.
            String[] packages = {"com.whatsapp", "org.telegram.messenger", "com.facebook.orca"};
            String[] labels = {"WhatsApp", "Telegram", "Messenger"};
            for (int i = 0; i < packages.length; i++) {
                PackageInfo info = new PackageInfo();
                info.packageName = packages[i];
                info.applicationInfo = new android.content.pm.ApplicationInfo();
                info.applicationInfo.packageName = packages[i];
                info.applicationInfo.nonLocalizedLabel = labels[i];
                shadowOf(app.getPackageManager()).installPackage(info);
            }
            // Resolves this app's own launcher activity from the manifest and sets it by class
            // name, since buildActivity needs an explicit component.
            intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                    .setPackage(app.getPackageName());
            ResolveInfo launcher = app.getPackageManager().resolveActivity(intent, 0);
            intent.setClassName(app, launcher.activityInfo.name);
        }
        Activity top = null;
        // Five hops at most, so screens that keep starting one another cannot loop forever; the
        // loop also ends once no further activity was started.
        for (int i = 0; i < 5 && intent != null; i++) {
            top = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                    .asSubclass(Activity.class), intent).setup().get();
            // Idle, real sleep, idle: looper time runs delayed main-thread work, the sleep lets
            // the background timer fire, and the second idle runs what that timer posted back.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
            Thread.sleep(2500); // the splash's 2 s timer runs on an RxJava thread, in real time
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
            intent = shadowOf(app).getNextStartedActivity();
            // Started intents with no component cannot be built as an activity class, so they are
            // skipped.
            while (intent != null && intent.getComponent() == null) {
                intent = shadowOf(app).getNextStartedActivity();
            }
        }
        // Only the demo screen gets these clicks; the ids are looked up by name at runtime.
        if (top instanceof com.message.ads.MainActivity) {
            // the demo's own buttons: load a native ad, then show it in its container
            for (String button : new String[] {"nativeAd", "nativeAd_show"}) {
                top.findViewById(top.getResources().getIdentifier(button, "id", top.getPackageName())).performClick();
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            }
        }
        File dir = new File("target/start");
        dir.mkdirs();
        View root = top.getWindow().getDecorView();
        // The decor view's size after setup gives the bitmap size; NATIVE graphics mode makes draw
        // produce real pixels.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(new File(dir, "screen.png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        try (PrintWriter out = new PrintWriter(new File(dir, "views.txt"))) {
            out.println(top.getClass().getName());
            dump(root, "", out);
        }
        System.out.println("Reached " + top.getClass().getName() + "; see target/start/screen.png and views.txt");
    }

    private static void dump(View view, String indent, PrintWriter out) {
        // Views that are invisible or gone are left out together with their whole subtree.
        if (view.getVisibility() != View.VISIBLE) return;
        // Only app resource ids, whose top byte is 0x7f, are named; framework and generated ids
        // print no name.
        String name = view.getId() > 0 && (view.getId() >>> 24) == 0x7f
                ? view.getResources().getResourceEntryName(view.getId()) : "";
        // TextViews, buttons included, add their text in quotes.
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        out.println(indent + view.getClass().getSimpleName() + (name.isEmpty() ? "" : " #" + name) + text);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                dump(((ViewGroup) view).getChildAt(i), indent + "  ", out);
            }
        }
    }
}
