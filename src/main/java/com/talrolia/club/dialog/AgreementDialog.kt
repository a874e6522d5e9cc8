/*
 * Shows a full-width consent dialog whose body is built from inline HTML, with every link
 * rewritten so a tap opens the linked page in WebActivity. onViewCreated sets the converted text
 * and enables LinkMovementMethod. getClickableHtml parses the HTML and passes each URLSpan to
 * setLinkClickable, which swaps it for a ClickableSpan over the same range. The agree and disagree
 * buttons only invoke callbacks registered through setAgreeWithClick and setDisagreeClick; nothing
 * here dismisses the dialog, so the callbacks must do that.
 */
package com.talrolia.club.dialog

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Html
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.talrolia.club.common.WebActivity
import com.talrolia.club.databinding.DialogAgreementBinding

class AgreementDialog: DialogFragment() {
    lateinit var binding: DialogAgreementBinding
    /**
     * Both callbacks stay null until set, and a tap then does nothing. They live only in fields,
     * so a fragment the system recreates starts without them.
     */
    private var agreeWithListener: (() -> Unit)? = null
    private var disagreeListener: (() -> Unit)? = null
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding= DialogAgreementBinding.inflate(inflater,container,false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // dialog is null when the fragment is not shown as a dialog, and then the width step is
        // skipped.
        dialog?.window?.let { window ->
            window.attributes.width = ViewGroup.LayoutParams.MATCH_PARENT
        }
        binding.contentView.text = getClickableHtml("""    <div>尊敬得用户，您好！</div>
    <div>我们非常重视您的个人信息保护。关于个人信息收集和使用的详细信息，
        在使用乐玩社区前,请您认真查阅<a href="http://www.community.example/privacy-agreement.html">《隐私政策》</a>和
        <a href="http://www.community.example/user-agreement.html">《用户协议》</a>，您同意并接受全部条款后再使用我们的服务。</div>
""")
        // A TextView passes touches to ClickableSpan.onClick only with this movement method set;
        // without it the links render but never react.
        binding.contentView.movementMethod= LinkMovementMethod.getInstance()
        binding.agreeWithView.setOnClickListener {
            agreeWithListener?.invoke()
        }
        binding.disagreeView.setOnClickListener {
            disagreeListener?.invoke()
        }
    }



    private fun getClickableHtml(html: String): CharSequence {
        // COMPACT mode separates the two div blocks by single line breaks, and each anchor becomes
        // a URLSpan carrying its href.
        val spannedHtml: Spanned = Html.fromHtml(html,Html.FROM_HTML_MODE_COMPACT)
        // Spanned is read-only, so the text is copied into a builder whose spans can be removed
        // and added.
        val clickableHtmlBuilder = SpannableStringBuilder(spannedHtml)
        // Collects every URLSpan over the whole text; for this markup that is the two anchors,
        // handled one by one.
        val urls = clickableHtmlBuilder.getSpans(0, spannedHtml.length, URLSpan::class.java)
        for (span in urls) {
            setLinkClickable(clickableHtmlBuilder, span)
        }
        return clickableHtmlBuilder
    }

    private fun setLinkClickable(
        clickableHtmlBuilder: SpannableStringBuilder,
        urlSpan: URLSpan
    ) {
        // Range and flags must be read before removeSpan, because a removed span reports -1 for
        // its start and end.
        val start = clickableHtmlBuilder.getSpanStart(urlSpan)
        val end = clickableHtmlBuilder.getSpanEnd(urlSpan)
        val flags = clickableHtmlBuilder.getSpanFlags(urlSpan)
        val clickableSpan: ClickableSpan = object : ClickableSpan() {
            override fun updateDrawState(ds: TextPaint) {
                // Overrides the default link color with a fixed one and drops the underline, so
                // only the span decides how the link looks.
                ds.color = Color.parseColor("#4EA1DB")
                ds.isUnderlineText = false //去掉下划线
            }

            override fun onClick(widget: View) {
                Log.i("TAG", "onClick: ")
                // requireActivity throws if the fragment is detached; a tap can only arrive while
                // the dialog is on screen.
                val intent = Intent(requireActivity(), WebActivity::class.java)
                // The original href from the HTML is passed under the extra key "url".
                intent.putExtra("url",urlSpan.url)
                startActivity(intent)
            }
        }
        //After getting all the info we need, clear old spans
        clickableHtmlBuilder.removeSpan(urlSpan)
        //set new clickableSpan
        clickableHtmlBuilder.setSpan(clickableSpan, start, end, flags)
    }

    fun setAgreeWithClick(listener:() -> Unit){
        this.agreeWithListener = listener
    }
    fun setDisagreeClick(listener:() -> Unit){
        this.disagreeListener = listener
    }
}
