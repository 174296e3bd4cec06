/*
 * Sets up the home screen. It starts mobile ads, gets a HomeViewModel through MyFactory, and has
 * its utilities copy the mydb.db asset. Two buttons each toggle their own section and collapse the
 * other. A view bound to onClickButton opens ListActivity, passing that view's tag as the list
 * type.
 */
package com.solrito.essaycollection.ui.home

import android.os.Bundle
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProviders

import com.google.android.gms.ads.MobileAds
import com.solrito.essaycollection.MyApp
import com.solrito.essaycollection.R
import com.solrito.essaycollection.di.MyFactory
import com.solrito.essaycollection.ui.list.ListActivity

import kotlinx.android.synthetic.main.activity_home.*

import org.jetbrains.anko.startActivity

class HomeActivity : AppCompatActivity() {

    private lateinit var viewmodel: HomeViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_home)
        MobileAds.initialize(this,getString(R.string.app_id))
        viewmodel = ViewModelProviders.of(this,MyFactory(application as MyApp))
            .get(HomeViewModel::class.java)
        viewmodel.myUtils.copydatafromAssets("mydb.db")

        btnEssay.setOnClickListener {
            essay.toggle()
            story.collapse()
        }
        btnStory.setOnClickListener {
            essay.collapse()
            story.toggle()
        }


    }

    /**
     * A view with no tag sends the string "null", because Kotlin's toString on a null value does
     * not throw.
     */
    fun onClickButton(view: View)
    = startActivity<ListActivity>(ListActivity.type to view.tag.toString())


}
