package com.talrolia.club.stub

import com.google.gson.Gson

// What an operator would enter, read from stubs/catalogue.json; "{base}" becomes the server's URL.
class Catalogue(
    val sorts: List<Sort>, val homeSorts: List<SortItem>, val gifts: List<Gift>, val models: List<Model>,
    val roleSorts: List<RoleSort>, val games: List<Game>, val banners: List<BannerItem>, var version: Version,
    val buyUrl: String, val notice: String, val admin: Account, val roles: List<RoleSeed>
) {
    companion object {
        fun parse(json: String, base: String): Catalogue = Gson().fromJson(json.replace("{base}", base), Catalogue::class.java)
    }
}

class SortItem(val sortId: Int, val sortName: String, val sortIcon: String)
class Sort(val sortId: Int, val sortName: String, val sortIcon: String, val children: List<Child>, val moderator: Account)
class Child(val sortId: Int, val sortName: String)
class Account(val username: String, val password: String, val email: String, val nickname: String,
              val moderatorsName: String?, val moderatorsColor: String?)
class Gift(val giftId: Int, val giftName: String, val giftIcon: String, val giftPrice: Int)
class Model(val id: Int, val name: String, val alias: String)
class RoleSort(val chatSortId: Int, val sortName: String)
class Game(val icon: String, val name: String, val tag: String, val detail: String)
class BannerItem(val image: String, val title: String, val type: Int, val articleId: Int, val url: String)
class Version(val versionCode: Long, val versionName: String, val content: String, val url: String, val type: Int)
class RoleSeed(val name: String, val intro: String, val system: String, val prologue: String, val sortId: Int,
               val model: String, val voice: Boolean, val auto: Boolean)
