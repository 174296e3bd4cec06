package com.solrito.essaycollection

import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.solrito.essaycollection.ui.home.HomeActivity

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Starts the app as a launcher would and prints the texts its first screen shows (mvn test -Dtest=StartApp). */
@RunWith(RobolectricTestRunner::class)
class StartApp {
    @Test
    fun start() = show(Robolectric.buildActivity(HomeActivity::class.java).setup().get().window.decorView)

    private fun show(view: View) {
        if (view.visibility != View.VISIBLE) return
        if (view is TextView && view.text.isNotEmpty()) println(view.text)
        if (view is ViewGroup) for (i in 0 until view.childCount) show(view.getChildAt(i))
    }
}
