/*
 * Tests the user's own roles. One test creates, lists, edits and deletes a role through
 * MyGPTActivity and EditGPTActivity. The other checks the create form's rules and the price of
 * creating roles. Every create, edit or delete passes through a ConfirmDialog, and confirm checks
 * its text and then waits for the toast that the server's answer brings. create fills the whole
 * form once the sorts and models have loaded from the server, so both tests depend on that server
 * catalogue. The server's role and user records are then read back through onServer to confirm
 * each change.
 */
package com.talrolia.club.user

import android.app.Activity
import android.content.Intent
import android.view.View
import com.talrolia.club.AppTestBase
import com.talrolia.club.databinding.ItemChatGptSortBinding
import com.talrolia.club.databinding.ItemMygptBinding
import com.talrolia.club.dialog.ConfirmDialog
import com.talrolia.club.home.HomeActivity
import com.talrolia.club.home.MyFragment
import com.talrolia.club.stub.Role
import com.yalantis.ucrop.UCrop
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

class MyGPTTest : AppTestBase() {
    /** Taps the screen's confirm dialog and waits for the toast the answer brings. */
    private fun confirm(content: String, toast: String) {
        // The screen shows the confirm dialog last, so the latest dialog is the one just opened.
        val dialog = ShadowDialog.getLatestDialog() as ConfirmDialog
        assertEquals(content, dialog.binding.titleView.text.toString())
        dialog.binding.confirmView.performClick()
        waitUntil(toast) { lastToast() == toast }
    }

    /** Fills the create form (sort 娱乐, model GPT-4o mini, shared) and sends it. */
    private fun create(edit: EditGPTActivity, name: String, toast: String) {
        val b = edit.binding
        // Four sorts and two models have to be in place before an item can be tapped. They arrive
        // asynchronously from the server.
        waitUntil("sorts and models") { b.sortRv.childCount == 4 && b.fl.childCount == 2 }
        b.nameEt.setText(name)
        b.systemEt.setText("你是$name")
        b.introEt.setText("简介$name")
        // Item 1 of the sort grid and model 1 of the tag layout are the choices that the server
        // records as sortId 2 and gpt-4o-mini.
        ItemChatGptSortBinding.bind(item(b.sortRv, 1)).contentView.performClick()
        b.fl.getChildAt(1).performClick()
        b.shareSc.isChecked = true
        b.editBtn.performClick()
        confirm("确认创建吗？将消耗30乐币（第一个角色免费创建）", toast)
    }

    @Test
    fun myRolesCreateEditAvatarDelete() {
        val me = signedInUser("alice")
        val home = launch(HomeActivity::class.java).get()
        home.binding.myRb.performClick()
        (home.supportFragmentManager.fragments.first { it is MyFragment } as MyFragment).binding.gptView.performClick()
        // The list screen is launched with the intent that home started, so it receives the same
        // extras.
        val list = launch(MyGPTActivity::class.java, shadowOf(home).nextStartedActivity)
        val rv = list.get().binding.rv
        assertEquals(View.VISIBLE, list.get().binding.emptyView.visibility)
        list.get().binding.createView.performClick()
        val add = next(list.get(), EditGPTActivity::class.java)
        create(add, "猫娘", "创建成功")
        assertTrue(add.isFinishing)
        val cat = onServer { roles.values.last() }
        // A new shared role is stored with status 1, under this user, with the chosen sort, model
        // and intro.
        assertEquals(listOf(me, 1, 2, "gpt-4o-mini", "简介猫娘"), listOf(cat.createUserId, cat.status, cat.sortId, cat.model, cat.intro))

        list.pause().resume()
        waitUntil("my roles") { rv.childCount == 1 && list.get().binding.emptyView.visibility == View.GONE }
        // Sent back to review, the same row shows the label it hid before.
        assertFalse(ItemMygptBinding.bind(item(rv, 0)).statusView.isShown)
        onServer { cat.status = 3 }
        list.pause().resume()
        waitUntil("审核中") { texts(rv).contains("审核中") }
        // Edit: the form comes back filled; a new avatar through uCrop's result, then a new name.
        ItemMygptBinding.bind(item(rv, 0)).nameView.performClick()
        val edit = next(list.get(), EditGPTActivity::class.java)
        waitUntil("form filled") { edit.binding.nameEt.text.toString() == "猫娘" && edit.binding.shareSc.isChecked }
        edit.binding.iconView.performClick()
        // The first started activity is the image picker. Its result is answered with a picture
        // URI, and that leads on to the crop step.
        shadowOf(edit).receiveResult(shadowOf(edit).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(pictureUri("face")))
        val crop = shadowOf(edit).nextStartedActivityForResult
        assertEquals(UCrop::class.java.`package`!!.name + ".UCropActivity", crop.intent.component!!.className)
        shadowOf(edit).receiveResult(crop.intent, Activity.RESULT_OK, Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, pictureUri("cropped")))
        waitUntil("avatar uploaded") { lastToast() == "上传成功" }
        // The uploaded icon path is stored on the role under /upload/.
        assertTrue(onServer { cat.icon }.startsWith("/upload/"))
        edit.binding.nameEt.setText("猫娘二号")
        edit.binding.editBtn.performClick()
        confirm("确认修改吗？", "修改成功")
        assertEquals("猫娘二号", onServer { cat.name })

        list.pause().resume()
        waitUntil("renamed") { texts(rv).contains("猫娘二号") }
        ItemMygptBinding.bind(item(rv, 0)).nameView.performClick()
        val del = next(list.get(), EditGPTActivity::class.java)
        waitUntil("form filled") { del.binding.nameEt.text.toString() == "猫娘二号" }
        del.binding.delBtn.performClick()
        confirm("确认删除吗？", "删除成功")
        // Deleting removes every role this user created from the server.
        assertEquals(emptyList<Role>(), onServer { roles.values.filter { it.createUserId == me } })
    }

    @Test
    fun createFormRulesAndCreationCost() {
        val me = signedInUser("alice")
        // The TYPE extra set to 1 opens the form in create mode. Each call makes a fresh screen.
        fun open() = launch(EditGPTActivity::class.java, Intent(app, EditGPTActivity::class.java).putExtra("TYPE", 1)).get()
        val edit = open()
        val b = edit.binding
        waitUntil("sorts") { b.sortRv.childCount == 4 }
        // Each click shows the toast for the first missing field, and then that field is filled
        // before the next click. The sort step has no text field, hence the null, and it is met by
        // tapping a sort after the loop.
        for ((field, toast) in listOf(b.nameEt to "名称不能为空", b.systemEt to "预设不能为空", null to "请选择分类")) {
            b.editBtn.performClick()
            assertEquals(toast, lastToast())
            field?.setText("猫娘")
        }
        ItemChatGptSortBinding.bind(item(b.sortRv, 1)).contentView.performClick()
        b.editBtn.performClick()
        assertEquals("请选模型", lastToast())
        // The first role is free, the second costs 30, a third with too few species is refused.
        create(edit, "猫娘", "创建成功")
        // The first role is free, so the balance stays 100. The second role takes 30, which leaves
        // 70.
        assertEquals(100, onServer { users[me]!!.species })
        create(open(), "书生", "创建成功")
        assertEquals(70, onServer { users[me]!!.species })
        onServer { users[me]!!.species = 10 }
        val refused = open()
        // A balance of 10 is below the cost of 30. The server refuses the third role, and the
        // screen stays open.
        create(refused, "剑客", "乐币不足")
        assertFalse(refused.isFinishing)
        assertEquals(listOf("猫娘", "书生"), onServer { roles.values.filter { it.createUserId == me }.map { it.name } })
    }
}
