/*
 * Extension helpers on AppTestBase that reach screens the way a user does and that wait out
 * asynchronous answers. They are shared across these tests. logIn reports success through the
 * login screen finishing. myTab returns the 我的 fragment only once it is resumed, so its binding
 * can be used.
 */
package com.talrolia.club.login

import com.talrolia.club.AppTestBase
import com.talrolia.club.home.HomeActivity
import com.talrolia.club.home.MyFragment
import kotlin.reflect.KMutableProperty0

/** An account made on the server only (nobody logged in on the device). */
fun AppTestBase.account(name: String, password: String) =
    synchronized(server.store) { server.store.addUser(name, password, "$name@mail.test") }

/** The 我的 tab of the home screen, as the bottom bar opens it. */
fun AppTestBase.myTab(home: HomeActivity): MyFragment {
    home.binding.myRb.performClick()
    // The click only starts the fragment switch. Waiting for a resumed MyFragment keeps the
    // returned fragment's views ready for clicks.
    waitUntil("my tab") { home.supportFragmentManager.fragments.any { it is MyFragment && it.isResumed } }
    return home.supportFragmentManager.fragments.filterIsInstance<MyFragment>().first()
}

/** From the app's start: home, 我的, tap 未登录. */
fun AppTestBase.openLogin(): LoginActivity {
    val home = launch(HomeActivity::class.java).get()
    myTab(home).binding.userNameView.performClick()
    return next(home, LoginActivity::class.java)
}

/** Types the name and password, taps 登录 and waits for the answer; true when home opened. */
fun AppTestBase.logIn(login: LoginActivity, name: String, password: String): Boolean {
    login.binding.usernameEt.setText(name)
    login.binding.passwordEt.setText(password)
    login.binding.loginBtn.performClick()
    // The login button is not clickable while the request is in flight, so its return to clickable
    // marks the answer.
    waitUntil("login answer") { login.binding.loginBtn.isClickable }
    return login.isFinishing
}

/**
 * Ends a mail-code countdown as closing its screen does (onDestroy sets i to 0) and waits for the
 * thread to set i back to 60 as it ends, so that none of its ticks reaches the next test's start.
 */
fun AppTestBase.endCountdown(i: KMutableProperty0<Int>) {
    i.set(0)
    waitUntil("countdown end") { i.get() == 60 }
}
