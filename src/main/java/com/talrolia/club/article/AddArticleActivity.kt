/*
 * Lets the user publish an article with a title, content, images picked through the adapter, a
 * parent category and one of that parent's child categories. onCreate requests the parent
 * categories. Picking a parent requests its children, and each result comes back through a
 * LiveData observer that rebuilds a list view. Publish validates the input, ignores repeated taps,
 * shows a loading dialog and passes everything, along with the content resolver, to the view
 * model. The view model's message then closes the dialog and, on success, closes the screen.
 */
package com.talrolia.club.article

import android.os.Bundle
import android.widget.Toast
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talrolia.club.article.adapter.AddArticleImageAdapter
import com.talrolia.club.article.viewmodel.AddArticleViewModel
import com.talrolia.club.base.BaseActivity
import com.talrolia.club.bean.SortBean
import com.talrolia.club.bean.SortsChildData
import com.talrolia.club.databinding.ActivityAddArticleBinding
import com.talrolia.club.dialog.LoadingDialog
import com.talrolia.club.widget.Data

class AddArticleActivity : BaseActivity<ActivityAddArticleBinding>() {
    private val viewModel: AddArticleViewModel by viewModels()
    lateinit var dialog : LoadingDialog
    /**
     * Holds the time of the last accepted publish tap, used by the 2500 ms throttle.
     */
    private var lastTime : Long = 0
    /**
     * -1 means nothing has been chosen, and checkContent rejects that value.
     */
    private var parentSortId = -1
    private var mChildSortId = -1
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        dialog = LoadingDialog(this)
        initView()
        // Every message dismisses the dialog and shows a toast. Only the exact text "发布成功"
        // (published successfully) finishes the activity.
        viewModel.mes.observe(this, Observer {
            dialog.dismiss()
            if (it == "发布成功") {
                finish()
            }
            Toast.makeText(this, it, Toast.LENGTH_SHORT).show()
        })
        viewModel.sortLiveData.observe(this) {
            setSortFL(it)
        }
        viewModel.sortsChild.observe(this) {
            childSortFL(it)
        }
        viewModel.getSorts()
    }

    private fun initView() {
        getBinding().backView
            .setOnClickListener {
                finish()
            }
        val linearLayoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        val mAdapter = AddArticleImageAdapter(this)
        getBinding().imageRv.layoutManager = linearLayoutManager
        getBinding().imageRv.adapter = mAdapter
        // The callback receives the current image count. For example, 3 shows 3 chosen and 6
        // remaining.
        mAdapter.onItemAddChange = {
            getBinding().totalView.text = "已选${it}张，还剩${9 - it}张可选"
        }
        getBinding().publishView.setOnClickListener {
            // Validation runs before the throttle, so a rejected tap does not start the 2500 ms
            // wait.
            if (!checkContent()){
                return@setOnClickListener
            }
            // For example, if a tap is accepted at 10000 ms, a tap at 12000 is ignored and a tap
            // at 12500 goes through.
            if (System.currentTimeMillis() - lastTime < 2500){
                return@setOnClickListener
            }else{
                lastTime = System.currentTimeMillis()
            }
            //调用发布文章接口
            showDialog()
            val articleTitle = getBinding().titleEt.text.toString().trim()
            val articleContent = getBinding().contentEt.text.toString().trim()
            // The child category goes as childId and the parent as sortId, both sent as strings.
            val childId = mChildSortId.toString()
            val sortId = parentSortId.toString()
            val imageList = mAdapter.imageList
            viewModel.addArticle(articleTitle, articleContent, childId, sortId, imageList, contentResolver)
        }
    }

    private fun setSortFL(sortList: List<SortBean.DataDTO>) {
        val dataList = ArrayList<Data>()
        sortList.forEach {
            // Each entry starts unselected and carries the sort id that the click listener reads
            // back through getId.
            dataList.add(Data(it.getSortName(),false, it.getSortId()))
        }
        getBinding().sortFl.setDataList(dataList)
        getBinding().sortFl.setItemClickListener{
            // Picking a parent asks for its children and drops the child picked under the last
            // parent. The observer set in onCreate then rebuilds childSortFl.
            parentSortId = it.getId()
            mChildSortId = -1
            viewModel.getChildSortData(it.getId())
        }
    }

    private fun childSortFL(sortList: List<SortsChildData>) {
        val dataList = ArrayList<com.talrolia.club.widget.Data>()
        sortList.forEach {
            dataList.add(Data(it.getSortName(),false, it.getSortId()))
        }
        getBinding().childSortFl.setDataList(dataList)
        getBinding().childSortFl.setItemClickListener{
            // Picking a child only records its id and sends no request.
            mChildSortId = it.getId()
        }
    }

    private fun checkContent() : Boolean{
        val articleTitle = getBinding().titleEt.text.toString().trim()
        // The title is checked after trimming. For example, " abcd " becomes "abcd", which has
        // length 4 and is rejected.
        if ("" == articleTitle || articleTitle.length < 5){
            Toast.makeText(this, "标题不能少于5个字", Toast.LENGTH_SHORT).show()
            return false
        }
        val articleContent = getBinding().contentEt.text.toString().trim()
        // The trimmed content must have at least 2 characters.
        if ("" == articleContent || articleContent.length < 2){
            Toast.makeText(this, "请输入内容", Toast.LENGTH_SHORT).show()
            return false
        }

        if (parentSortId == -1){
            Toast.makeText(this, "请选择分类", Toast.LENGTH_SHORT).show()
            return false
        }

        // Picking a parent resets this value to -1, so a child has to be picked after the latest
        // parent choice.
        if (mChildSortId == -1){
            Toast.makeText(this, "请选择子分类", Toast.LENGTH_SHORT).show()
            return false
        }
        return true
    }

    private fun showDialog(){
        dialog.show()
        // The label is set after show and reads "发布中" (publishing).
        dialog.getBinding().titleView.text = "发布中"
    }
}
