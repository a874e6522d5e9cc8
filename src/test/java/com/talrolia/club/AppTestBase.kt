/*
 * Sets up and tears down each Robolectric test of the app and gives subclasses helpers to drive
 * its screens. Before each test it waits out the application's login restore, clears the user, and
 * points RetrofitUtils at a newly started StubServer. After each test it destroys the chat
 * service, shuts the server down and closes the Room database. Tests seed or inspect server state
 * through onServer, log in with signedInUser, and step through screens with launch, next and
 * waitUntil, which pumps the main looper while network and IO threads run. The view lookups only
 * consider views that are shown.
 */
package com.talrolia.club

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.RuntimeEnvironment
import com.talrolia.club.net.RetrofitUtils
import com.talrolia.club.room.AppDatabaseUtils
import com.talrolia.club.service.ChatService
import com.talrolia.club.stub.Store
import com.talrolia.club.stub.StubServer
import com.talrolia.club.utils.RoomUtils
import com.talrolia.club.utils.SPUtils
import kotlinx.coroutines.Job
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.fail
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.android.controller.ServiceController
import org.robolectric.shadows.ShadowToast

/** Runs the app on Robolectric against a fresh in-process stub server per test. */
@RunWith(RobolectricTestRunner::class)
abstract class AppTestBase {
    /**
     * Created anew in startServer, so state one test puts on the server never reaches the next
     * test.
     */
    lateinit var server: StubServer
    /**
     * Set by startChatService and destroyed in stopServer; it stays null when a test never logs
     * in.
     */
    var chat: ServiceController<ChatService>? = null
    val app: MyApplication get() = RuntimeEnvironment.getApplication() as MyApplication

    @Before
    fun startServer() {
        // MyApplication restores the login on its own IO job: let it finish before the test logs in.
        val job = MyApplication::class.java.getDeclaredField("job").apply { isAccessible = true }.get(app) as Job
        // The job field is private, so it is read by reflection, and getDeclaredField throws if no
        // such field exists. Only coroutines already launched on the job are joined; any launched
        // afterwards are not waited for.
        runBlocking { job.children.toList().joinAll() }
        // Cleared after the restore, so a login that the restore left behind does not carry into
        // the test.
        MyApplication.user = null
        // On a device Retrofit calls back on the main thread; it decides so from the VM name.
        System.setProperty("java.vm.name", "Dalvik")
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "robolectric")
        // Marks the login agreement as accepted in preferences before any screen opens.
        SPUtils.getInstance().putBoolean(SPUtils.LOGIN_AGREEMENT, true)
        server = StubServer()
        // start returns the base URL that the app's Retrofit calls then use, so it has to be set
        // before any screen makes a request.
        RetrofitUtils.url = server.start()
    }

    @After
    fun stopServer() {
        // Destroys the service that startChatService created, if there is one.
        chat?.destroy()
        server.shutdown()
        AppDatabaseUtils.appDatabase.close()
    }

    /** Runs the main looper until [done] holds, giving the network and IO threads time. */
    fun waitUntil(what: String = "condition", timeoutMs: Long = 10000, done: () -> Boolean) {
        // Deadline in wall-clock time. The default 10000 ms allows at most about 500 rounds at the
        // 20 ms sleep below.
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            // Runs everything queued on the paused main looper, so that callbacks posted from
            // worker threads reach the UI before done is checked.
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            if (System.currentTimeMillis() > end) fail("timed out waiting for $what")
            // Gives the network and IO threads time to progress between rounds.
            Thread.sleep(20)
        }
    }

    /**
     * setup creates, starts and resumes the activity. Without an intent, a plain explicit intent
     * for type is used.
     */
    fun <T : Activity> launch(type: Class<T>, intent: Intent? = null): ActivityController<T> =
        Robolectric.buildActivity(type, intent ?: Intent(app, type)).setup()

    fun lastToast(): String? = ShadowToast.getTextOfLatestToast()?.toString()

    /** The next activity the given one started, created and resumed. */
    fun <T : Activity> next(from: Activity, type: Class<T>): T {
        // Takes the started intent off the shadow's queue, so a second call looks at the activity
        // started after it.
        val intent = shadowOf(from).nextStartedActivity ?: error("no activity started")
        check(intent.component?.className == type.name) { "started ${intent.component?.className}" }
        return launch(type, intent).get()
    }

    /** Every text shown under [root] that is visible, in layout order. */
    fun texts(root: View): List<String> = buildList {
        fun walk(v: View) {
            if (!v.isShown) return
            // Blank texts are left out. A hidden ViewGroup ends the walk for its whole subtree,
            // because its children report that they are not shown.
            if (v is TextView && v.text.isNotBlank()) add(v.text.toString())
            if (v is android.view.ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(root)
    }

    /** Reads or changes the server's state, as its own requests do. */
    fun <T> onServer(f: Store.() -> T): T = synchronized(server.store) { server.store.f() }

    /** The shown TextView under [root] with exactly this text. */
    fun find(root: View, text: String): TextView {
        // Searches depth-first, so the first matching shown TextView in child order wins. When
        // nothing matches, the error lists every visible text.
        fun walk(v: View): TextView? = if (!v.isShown) null else if (v is TextView && v.text.toString() == text) v
            else (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { walk(g.getChildAt(it)) } }
        return walk(root) ?: error("no \"$text\" in ${texts(root)}")
    }

    /** The row at [position] of a list on screen. */
    fun item(rv: RecyclerView, position: Int): View = rv.findViewHolderForAdapterPosition(position)?.itemView ?: error("no row $position")

    /** A picture as a picker hands it over: a content Uri whose bytes the resolver serves. */
    fun pictureUri(name: String): Uri {
        val png = java.io.ByteArrayOutputStream()
        // An 8 x 8 PNG encoded once at quality 100. The supplier hands out a new stream on every
        // read, so the picture can be opened many times.
        Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png)
        val uri = Uri.parse("content://com.talrolia.club.test/images/$name")
        shadowOf(app.contentResolver).registerInputStreamSupplier(uri) { png.toByteArray().inputStream() }
        return uri
    }

    /** An account made on the server and logged in, stored the way LoginViewModel stores a login. */
    fun signedInUser(name: String = "alice", password: String = "secret1"): Int {
        val store = server.store
        // Both store calls take the store's lock, as onServer does.
        val user = synchronized(store) { store.addUser(name, password, "$name@mail.test") }
        val token = synchronized(store) { store.login(user) }
        // The token and id go both into preferences and into MyApplication's fields, so code that
        // reads either one sees the login.
        SPUtils.getInstance().putString(SPUtils.USER_TOKEN, token)
        SPUtils.getInstance().putInt(SPUtils.USER_ID, user.id)
        MyApplication.token = token
        MyApplication.userId = user.id
        // Copies the server's user into Room and then reads it back as the current user.
        RoomUtils.synchronizeInsertUser(user.id)
        MyApplication.user = AppDatabaseUtils.appDatabase.userDao().queryByUserId(user.id)
        // The chat service is started last, once the session is fully in place.
        startChatService()
        return user.id
    }

    /** Robolectric does not create a service on bindService, so the test does, as the system would. */
    fun startChatService(): ChatService {
        // Any earlier controller is destroyed first, so only one ChatService is alive at a time.
        chat?.destroy()
        val controller = Robolectric.buildService(ChatService::class.java).create()
        chat = controller
        // onBind is called directly and its binder is registered, so a later bindService for
        // ChatService connects to this instance.
        val binder = controller.get().onBind(Intent(app, ChatService::class.java))
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, ChatService::class.java), binder)
        return controller.get()
    }
}
