package com.talrolia.club.stub

// Stand-in for the language model behind AI roles: a plain reply built from the role, the message and the history size.
class ModelStandIn {
    fun reply(roleName: String, system: String, message: String, historySize: Int, giftName: String?): String =
        if (giftName != null) "谢谢你送的$giftName！$roleName 很开心～"
        else "我是$roleName（${system.take(30)}）。你说：“${message.take(200)}”。我记得我们之前的 $historySize 条对话。"
}
