package com.talrolia.club.stub

// Forum: sorts, article lists and details, publishing, comments, stars, collections, rewards, notices.

fun Router.articleRoutes(s: Store, hub: ChatHub) {
    fun parentSorts() = s.cat.sorts.map { linkedMapOf("sortId" to it.sortId, "sortName" to it.sortName, "sortIcon" to it.sortIcon) }
    on("GET", "/article/home/sorts") { ok(s.cat.homeSorts + parentSorts()) }
    on("GET", "/article/parent/sorts") { ok(parentSorts()) }
    on("GET", "/article/parent/child/sorts/{}") { r -> ok(s.sort(r.id)?.children ?: emptyList<Child>()) }
    on("GET", "/get/moderators/{}") { r -> ok(listOfNotNull(s.moderatorOf(r.id)?.let { s.moderatorView(it.id, r.id) })) }

    fun listed(r: Req, filter: (Article) -> Boolean): Reply {
        val all = s.articles.values.filter { !it.hidden && filter(it) }.sortedByDescending { it.id }
        return ok(linkedMapOf("data" to r.page(all).map { s.articleView(it, r.me) }, "pages" to r.pages(all.size)))
    }
    val search = { r: Req ->
        val sortId = r.q("sortId")?.toIntOrNull()?.takeIf { s.sort(it) != null }
        val childId = r.q("sortChildId")?.toIntOrNull()
        val userId = r.q("userId")?.toIntOrNull()
        val keyword = r.q("keyword")
        listed(r) { a ->
            (sortId == null || a.sortId == sortId) && (childId == null || a.childId == childId) &&
                (userId == null || a.userId == userId) &&
                (keyword == null || a.title.contains(keyword, true) || a.content.contains(keyword, true))
        }
    }
    on("GET", "/article/home/limit", Auth.OPTIONAL, search)
    on("GET", "/article/limit", Auth.OPTIONAL, search)
    on("GET", "/get/follow/article", Auth.LOGIN) { r -> listed(r) { s.follows(r.me!!.id, it.userId) } }
    on("GET", "/get/hot/article", Auth.OPTIONAL) { r ->
        ok(s.articles.values.filter { !it.hidden }.sortedWith(compareBy({ -it.views }, { -it.id })).take(10).map { s.articleView(it, r.me) })
    }
    on("GET", "/article/detail/{}", Auth.OPTIONAL) { r ->
        val a = s.articles[r.id]?.takeIf { !it.hidden || r.me?.roleId == 1 } ?: return@on fail(404, "帖子不存在")
        a.views++
        ok(s.articleView(a, r.me))
    }

    val add = { r: Req ->
        val sort = s.sort(r.form("sortId")?.toIntOrNull())
        val childId = r.form("sortChildId")?.toIntOrNull()
        when {
            !KeyCheck.valid(r.form("key")) -> fail(400, "非法请求")
            sort == null || sort.children.none { it.sortId == childId } -> fail(400, "分类不存在")
            else -> {
                val images = r.files("files").map { s.saveFile("article", it) }
                val a = Article(s.id("article"), r.me!!.id, r.form("articleTitle").orEmpty(), r.form("articleContent").orEmpty(),
                    sort.sortId, childId!!, images)
                s.articles[a.id] = a
                done("发布成功")
            }
        }
    }
    on("POST", "/v2/article/add", Auth.LOGIN, add)
    on("POST", "/article/add", Auth.LOGIN, add)
    on("POST", "/article/update", Auth.LOGIN) { r ->
        val a = s.articles[r.form("articleId")?.toIntOrNull()] ?: return@on fail(404, "帖子不存在")
        val sort = s.sort(r.form("sortId")?.toIntOrNull())
        val childId = r.form("sortChildId")?.toIntOrNull()
        when {
            !KeyCheck.valid(r.form("key")) -> fail(400, "非法请求")
            a.userId != r.me!!.id && r.me!!.roleId != 1 -> fail(403, "无权限")
            sort == null || sort.children.none { it.sortId == childId } -> fail(400, "分类不存在")
            else -> {
                val del = r.form("del").orEmpty().split(",").toSet()
                a.title = r.form("articleTitle") ?: a.title
                a.content = r.form("articleContent") ?: a.content
                a.sortId = sort.sortId; a.childId = childId!!
                a.images = a.images.filter { it !in del } + r.files("files").map { s.saveFile("article", it) }
                done("修改成功")
            }
        }
    }
    on("DELETE", "/delete/article/{}", Auth.LOGIN) { r ->
        val a = s.articles[r.id]
        if (a == null || (a.userId != r.me!!.id && r.me!!.roleId != 1)) return@on fail(403, "删除失败")
        s.articles.remove(a.id)
        s.comments.removeAll { it.articleId == a.id }
        done("删除成功")
    }
    on("GET", "/hide/article/{}", Auth.LOGIN) { r ->
        val a = s.articles[r.id] ?: return@on fail(404, "帖子不存在")
        if (r.me!!.roleId != 1) return@on fail(403, "无权限")
        a.hidden = true
        done("隐藏成功")
    }

    on("GET", "/article/comment/query", Auth.OPTIONAL) { r ->
        val all = s.comments.filter { it.articleId == r.qInt("articleId") }
        ok(linkedMapOf("data" to r.page(all).map { s.commentView(it) }, "pages" to r.pages(all.size)))
    }
    val comment = { r: Req ->
        val a = s.visible(r.int("articleId") ?: 0)
        val parentId = r.int("parentCommentId") ?: 0
        when {
            a == null -> fail(404, "帖子不存在")
            r.str("commentContent").isNullOrBlank() -> fail(400, "评论不能为空")
            parentId != 0 && s.comments.none { it.id == parentId && it.articleId == a.id } -> fail(404, "评论不存在")
            else -> {
                s.comments += Comment(s.id("comment"), a.id, r.me!!.id, r.str("commentContent")!!, parentId)
                a.lastReply = now()
                done("评论成功")
            }
        }
    }
    on("POST", "/article/comment/add", Auth.LOGIN, comment)
    on("POST", "/v2/article/comment/add", Auth.LOGIN, comment)
    on("DELETE", "/article/comment/delete", Auth.LOGIN) { r ->
        val c = s.comments.firstOrNull { it.id == r.qInt("commentId") } ?: return@on fail(404, "评论不存在")
        // The writer, the article's author (the details screen offers it to both) or an admin.
        if (r.me!!.id != c.userId && r.me!!.id != s.articles[c.articleId]?.userId && r.me!!.roleId != 1) return@on fail(403, "无权限")
        val gone = mutableSetOf(c.id)
        while (s.comments.any { it.parentId in gone && gone.add(it.id) }) Unit
        s.comments.removeAll { it.id in gone }
        done("删除评论成功")
    }

    on("PUT", "/article/star/add", Auth.LOGIN) { r ->
        val a = s.visible(r.qInt("articleId")) ?: return@on fail(404, "帖子不存在")
        if (s.stars.none { it.articleId == a.id && it.userId == r.me!!.id }) s.stars += Star(a.id, r.me!!.id)
        done("点赞成功")
    }
    on("DELETE", "/article/star/delete/{}", Auth.LOGIN) { r ->
        s.stars.removeAll { it.articleId == r.id && it.userId == r.me!!.id }
        done("取消点赞")
    }
    on("POST", "/add/collect", Auth.LOGIN) { r ->
        val a = s.visible(r.int("articleId") ?: 0) ?: return@on fail(404, "帖子不存在")
        if (s.collects.none { it.articleId == a.id && it.userId == r.me!!.id }) s.collects += Collect(r.me!!.id, a.id)
        done("收藏成功")
    }
    on("DELETE", "/delete/collect", Auth.LOGIN) { r ->
        s.collects.removeAll { it.articleId == r.qInt("articleId") && it.userId == r.me!!.id }
        done("取消收藏")
    }
    on("GET", "/get/collect/articles", Auth.LOGIN) { r ->
        ok(r.page(s.collects.filter { it.userId == r.me!!.id }.reversed().mapNotNull { s.visible(it.articleId) })
            .map { s.articleView(it, r.me) })
    }

    on("POST", "/reward/article", Auth.LOGIN) { r ->
        val a = s.visible(r.int("articleId") ?: 0) ?: return@on fail(404, "帖子不存在")
        val gift = s.gift(r.int("giftId")) ?: return@on fail(404, "礼物不存在")
        val me = r.me!!
        if (me.species < gift.giftPrice) return@on fail(400, "乐币不足")
        me.species -= gift.giftPrice
        s.rewards += Reward(a.id, me.id, gift.giftId)
        hub.broadcastGift(me, s.users[a.userId]!!, gift, "${me.nickname} 打赏了 ${s.users[a.userId]!!.nickname} ${gift.giftName}")
        done("打赏成功")
    }
    fun giftInfo(w: Reward): Map<String, Any?> {
        val u = s.users[w.userId]!!
        val g = s.gift(w.giftId)!!
        return linkedMapOf("userId" to u.id, "userProfilePhoto" to u.photo, "userNackname" to u.nickname, "giftId" to g.giftId,
            "giftName" to g.giftName, "giftIcon" to g.giftIcon, "articleId" to w.articleId,
            "articleTitle" to (s.articles[w.articleId]?.title ?: ""), "rewardTime" to w.time)
    }
    on("GET", "/get/article/gift") { r -> ok(s.rewards.filter { it.articleId == r.qInt("articleId") }.reversed().map { giftInfo(it) }) }

    // Notices for the caller: replies to my comments or on my articles, stars and rewards on my articles.
    fun replies(me: User) = s.comments.filter { c ->
        c.userId != me.id && (if (c.parentId == 0) s.articles[c.articleId]?.userId == me.id
        else s.comments.firstOrNull { it.id == c.parentId }?.userId == me.id)
    }
    fun stars(me: User) = s.stars.filter { it.userId != me.id && s.articles[it.articleId]?.userId == me.id }
    fun rewards(me: User) = s.rewards.filter { it.userId != me.id && s.articles[it.articleId]?.userId == me.id }
    on("GET", "/reply/comment/query", Auth.LOGIN) { r ->
        val page = r.page(replies(r.me!!).reversed())
        ok(page.map { s.commentView(it) }.also { page.forEach { it.read = 1 } })
    }
    on("GET", "/query/star/info", Auth.LOGIN) { r ->
        ok(r.page(stars(r.me!!).reversed()).map { st ->
            st.read = true
            val u = s.users[st.userId]!!
            linkedMapOf("userId" to u.id, "userProfilePhoto" to u.photo, "userNackName" to u.nickname,
                "articleId" to st.articleId, "articleTitle" to s.articles[st.articleId]!!.title)
        })
    }
    on("GET", "/query/reward/info", Auth.LOGIN) { r -> ok(r.page(rewards(r.me!!).reversed()).map { it.read = true; giftInfo(it) }) }
    on("GET", "/query/unread/reply", Auth.LOGIN) { r -> ok(replies(r.me!!).count { it.read == 0 }) }
    on("GET", "/query/unread/star", Auth.LOGIN) { r -> ok(stars(r.me!!).count { !it.read }) }
    on("GET", "/query/unread/reward", Auth.LOGIN) { r -> ok(rewards(r.me!!).count { !it.read }) }
    on("GET", "/update/read", Auth.LOGIN) { r ->
        replies(r.me!!).forEach { it.read = 1 }; stars(r.me!!).forEach { it.read = true }; rewards(r.me!!).forEach { it.read = true }
        done("已读")
    }
}
