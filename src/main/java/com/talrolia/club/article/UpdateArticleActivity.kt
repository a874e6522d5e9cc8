/*
 * Edits an article the user already published, which arrives as JSON in the DATA extra. onCreate
 * parses that JSON, and setData fills the title, content, images and ids, then asks for the child
 * categories of the article's parent category. When those arrive, they are shown as a selectable
 * list with the current one marked. Removed existing images are collected by URL. On submit, the
 * input is checked, and the removed URLs and newly picked images are sent through the view model.
 * Each message from the view model closes the loading dialog, and only the success message closes
 * the screen.
 */
package com.talrolia.club.article

import android.os.Bundle
import android.widget.Toast
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.talrolia.club.article.adapter.ImageData
import com.talrolia.club.article.adapter.UpdateArticleImageAdapter
import com.talrolia.club.article.viewmodel.UpdateArticleViewModel
import com.talrolia.club.base.BaseActivity
import com.talrolia.club.bean.ArticleDetails
import com.talrolia.club.bean.SortsChildData
import com.talrolia.club.databinding.ActivityUpdateArticleBinding
import com.talrolia.club.dialog.LoadingDialog
import com.talrolia.club.widget.Data

/**
 * Desc : 修改自己发布的帖子
 */
class UpdateArticleActivity : BaseActivity<ActivityUpdateArticleBinding>() {

    lateinit var dialog: LoadingDialog
    private val viewModel: UpdateArticleViewModel by viewModels()
    private val imageList = ArrayList<ImageData>()
    private val imageAdapter = UpdateArticleImageAdapter(this, imageList)

    /**
     * Holds the URLs of images the user removed from the article, sent as one comma-separated
     * string.
     */
    private val delImages = ArrayList<String>()

    /**
     * A value of -1 means no category is chosen, and checkContent rejects it.
     */
    var sortId = -1
    var parentSortId = -1
    var articleId = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val data = intent.getStringExtra(DATA)
        val articleDetails = Gson().fromJson<ArticleDetails>(data, ArticleDetails::class.java)
        dialog = LoadingDialog(this)
        initView()
        setData(articleDetails)
        // The loading dialog is dismissed on every message, and the screen closes only when the
        // text equals the success message.
        viewModel.mes.observe(this) {
            dialog.dismiss()
            Toast.makeText(this, it, Toast.LENGTH_SHORT).show()
            if (it == "修改成功") finish()
        }
        viewModel.sortsChild.observe(this) {
            initChildSortFl(it)
        }
    }

    private fun initView() {
        binding.backView.setOnClickListener {
            finish()
        }
        val manager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        binding.imageRv.layoutManager = manager
        binding.imageRv.adapter = imageAdapter
        imageAdapter.setItemChange {
            // If 3 images are selected, the text reads "已选3张，还剩6张可选", which assumes a limit of 9.
            binding.totalView.text = "已选" + it + "张，还剩" + (9 - it) + "张可选"
        }
        imageAdapter.setItemRemove {
            // Only items with a URL set are recorded for deletion.
            if (null != it.url) {
                delImages.add(it.url!!)
            }
        }
        binding.updateView.setOnClickListener { clickUpdate() }
    }

    private fun initChildSortFl(mutableList: MutableList<SortsChildData>) {
        val dataList = ArrayList<Data>()
        mutableList.forEach {
            // The child category matching the article's current one starts out selected.
            if (it.sortId == sortId) {
                dataList.add(Data(it.sortName, true, it.sortId))
                sortId = it.sortId
            } else {
                dataList.add(Data(it.sortName, false, it.sortId))
            }
        }
        binding.fl.setDataList(dataList)
        binding.fl.setItemClickListener {
            // Tapping a category changes the sortId that clickUpdate sends.
            sortId = it.id
        }
    }

    private fun clickUpdate() {
        if (!checkContent()) return
        val title = binding.titleEt.text.toString().trim()
        val content = binding.contentEt.text.toString().trim()
        // For example, [a, b] builds "a,b," and the last comma is removed to give "a,b". With
        // nothing removed, null is sent.
        val del = if (delImages.size > 0) {
            val sb = StringBuilder()
            delImages.forEach {
                sb.append(it).append(",")
            }
            sb.deleteCharAt(sb.length - 1)
            sb.toString()
        } else null
        val images = ArrayList<Any>()
        // Only items with a uri go into the upload list, so items with just a URL are not sent
        // again.
        imageList.forEach {
            if (null != it.uri) {
                images.add(it.uri!!)
            }
        }
        showDialog()
        viewModel.updateArticle(
            articleId,
            title,
            content,
            sortId,
            parentSortId,
            del,
            images,
            contentResolver
        )
    }

    private fun setData(articleDetails: ArticleDetails) {
        articleId = articleDetails.articleId
        sortId = articleDetails.sortChildId
        // The article's sortChildId is its own category, and its sortId becomes the parent
        // category id.
        parentSortId = articleDetails.sortId
        binding.titleEt.setText(articleDetails.articleTitle)
        binding.contentEt.setText(articleDetails.articleContent)
        // The reply arrives through sortsChild and is handled by initChildSortFl.
        viewModel.getChildData(articleDetails.sortId)
        val images = articleDetails.images
        images.split(",").forEach {
            // This return leaves setData itself, not just the lambda. An empty images string,
            // which split turns into [""], therefore adds no image and skips the notify call.
            if ("" == it) return
            ImageData().apply {
                url = it
            }.run { imageList.add(this) }
        }
        imageAdapter.notifyItemRangeChanged(0, imageList.size)
    }

    private fun checkContent(): Boolean {
        val title = binding.titleEt.text.toString().trim()
        // The length check also rejects an empty title. For example, "abcd" fails with 4
        // characters.
        if ("" == title || title.length < 5) {
            Toast.makeText(this, "标题不能少于5个字", Toast.LENGTH_SHORT).show()
            return false
        }
        val content = binding.contentEt.text.toString().trim()
        if ("" == content || content.length < 2) {
            Toast.makeText(this, "请输入内容", Toast.LENGTH_SHORT).show()
            return false
        }
        if (sortId == -1) {
            Toast.makeText(this, "请选择分类", Toast.LENGTH_SHORT).show()
            return false
        }

        return true
    }

    private fun showDialog() {
        dialog.show()
        // The title text is set right after the dialog is shown.
        dialog.binding.titleView.text = "正在修改"
    }

    companion object {
        const val DATA = "DATA"
    }
}
