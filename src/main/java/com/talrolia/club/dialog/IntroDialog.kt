/*
 * Displays a block of text in a full-width dialog. The text is kept in a field and copied into
 * contentView once the view exists.
 */
package com.talrolia.club.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.talrolia.club.databinding.DialogIntroBinding

/**
 * Shows a full intro text. setContent must come before show; the text is applied in onViewCreated.
 */
class IntroDialog : DialogFragment() {
    lateinit var binding: DialogIntroBinding
    /**
     * Empty by default, so a dialog shown without setContent displays no text.
     */
    private var content: String = ""
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DialogIntroBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.window?.let { window ->
            window.attributes.width = ViewGroup.LayoutParams.MATCH_PARENT
        }
        // Runs after onCreateView has assigned binding, so contentView is available here.
        binding.contentView.text = content
    }

    fun setContent(content: String) {
        this.content = content
    }
}
