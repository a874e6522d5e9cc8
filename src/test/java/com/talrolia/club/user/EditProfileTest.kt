/*
 * Covers the profile editor. One test saves the editable fields from the 我的 tab and checks the
 * same values on the server and in Room, then checks the tab shows the new name after a resume.
 * Another test sends an avatar through the picker and the uCrop result, so that it is uploaded and
 * its server path is stored. A third test covers a blank name and the key balance query. The form
 * fills asynchronously, so every test waits for the nickname field before using it.
 */
package com.talrolia.club.user

import android.app.Activity
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.view.View
import com.talrolia.club.AppTestBase
import com.talrolia.club.R
import com.talrolia.club.home.HomeActivity
import com.talrolia.club.home.MyFragment
import com.talrolia.club.room.AppDatabaseUtils
import com.talrolia.club.stub.Png
import com.talrolia.club.utils.SPUtils
import com.talrolia.club.widget.WheelView
import com.yalantis.ucrop.UCrop
import com.yalantis.ucrop.UCropActivity
import org.junit.Assert.*
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

class EditProfileTest : AppTestBase() {
    private fun room(id: Int) = AppDatabaseUtils.appDatabase.userDao().queryByUserId(id)

    /**
     * The nickname field turns non-empty only after the profile is loaded, so the form is used
     * only from then on.
     */
    private fun open(): EditUserInfoActivity = launch(EditUserInfoActivity::class.java).get().also { e ->
        waitUntil("form") { e.binding.nacknameEt.text.isNotEmpty() }
    }

    @Test
    fun editsTheProfileFromTheMyTabAndSavesItOnServerAndInRoom() {
        val me = signedInUser("alice")
        val home = launch(HomeActivity::class.java)
        val my = home.get().tab<MyFragment>(4)
        my.binding.headView.performClick()
        val edit = next(home.get(), EditUserInfoActivity::class.java)
        waitUntil("form") { edit.binding.nacknameEt.text.toString() == "alice" }
        edit.binding.run {
            nacknameEt.setText("小艾"); introEt.setText("你好"); keyEt.setText("sk-1")
            genderView.performClick()
            val sheet = ShadowDialog.getLatestDialog()
            val wheel = sheet.findViewById<WheelView>(R.id.wheel_view)
            waitUntil("wheel laid out") { wheel.height > 0 }
            // Dragging up by a third of the wheel's height moves the choice to the next entry,
            // which here turns the gender into 女.
            wheel.scrollBy(0, -wheel.height / 3) // a drag to the next entry
            sheet.findViewById<View>(R.id.affirm_view).performClick()
            assertEquals("女", genderView.text.toString())
            birthDateView.performClick()
            val picker = ShadowDialog.getLatestDialog() as DatePickerDialog
            // DatePicker months start at 0, so month 4 is May. The field then reads 1999-05-20.
            picker.updateDate(1999, 4, 20)
            picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            // Runs the work already queued on the main looper, so the date set by the picker's
            // callback appears in the field.
            settle(0)
            assertEquals("1999-05-20", birthDateView.text.toString())
            rb2.performClick()
            preserveView.performClick()
        }
        waitUntil("saved") { lastToast() == "修改成功" }
        // The expected values, in order, are nickname, intro, gender, birth date, key and the
        // private-chat setting. Gender 女 is stored as 2, and choosing rb2 gives the private-chat
        // value 2.
        val saved = listOf("小艾", "你好", 2, "1999-05-20", "sk-1", 2)
        assertEquals(saved, onServer { users[me]!!.run { listOf(nickname, intro, gender, birthDate, gptKey, allowPrivateChat) } })
        // Room is written after the server answers, so the local row is waited for rather than
        // read at once.
        waitUntil("room") { room(me)!!.run { listOf(userNickname, intro, gender, birthDate, gptKey, allowPrivateChat) } == saved }
        // Pausing and resuming home lets the 我的 tab read the profile again and show the new name.
        home.pause().resume()
        waitUntil("my tab") { my.binding.userNameView.text == "小艾" }
    }

    @Test
    fun croppedAvatarIsUploadedAndStored() {
        val me = signedInUser("alice")
        val edit = open()
        edit.binding.headView.performClick()
        val pick = shadowOf(edit).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.action)
        // The picker's result gives an image URI. The screen is expected to pass it straight on to
        // the crop step.
        shadowOf(edit).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.parse("content://media/external/images/1")))
        val crop = shadowOf(edit).nextStartedActivityForResult
        assertEquals(UCropActivity::class.java.name, crop.intent.component?.className)
        // The screen chose this output URI itself, and its cropped result is read back from there.
        val out = crop.intent.getParcelableExtra<Uri>(UCrop.EXTRA_OUTPUT_URI)!!
        // uCrop's output file, served through the resolver: Robolectric's legacy decoder reads no file descriptors.
        val bytes = Png.of("cropped")
        shadowOf(edit.contentResolver).registerInputStreamSupplier(out) { bytes.inputStream() }
        shadowOf(edit).receiveResult(crop.intent, Activity.RESULT_OK, Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, out))
        waitUntil("uploaded") { lastToast() == "上传成功" }
        val path = onServer { users[me]!!.photo }
        // The server stores the avatar under /upload/avatar/ and keeps the exact bytes that were
        // sent.
        assertTrue(path.startsWith("/upload/avatar/"))
        assertArrayEquals(bytes, onServer { files[path] })
        waitUntil("room") { room(me)!!.userProfilePhoto == path }
    }

    @Test
    fun blankNameStopsTheSaveAndTheBalanceQueryReportsEachKey() {
        val me = signedInUser("alice")
        // One key exists only in the profile, and the other is bought with a total of 500 and 120
        // used.
        onServer { users[me]!!.gptKey = "sk-mine"; buyKey("sk-bought", 500f); boughtKeys["sk-bought"]!!.usage = 120f }
        val edit = open()
        edit.binding.run {
            // The blank name has to stop the save. It gives no toast, and the server keeps the old
            // nickname.
            nacknameEt.setText(" ")
            preserveView.performClick()
            // A key saved in the profile but never bought reads as unpaid.
            sessEt.setText("sk-mine"); sessBtn.performClick()
            waitUntil("unbought key") { statusView.text == "状态：无效" }
            // An unbought key reports a total of 0.0 rather than an error toast.
            assertEquals("总额度：0.0", totalView.text.toString())
            assertNull(lastToast())
            assertEquals("alice", onServer { users[me]!!.nickname })
            sessEt.setText("sk-bought"); sessBtn.performClick()
            waitUntil("bought key") { statusView.text == "状态：正常" }
            assertEquals(listOf("总额度：500.0", "已使用：120.0"), listOf(totalView, usageView).map { it.text.toString() })
        }
        // The last key queried is remembered in SharedPreferences under SESS.
        assertEquals("sk-bought", SPUtils.getInstance().getString(SPUtils.SESS))
    }
}
