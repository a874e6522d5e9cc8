package com.talrolia.club.stub

// AI roles: sorts and models, create (first free, then 30 species), edit, delete, avatar, shared lists.

fun Router.roleRoutes(s: Store) {
    on("GET", "/get/chatgpt/sort/all") { ok(s.cat.roleSorts) }
    on("GET", "/get/model/list") { ok(s.cat.models) }
    on("GET", "/get/chat/gpt/all") { ok(s.roles.values.filter { it.official }.map { s.roleView(it) }) }
    on("GET", "/get/my/chatgpt", Auth.LOGIN) { r ->
        ok(s.roles.values.filter { it.createUserId == r.me!!.id }.reversed().map { s.roleView(it) })
    }
    fun model(r: Req): String? = (s.cat.models.firstOrNull { it.id == r.int("modelId") }
        ?: s.cat.models.firstOrNull { it.name == r.str("modelName") })?.name
    on("POST", "/add/chatgpt", Auth.LOGIN) { r ->
        val me = r.me!!
        val cost = if (me.rolesMade == 0) 0 else 30
        when {
            r.str("name").isNullOrBlank() || r.str("system").isNullOrBlank() -> fail(400, "名称和设定不能为空")
            me.species < cost -> fail(400, "乐币不足")
            else -> {
                me.species -= cost; me.rolesMade++
                s.addRole(me, r.str("name")!!, r.str("intro").orEmpty(), r.str("system")!!, r.str("prologue"), r.int("sortId") ?: 0,
                    model(r) ?: s.cat.models.first().name, r.str("voice") == "true", r.str("auto") == "true",
                    if (r.int("share") == 1) 1 else 0)
                done("创建成功")
            }
        }
    }
    fun own(r: Req): Role? = s.roles[r.int("id") ?: r.qInt("id")]?.takeIf { it.createUserId == r.me!!.id || r.me!!.roleId == 1 }
    on("POST", "/update/chatgpt", Auth.LOGIN) { r ->
        val role = own(r) ?: return@on fail(403, "无权限")
        r.str("name")?.takeIf { it.isNotBlank() }?.let { role.name = it; s.users[role.userId]!!.nickname = it }
        r.str("system")?.takeIf { it.isNotBlank() }?.let { role.system = it }
        r.str("intro")?.let { role.intro = it }
        r.str("prologue")?.let { role.prologue = it }
        r.int("sortId")?.takeIf { it != 0 }?.let { role.sortId = it }
        model(r)?.let { role.model = it; s.users[role.userId]!!.modelName = s.modelAlias(it) }
        r.str("auto")?.let { role.auto = it == "true" }
        r.str("voice")?.let { role.voice = it == "true" }
        r.int("share")?.let { role.status = if (it == 1) 1 else 0 }
        done("修改成功")
    }
    on("DELETE", "/delete/chatgpt", Auth.LOGIN) { r ->
        val role = own(r) ?: return@on fail(403, "无权限")
        s.roles.remove(role.id)
        done("删除成功")
    }
    on("POST", "/chatGPT/uploadAvatar", Auth.LOGIN) { r ->
        val role = own(r) ?: return@on fail(403, "无权限")
        val file = r.parts.firstOrNull { it.name == "file" } ?: return@on fail(400, "没有文件")
        role.icon = s.saveFile("role", file.bytes)
        s.users[role.userId]!!.photo = role.icon
        ok(role.icon, "上传成功")
    }
    fun shared(r: Req, filter: (Role) -> Boolean) =
        ok(r.page(s.roles.values.filter { it.status == 1 && filter(it) }.reversed()).map { s.roleView(it) }, "获取成功")
    on("GET", "/get/share/chatgpt") { r -> shared(r) { true } }
    on("GET", "/get/share/sort/chatgpt") { r -> val sortId = r.qInt("sortId"); shared(r) { sortId == 0 || it.sortId == sortId } }
    on("GET", "/search/share/chatgpt") { r ->
        val k = r.q("keyword").orEmpty()
        shared(r) { it.name.contains(k, true) || it.intro.contains(k, true) }
    }
    on("GET", "/get/createUserId/share/chatgpt") { r -> shared(r) { it.createUserId == r.qInt("userId") } }
}
