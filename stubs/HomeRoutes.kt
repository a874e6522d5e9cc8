package com.talrolia.club.stub

import okhttp3.mockwebserver.MockResponse
import okio.Buffer

// Home screen data from the catalogue (banners, games, gifts, version, buy URL, notice) and the file routes.

fun Router.homeRoutes(s: Store) {
    on("GET", "/get/banner/all") {
        val hot = s.articles.values.filter { !it.hidden }.maxWithOrNull(compareBy({ it.views }, { it.id }))
        ok(s.cat.banners.mapNotNull { b ->
            if (b.type != 0 || b.articleId != 0) b else hot?.let { BannerItem(b.image, b.title, 0, it.id, b.url) }
        })
    }
    on("GET", "/get/game") { ok(s.cat.games) }
    on("GET", "/get/gift/all") { ok(s.cat.gifts) }
    on("GET", "/get/version") { ok(s.cat.version) }
    on("GET", "/get/buy/url") { ok(s.cat.buyUrl) }
    on("GET", "/home/data", Auth.OPTIONAL) { ok(mapOf("notice" to s.cat.notice)) }
    // Never gives 404: any .html path returns a page showing only its file name, and any other
    // path returns a generated image, unlike /upload below, which serves stored bytes.
    on("GET", "/static/**") { r ->
        if (r.path.endsWith(".html")) MockResponse().setHeader("Content-Type", "text/html; charset=utf-8")
            .setBody("<html><body><h3>${r.path.substringAfterLast('/')}</h3></body></html>")
        else MockResponse().setHeader("Content-Type", "image/png").setBody(Buffer().write(Png.of(r.path)))
    }
    on("GET", "/upload/**") { r ->
        s.files[r.path]?.let { MockResponse().setHeader("Content-Type", "image/jpeg").setBody(Buffer().write(it)) }
            ?: MockResponse().setResponseCode(404)
    }
}
