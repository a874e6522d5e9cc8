/*
 * Wraps Retrofit's two-callback enqueue in one lambda, so callers treat a transport failure and an
 * answer without a body the same way, as null.
 */
package com.talrolia.club.net

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Enqueues the call and hands the body to onBody on the main thread; null when the request failed
 * or the answer had no body (any HTTP error, 403 included).
 */
fun <T> Call<T>.enqueueBody(onBody: (T?) -> Unit) = enqueue(object : Callback<T> {
    override fun onResponse(call: Call<T>, response: Response<T>) = onBody(response.body())
    override fun onFailure(call: Call<T>, t: Throwable) = onBody(null)
})
