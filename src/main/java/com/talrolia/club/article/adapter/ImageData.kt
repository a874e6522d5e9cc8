/*
 * A mutable holder whose two fields both start null until a caller sets one.
 */
package com.talrolia.club.article.adapter

import android.net.Uri

/**
 * An image of an edited article: a newly picked [uri] or an already uploaded relative [url].
 */
class ImageData {
    var uri: Uri? = null
    var url: String? = null
}
