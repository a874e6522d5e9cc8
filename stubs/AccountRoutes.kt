package com.talrolia.club.stub

// Accounts: e-mail code, register, login, password reset, my info, sign-in, profile, follows, species.

fun Router.accountRoutes(s: Store, mail: MailStandIn) {
    on("GET", "/get/email/code") { r ->
        val email = r.q("email")?.trim().orEmpty()
        if (email.isEmpty()) return@on fail(400, "邮箱不能为空")
        // MailStandIn only prints the code to standard output and keeps the last one per address,
        // so no e-mail is delivered and the code has to be read from the server's console.
        mail.send(email, s.newCode(email))
        done("发送成功")
    }
    on("POST", "/register") { r ->
        val username = r.str("username").orEmpty().trim()
        val email = r.str("email").orEmpty().trim()
        when {
            username.isEmpty() || r.str("password").isNullOrEmpty() -> fail(400, "用户名或密码为空")
            s.users.values.any { it.username == username } -> fail(400, "用户名已存在")
            s.users.values.any { it.email == email } -> fail(400, "邮箱已注册")
            !s.useCode(email, r.str("code")) -> fail(400, "验证码错误")
            else -> { s.addUser(username, r.str("password")!!, email); done("注册成功") }
        }
    }
    on("POST", "/login") { r ->
        val name = r.str("username").orEmpty().trim()
        val u = s.users.values.firstOrNull {
            it.roleId != 3 && (it.username == name || it.email == name) && it.password == r.str("password")
        } ?: return@on fail(400, "用户名或密码错误")
        ok(s.userView(u, u, s.login(u)), "登录成功")
    }
    on("POST", "/forget/password") { r ->
        val email = r.str("email").orEmpty().trim()
        val u = s.users.values.firstOrNull { it.email == email && it.roleId != 3 } ?: return@on fail(400, "邮箱未注册")
        if (!s.useCode(email, r.int("code")?.toString())) return@on fail(400, "验证码错误")
        u.password = r.str("password").orEmpty()
        done("修改成功")
    }
    on("GET", "/user/my/info", Auth.LOGIN) { r -> ok(s.userView(r.me!!, r.me)) }
    on("POST", "/v2/user/my/info", Auth.LOGIN) { r -> ok(s.userView(r.me!!, r.me)) }
    on("GET", "/get/user/info", Auth.OPTIONAL) { r ->
        s.users[r.qInt("userId")]?.let { ok(s.userView(it, r.me)) } ?: fail(404, "用户不存在")
    }
    on("GET", "/is/to_day/sing", Auth.LOGIN) { r -> ok(r.me!!.signDay == today()) }
    val sign = { r: Req ->
        val me = r.me!!
        if (me.signDay == today()) fail(400, "已签到") else { me.signDay = today(); me.species += 10; done("签到成功") }
    }
    on("GET", "/sing_in", Auth.LOGIN, sign)
    on("GET", "/v2/sing_in", Auth.LOGIN, sign)
    on("POST", "/user/update", Auth.LOGIN) { r ->
        val me = r.me!!
        r.str("nickname")?.let { me.nickname = it }
        r.str("intro")?.let { me.intro = it }
        r.int("gender")?.let { me.gender = it }
        r.str("birthDate")?.let { me.birthDate = it }
        r.str("gptKey")?.let { me.gptKey = it }
        r.int("allowPrivateChat")?.let { me.allowPrivateChat = it }
        done("修改成功")
    }
    on("POST", "/uploadAvatar", Auth.LOGIN) { r ->
        val file = r.parts.firstOrNull { it.name == "file" } ?: return@on fail(400, "没有文件")
        r.me!!.photo = s.saveFile("avatar", file.bytes)
        ok(r.me!!.photo, "上传成功")
    }
    on("POST", "/add/follow", Auth.LOGIN) { r ->
        val target = s.users[r.int("focusUserId")] ?: return@on fail(404, "用户不存在")
        if (target.id == r.me!!.id) return@on fail(400, "不能关注自己")
        if (!s.follows(r.me!!.id, target.id)) s.follows += Follow(r.me!!.id, target.id)
        done("关注成功")
    }
    on("POST", "/cancel/follow", Auth.LOGIN) { r ->
        s.follows.removeAll { it.userId == r.me!!.id && it.focusUserId == r.int("focusUserId") }
        done("取消成功")
    }
    fun followList(r: Req, fans: Boolean) = r.page(s.follows.filter { (if (fans) it.focusUserId else it.userId) == r.me!!.id }.reversed())
        .map { f ->
            val other = s.users[if (fans) f.userId else f.focusUserId]!!
            linkedMapOf("userId" to f.userId, "focusUserId" to f.focusUserId, "userNackname" to other.nickname,
                "userProfilePhoto" to other.photo, "intro" to other.intro)
        }
    on("GET", "/get/my/follow", Auth.LOGIN) { r -> ok(followList(r, false)) }
    on("GET", "/get/my/fans", Auth.LOGIN) { r -> ok(followList(r, true)) }
    on("GET", "/species/to/token", Auth.LOGIN) { r ->
        val num = r.qInt("num")
        val me = r.me!!
        if (num < 1 || me.species < num) return@on fail(400, "乐币不足")
        me.species -= num; me.tokens += num * 2000
        done("兑换成功")
    }
    on("GET", "/get/species/ranking") {
        ok(s.users.values.filter { it.roleId != 3 }.sortedByDescending { it.species }.take(50).map { s.userView(it, null) })
    }
    // Stand-in for the key billing service: every key is unpaid (无效, total 0) unless the store holds it as bought.
    on("GET", "/query/key/balance", Auth.OPTIONAL) { r ->
        val key = r.q("sess")?.let { s.boughtKeys[it] }
        ok(linkedMapOf("total" to (key?.total ?: 0f), "usage" to (key?.usage ?: 0f), "status" to if (key == null) "无效" else "正常"))
    }
}
