package com.talrolia.club.stub

// JSON shapes the app's beans read (field name = key), built from the Store's records.

fun Store.userView(u: User, viewer: User?, token: String = ""): Map<String, Any?> {
    val self = viewer?.id == u.id
    // VIPExpiryDate is always the account's creation time, since this stub keeps no expiry of its
    // own.
    return linkedMapOf(
        "userId" to u.id, "userNackname" to u.nickname, "userProfilePhoto" to u.photo, "gender" to u.gender,
        "intro" to u.intro, "userEmail" to (if (self) u.email else ""), "userCreatedTime" to u.created,
        "species" to u.species, "fans" to follows.count { it.focusUserId == u.id },
        "follow" to follows.count { it.userId == u.id }, "birthDate" to u.birthDate, "roleId" to u.roleId,
        "roleName" to u.roleName, "roleColor" to u.roleColor, "level" to u.level, "gptKey" to (if (self) u.gptKey else ""),
        "tokenAmount" to u.tokens, "allowPrivateChat" to u.allowPrivateChat, "VIPExpiryDate" to u.created,
        "followTarget" to (viewer != null && follows(viewer.id, u.id)), "modelName" to u.modelName, "token" to token
    )
}

fun Store.moderatorView(userId: Int, sortId: Int): Map<String, Any?>? {
    val m = moderatorOf(sortId)?.takeIf { it.id == userId } ?: return null
    val a = sort(sortId)!!.moderator
    return linkedMapOf("userId" to m.id, "userProfilePhoto" to m.photo, "moderatorsName" to a.moderatorsName,
        "moderatorsColor" to a.moderatorsColor)
}

fun Store.articleView(a: Article, viewer: User?): Map<String, Any?> {
    val u = users[a.userId]!!
    val sort = sort(a.sortId)
    return linkedMapOf(
        "articleId" to a.id, "articleTitle" to a.title, "articleContent" to a.content, "articleDate" to a.date,
        "articleViews" to a.views, "commentTotal" to comments.count { it.articleId == a.id },
        "starTotal" to stars.count { it.articleId == a.id }, "lastReply" to a.lastReply, "images" to a.images.joinToString(","),
        "userId" to u.id, "userNackname" to u.nickname, "userProfilePhoto" to u.photo, "gender" to u.gender,
        "roleName" to u.roleName, "roleColor" to u.roleColor, "moderatorsInfo" to moderatorView(u.id, a.sortId),
        "sortId" to a.sortId, "sortChildId" to a.childId,
        "sortName" to (sort?.children?.firstOrNull { it.sortId == a.childId }?.sortName ?: ""),
        "parentSortName" to (sort?.sortName ?: ""),
        "isStar" to stars.any { it.articleId == a.id && it.userId == viewer?.id },
        "isCollect" to collects.any { it.articleId == a.id && it.userId == viewer?.id }
    )
}

fun Store.commentView(c: Comment): Map<String, Any?> {
    val u = users[c.userId]!!
    val a = articles[c.articleId]
    return linkedMapOf(
        "articleId" to c.articleId, "commentContent" to c.content, "commentDate" to c.date, "commentId" to c.id,
        "parentCommentId" to c.parentId, "userId" to u.id, "userNackName" to u.nickname, "userProfilePhoto" to u.photo,
        "articleTitle" to (a?.title ?: ""), "read" to c.read, "gender" to u.gender, "roleName" to u.roleName,
        "roleColor" to u.roleColor, "parentComments" to comments.firstOrNull { it.id == c.parentId }?.let { commentView(it) },
        "moderatorsInfo" to a?.let { moderatorView(u.id, it.sortId) }
    )
}

fun Store.roleView(r: Role): Map<String, Any?> = linkedMapOf(
    "id" to r.id, "userId" to r.userId, "createUserId" to r.createUserId, "name" to r.name, "intro" to r.intro,
    "icon" to r.icon, "heat" to r.heat, "userNackname" to users[r.createUserId]?.nickname, "voice" to r.voice,
    "status" to r.status, "maxToken" to r.maxToken, "system" to r.system, "model" to r.model, "sortId" to r.sortId,
    "auto" to r.auto, "prologue" to r.prologue
)

fun chatView(m: ChatMsg, event: Boolean): Map<String, Any?> = linkedMapOf<String, Any?>().apply {
    if (event) put("event", "message")
    // voiceUrl is always null in this stub.
    putAll(listOf("chatId" to m.id, "fromId" to m.fromId, "toId" to m.toId, "content" to m.content, "type" to m.type,
        "giftId" to m.giftId, "giftIcon" to m.giftIcon, "voiceUrl" to null, "base64String" to m.base64String,
        "chatTime" to m.time))
    if (!event) put("read", m.read)
}
