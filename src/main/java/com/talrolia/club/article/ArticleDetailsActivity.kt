/*
 * Shows one article, picked by the int ID extra, and lets the reader star, collect, comment on,
 * reply to and reward it; the author, and users whose roleId is 1, can also edit or delete it, and
 * roleId 1 users can hide it. onCreate registers LiveData observers on ArticleDetailsViewModel,
 * then requests details and gifts. The details observer fills the views through setData and only
 * then asks for comments. The view model reports results as message strings, which the message
 * observer matches by exact text to update icons, drop a comment or close the screen. commentList
 * is shared with commentAdapter, so each change to it needs a notify call.
 */
package com.talrolia.club.article

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.text.Html
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.view.View
import android.widget.Toast
import androidx.activity.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.talrolia.club.MyApplication
import com.talrolia.club.R
import com.talrolia.club.article.adapter.ArticleCommentAdapter
import com.talrolia.club.article.adapter.ArticleGiftAdapter
import com.talrolia.club.article.adapter.DetailsImageAdapter
import com.talrolia.club.article.viewmodel.ArticleDetailsViewModel
import com.talrolia.club.base.BaseActivity
import com.talrolia.club.bean.ArticleDetails
import com.talrolia.club.bean.ArticleGiftInfo
import com.talrolia.club.bean.CommentBean
import com.talrolia.club.bean.ModeratorsInfoBean
import com.talrolia.club.bean.ReplyCommentBean
import com.talrolia.club.databinding.ActivityArticleDetailsBinding
import com.talrolia.club.dialog.CommentDialog
import com.talrolia.club.dialog.ConfirmDialog
import com.talrolia.club.dialog.GiftDialog
import com.talrolia.club.dialog.PublicDialog
import com.talrolia.club.net.RetrofitUtils
import com.talrolia.club.user.UserInfoActivity
import com.talrolia.club.utils.StringUtils
import com.talrolia.club.utils.TimeUtils

class ArticleDetailsActivity : BaseActivity<ActivityArticleDetailsBinding>() {

    companion object {
        /**
         * Intent extra key for the article id; a caller that leaves it out gets -1.
         */
        const val ID = "ID"
    }
    /**
     * -1 means no id was passed; showRewardDialog checks for it before sending a reward.
     */
    var articleId = -1
    /**
     * Stays -1 until setData runs, so the avatar click does nothing before the details arrive.
     */
    private var articleUserId = -1
    private var isCollected = false
    private var isStarred = false
    /**
     * Set in showReplyDialog just before deleteComment is requested, and read when the
     * delete-comment message comes back, so it always refers to the most recent delete request.
     */
    private var deleteCommentPos = 0
    private var details: ArticleDetails? = null
    private val viewModel: ArticleDetailsViewModel by viewModels()
    private val commentList = ArrayList<CommentBean>()
    /**
     * The adapter holds the same list object, so the observers change commentList in place and do
     * not replace it.
     */
    private val commentAdapter = ArticleCommentAdapter(commentList)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        articleId = intent.getIntExtra(ID, -1)
        binding.commentRv.adapter = commentAdapter
        // Comments are requested only after details arrive; each new details value also reloads
        // the current comment page.
        viewModel.details.observe(this) {
            setData(it)
            viewModel.getComment(articleId)
        }

        viewModel.mesLiveData.observe(this) {
            // Every message is shown as a toast; only the exact texts in the when below also
            // change state, and any other text is only shown.
            Toast.makeText(this, it, Toast.LENGTH_SHORT).show()
            when (it) {
                "删除成功" -> {
                    finish()
                }
                "点赞成功" -> {
                    isStarred = true
                    binding.starView.setImageResource(R.mipmap.ic_star_true)
                }
                "取消点赞" -> {
                    isStarred = false
                    binding.starView.setImageResource(R.mipmap.ic_star_false)
                }
                "收藏成功" -> {
                    isCollected = true
                    binding.collectView.setImageResource(R.mipmap.ic_collect_true)
                }
                "取消收藏" -> {
                    isCollected = false
                    binding.collectView.setImageResource(R.mipmap.ic_collect_false)
                }
                "删除评论成功" -> {
                    // Removes the row at the stored position, then refreshes rows 0 to pageSize so
                    // the rows after it are redrawn at their new positions.
                    commentAdapter.notifyItemRemoved(deleteCommentPos)
                    commentList.removeAt(deleteCommentPos)
                    commentAdapter.notifyItemRangeChanged(0, viewModel.pageSize)
                }
            }
        }

        viewModel.comments.observe(this) {
            // Each page result replaces the whole list, so only one page of comments is held at a
            // time.
            setPagingView()
            commentList.clear()
            commentList.addAll(it)
            commentAdapter.notifyDataSetChanged()
        }

        viewModel.giftInfoListLive.observe(this) {
            initGiftView(it)
        }

        viewModel.getData(articleId)
        viewModel.getArticleGift(articleId)
        initView()
    }

    private fun initView() {
        binding.upperView.setOnClickListener {
            // Paging stays within 0..commentPageTotal; for example, at pageNum 0 the previous
            // button does nothing, and at 3 of 3 the next button does nothing.
            if (viewModel.pageNum > 0) {
                viewModel.pageNum -= 1
                viewModel.getComment(articleId)
            }
        }

        binding.nextView.setOnClickListener {
            if (viewModel.pageNum < viewModel.commentPageTotal) {
                viewModel.pageNum += 1
                viewModel.getComment(articleId)
            }
        }

        binding.headView.setOnClickListener {
            if (articleUserId != -1) {
                val intent = Intent(this, UserInfoActivity::class.java)
                intent.putExtra("USER_ID", articleUserId)
                startActivity(intent)
            }
        }

        binding.backView.setOnClickListener {
            finish()
        }

        commentAdapter.setCommentClick {
            showReplyDialog(it)
        }

        binding.moreView.setOnClickListener {
            val intent = Intent(this, ArticleRewardActivity::class.java)
            intent.putExtra("articleId", articleId)
            startActivity(intent)
        }

        binding.rewardView.setOnClickListener {
            showRewardDialog()
        }
    }

    /**
     * Called on every details emission, so it rebinds all click listeners and rebuilds the image
     * grid each time rather than adding to them.
     */
    private fun setData(data: ArticleDetails) {
        details = data
        articleUserId = data.userId
        binding.titleView.text = data.articleTitle
        binding.timeView.text = TimeUtils.getTimeAgo(data.articleDate)
        binding.viewsView.text = StringUtils.formatNumber(data.articleViews)
        binding.starTotalView.text = data.starTotal.toString()
        binding.userNameView.text = data.userNackname
        binding.sortView.text = data.parentSortName
        binding.sortView2.text = data.sortName
        setModeratorsView(data.moderatorsInfo)
        setRoleView(data)
        setContent(data.articleContent)
        // The adapter gets the author id, which it can use to compare each comment against the
        // article's author.
        commentAdapter.articleUserId = articleUserId
        if (data.gender == 1) {
            binding.genderView.setImageResource(R.mipmap.ic_trend_gender_male)
        } else {
            binding.genderView.setImageResource(R.mipmap.ic_trend_gender_female)
        }

        // userProfilePhoto is a path relative to the server base URL held in RetrofitUtils.url.
        Glide.with(this).load(RetrofitUtils.url + data.userProfilePhoto).into(binding.headView)
        // These flags only ever turn the icons on; the false state comes from the initial fields
        // and from the toggle messages.
        if (data.isStar) {
            isStarred = true
            binding.starView.setImageResource(R.mipmap.ic_star_true)
        }

        if (data.isCollect) {
            isCollected = true
            binding.collectView.setImageResource(R.mipmap.ic_collect_true)
        }

        val imageList = ArrayList<String>()
        // A blank images string gives an empty grid; for example, "a.jpg,b.jpg" gives two cells.
        // Each piece is not trimmed, so "a.jpg, b.jpg" keeps the leading space on the second
        // entry.
        if (data.images.trim() != "") {
            imageList.addAll(data.images.trim().split(","))
        }

        val adapter = DetailsImageAdapter(imageList, this)
        val layoutManager = GridLayoutManager(this, 3, RecyclerView.VERTICAL, false)
        binding.rvImages.adapter = adapter
        binding.rvImages.layoutManager = layoutManager

        binding.commentView.setOnClickListener {
            val commentDialog = CommentDialog()
            commentDialog.show(supportFragmentManager, "TAG")
            setDataSendClick(commentDialog)
        }

        binding.starView.setOnClickListener {
            // The click sends a cancel or an add request based on the current flag; the flag and
            // icon only change when the matching message arrives.
            if (isStarred) {
                viewModel.cancelArticleStar(articleId)
            } else {
                viewModel.addStar(articleId)
            }
        }

        binding.collectView.setOnClickListener {
            if (isCollected) {
                viewModel.cancelCollect(articleId)
            } else {
                viewModel.addCollect(articleId)
            }
        }

        binding.contentView.setOnClickListener {
            // A tap on the content opens the menu only for the author, while a tap on the user row
            // below also opens it for roleId 1.
            if (articleUserId == MyApplication.userId) {
                showEditDeleteDialog()
            }
        }

        binding.userRl.setOnClickListener {
            if (articleUserId == MyApplication.userId || MyApplication.user?.roleId == 1) {
                showEditDeleteDialog()
            }
        }

        // Runs on every details emission, so a repeated emission saves the history entry again.
        viewModel.saveViewsHistory(data.articleId, data.articleTitle, data.parentSortName)
    }

    private fun initGiftView(dataList: List<ArticleGiftInfo>) {
        // With no gifts the gift section keeps its layout-default visibility; otherwise the label
        // shows the count, for example 4 gifts shows 4 in the text.
        if (dataList.isEmpty()) return
        binding.giftRl.visibility = View.VISIBLE
        val adapter = ArticleGiftAdapter(dataList)
        binding.giftRv.adapter = adapter
        binding.giftRv.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)

        binding.giftTotalView.text = "共有${dataList.size}次打赏"
    }

    private fun setRoleView(data: ArticleDetails) {
        // For the one roleName value checked here no badge is shown; any other role gets a rounded
        // badge.
        if (data.roleName == "普通用户") return
        binding.roleNameView.visibility = View.VISIBLE
        val drawable = GradientDrawable()
        drawable.shape = GradientDrawable.RECTANGLE
        drawable.cornerRadius = 5f
        // roleColor must be a string Color.parseColor accepts, such as #RRGGBB, or the call
        // throws.
        drawable.setColor(Color.parseColor(data.roleColor))
        binding.roleNameView.background = drawable
        binding.roleNameView.text = data.roleName

    }

    private fun setModeratorsView(info: ModeratorsInfoBean?) {
        if (info == null) return
        binding.moderatorsView.visibility = View.VISIBLE
        val drawable = GradientDrawable()
        drawable.shape = GradientDrawable.RECTANGLE
        drawable.cornerRadius = 5f
        // Same badge style as the role badge; moderatorsColor must also be parseable by
        // Color.parseColor.
        drawable.setColor(Color.parseColor(info.moderatorsColor))
        binding.moderatorsView.background = drawable
        binding.moderatorsView.text = info.moderatorsName
    }

    private fun setContent(content: String) {
        // Wrap plain URLs in anchor tags and keep line breaks before rendering as HTML
        val urlRegExp = "((https|http)://[a-zA-Z0-9&_.=?/#%-]*)"
        val str = content.replace(urlRegExp.toRegex(), "<a href=\"$1\"  color=\"#FF9800\"'>$1</a>")
            .replace("\n", "<br/>")
        binding.contentView.text = getClickableHtml(str)
        // LinkMovementMethod is needed for the ClickableSpans in the text to receive taps.
        binding.contentView.movementMethod = LinkMovementMethod.getInstance()
    }

    private fun showRewardDialog() {
        if (articleId == -1) return
        val giftDialog = GiftDialog()
        giftDialog.show(supportFragmentManager, "reward")
        // The chosen item goes to viewModel.reward for this article, and the dialog closes right
        // after.
        giftDialog.setOnItemClickListener {
            viewModel.reward(articleId, it)
            giftDialog.dismiss()
        }
    }

    private fun getClickableHtml(html: String): CharSequence {
        val spannedHtmlText: Spanned = Html.fromHtml(
            html,
            Html.FROM_HTML_MODE_COMPACT
        )
        val clickableHtmlBuilder = SpannableStringBuilder(spannedHtmlText)
        // Collects the URLSpan objects Html.fromHtml created for each anchor, so each can be
        // swapped for a ClickableSpan.
        val urls = clickableHtmlBuilder.getSpans(0, spannedHtmlText.length, URLSpan::class.java)
        for (span in urls) {
            setLinkClickable(clickableHtmlBuilder, span)
        }
        return clickableHtmlBuilder
    }

    private fun setLinkClickable(
                                 clickableHtmlBuilder: SpannableStringBuilder,
                                 urlSpan: URLSpan) {
        // Start, end and flags are read before removeSpan because a removed span no longer reports
        // its range.
        val start = clickableHtmlBuilder.getSpanStart(urlSpan)
        val end = clickableHtmlBuilder.getSpanEnd(urlSpan)
        val flags = clickableHtmlBuilder.getSpanFlags(urlSpan)
        clickableHtmlBuilder.removeSpan(urlSpan)
        val clickableSpan: ClickableSpan = object : ClickableSpan() {
            override fun onClick(view: View) {
            }
        }
        clickableHtmlBuilder.setSpan(clickableSpan, start, end, flags)
    }

    private fun setPagingView() {
        // Shows the current and total page, for example "2/5".
        val str = "${viewModel.pageNum}/${viewModel.commentPageTotal}"
        binding.pagingView.text = str
    }

    private fun showEditDeleteDialog() {
        val dialog = PublicDialog(this)
        dialog.show()
        dialog.binding.editView.visibility = View.VISIBLE
        dialog.binding.deleteView.visibility = View.VISIBLE
        val user = MyApplication.user
        if (user != null) {
            // Only roleId 1 users get the hide option, and it asks for confirmation before calling
            // hideArticle.
            if (user.roleId == 1) {
                dialog.binding.hideView.visibility = View.VISIBLE
                dialog.binding.hideView.setOnClickListener {
                    details?.let {
                        dialog.dismiss()
                        showConfirmDialog("确认隐藏") {
                            viewModel.hideArticle(it.articleId)
                        }
                    }
                }
            }
        }

        dialog.binding.cancelView.setOnClickListener {
            dialog.dismiss()
        }

        dialog.binding.editView.setOnClickListener {
            dialog.dismiss()
            details?.let {
                val intent = Intent(this, UpdateArticleActivity::class.java)
                // The edit screen gets the loaded details as Gson JSON under the DATA extra;
                // nothing is sent if details have not loaded yet.
                intent.putExtra("DATA", Gson().toJson(it))
                startActivity(intent)
            }
        }

        dialog.binding.deleteView.setOnClickListener {
            details?.let {
                dialog.dismiss()
                showConfirmDialog("确认删除？") {
                    viewModel.deleteArticle(it.articleId)
                }
            }
        }
    }

    private fun showReplyDialog(position: Int) {
        // position is an index into the current page's commentList, which the adapter passes back
        // from the click.
        val bean = commentList[position]
        val dialog = PublicDialog(this)
        dialog.show()
        dialog.binding.replyView.visibility = View.VISIBLE
        // The delete option appears for the article's author or the comment's own author.
        if (articleUserId == MyApplication.userId || MyApplication.userId == bean.userId) {
            dialog.binding.deleteView.visibility = View.VISIBLE
            dialog.binding.deleteView.text = "删除"
            dialog.binding.deleteView.setOnClickListener {
                deleteCommentPos = position
                viewModel.deleteComment(bean.commentId)
                dialog.dismiss()
            }
        }
        dialog.binding.replyView.setOnClickListener {
            dialog.dismiss()
            val commentDialog = CommentDialog()
            commentDialog.show(supportFragmentManager, "TAG")
            commentDialog.setSendClick { text, cancelDialog ->
                if (text.isEmpty()) {
                    return@setSendClick false
                }
                val reply = ReplyCommentBean(bean.userId, text, bean.commentId, articleId, 0)
                viewModel.addReply(reply)
                commentDialog.clearInput()
                return@setSendClick false
            }
        }
        dialog.binding.cancelView.setOnClickListener {
            dialog.dismiss()
        }
    }

    private fun setDataSendClick(dialog: CommentDialog) {
        dialog.setSendClick { text, cancelDialog ->
            if (text.isEmpty()) {
                return@setSendClick false
            }
            val user = MyApplication.user
            // If MyApplication.user is null, the comment falls back to MyApplication.userId, an
            // empty photo, gender 1 and roleId 0.
            val comment = CommentBean(
                articleId,
                text,
                0,
                0,
                user?.userId ?: MyApplication.userId,
                user?.userProfilePhoto ?: "",
                user?.userNickname ?: "",
                user?.gender ?: 1,
                user?.roleId ?: 0
            )
            viewModel.addComment(comment)
            dialog.clearInput()
            return@setSendClick false
        }
    }

    private fun showConfirmDialog(content: String,confirmFun: () -> Unit) {
        val dialog = ConfirmDialog(this)
        dialog.setContent(content)
        dialog.show()
        dialog.binding.confirmView.setOnClickListener {
            // The action runs before the dialog closes, and it runs only when the confirm button
            // is tapped.
            confirmFun()
            dialog.dismiss()
        }
    }
}
