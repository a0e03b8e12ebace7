package com.calritix.educate

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.calritix.educate.mvp.ui.activity.MainActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.io.FileOutputStream

/**
 * Starts the app for a person (not in the normal run: the name does not end in Test):
 *   mvn -B test -Dtest=AppPreview -Dsurefire.failIfNoSpecifiedTests=false
 * Starts the stub server, launches MainActivity and saves target/screenshots/main.png.
 */
@RunWith(AndroidJUnit4::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
class AppPreview {
    @Test
    fun preview() {
        println("stub server: " + TestSupport.server.baseUrl)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The category list fills only after the home data has arrived from the stub server.
        TestSupport.idleUntil {
            (activity.findViewById<RecyclerView>(R.id.rvCategory)?.adapter?.itemCount ?: 0) > 0
        }
        // Glide loads on its own threads, which idling the looper alone does not wait for.
        Thread.sleep(1500) // let Glide fetch the pictures from the stub server
        // Runs the main looper once, so the pictures that arrived get bound before drawing.
        TestSupport.idleUntil { true }
        val view: View = activity.window.decorView
        // setup() has already laid out the decor view, so its width and height are real.
        val bmp = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bmp))
        // The screenshot.dir system property overrides the folder.
        val dir = File(System.getProperty("screenshot.dir", "target/screenshots")).apply { mkdirs() }
        val f = File(dir, "main.png")
        FileOutputStream(f).use { bmp.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screenshot: " + f.absolutePath)
        // A size check only; the picture's content is not compared.
        assertTrue(f.length() > 1000)
    }
}
