package com.talrolia.club.stub

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.talrolia.club.net.RetrofitUtils
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import java.io.File

// The host for the start: runs the stub server, then the manifest's launcher under Robolectric against
// it, prints the texts on the screen and, with native graphics (-Drobolectric.graphicsMode=NATIVE,
// x86_64 only), saves target/start.png. The README gives the command.
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w390dp-h844dp-xhdpi")
class StartApp {
    @Test
    fun start() {
        val server = StubServer()
        RetrofitUtils.url = server.start()
        println("stub server: ${RetrofitUtils.url}")
        System.setProperty("java.vm.name", "Dalvik") // Retrofit calls back on the main thread, as on a device
        val app = RuntimeEnvironment.getApplication()
        // Sets ANDROID_ID to the fixed value "start", whereas on a device it is a per-device hex
        // string.
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "start")
        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val activity = Robolectric.buildActivity(Class.forName(launcher.component!!.className)
            .asSubclass(android.app.Activity::class.java), launcher).setup().get()
        val end = System.currentTimeMillis() + 5000
        while (System.currentTimeMillis() < end) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(50) }
        val root = activity.window.decorView
        println("screen texts: " + texts(root).joinToString(" | "))
        ShadowDialog.getShownDialogs().filter { it.isShowing }
            .forEach { println("dialog texts: " + texts(it.window!!.decorView).joinToString(" | ")) }
        if (System.getProperty("robolectric.graphicsMode") != "NATIVE") return server.shutdown()
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        File("target/start.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("saved target/start.png")
        server.shutdown()
    }

    private fun texts(v: View): List<String> = when {
        !v.isShown -> emptyList()
        v is TextView -> listOf(v.text.toString()).filter { it.isNotBlank() }
        v is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }
}
