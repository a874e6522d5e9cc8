/*
 * Builds Retrofit service implementations on an OkHttp client that passes every request through
 * MyInterceptor and uses 60-second timeouts. The base address comes from the mutable url field,
 * which is read each time a service is created.
 */
package com.talrolia.club.net

import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object RetrofitUtils {
     /**
      * 当前使用的接口地址
      */
    var url= "https://api.sample-forum.example"
     /**
      * 可选的接口地址
      */
      val urlList= listOf("https://api.sample-forum.example","http://203.0.113.10:8080","http://192.168.1.3:8080")
    private fun createRetrofit(): Retrofit {
        val okhttpClient = OkHttpClient.Builder()
            .addInterceptor(MyInterceptor())
            .retryOnConnectionFailure(true)
            .connectTimeout(60,TimeUnit.SECONDS)
            .readTimeout(60,TimeUnit.SECONDS)
            .writeTimeout(60,TimeUnit.SECONDS)
            .build()


        return Retrofit.Builder()
            .client(okhttpClient)
            .baseUrl(url)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
    }

    /**
     * Each call builds a new client and a new Retrofit instance, so a changed url applies only to
     * services created after the change.
     */
    fun <T> createNetService(t: Class<T>): T {
        return createRetrofit().create(t)
    }
}
