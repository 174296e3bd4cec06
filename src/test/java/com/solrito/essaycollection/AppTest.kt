/*
 * Drives the app under Robolectric from the home screen through a list to the details screen. Each
 * check compares what the app shows with rows read by plain SQL from the copied database. start
 * builds HomeActivity and a HomeViewModel through MyFactory; the tests use that view model's
 * myDatabase and encrypt. Background work is awaited by pumping the main looper. openList holds
 * RxJava's io scheduler back while the list is set up, so rows reach the adapter only after the
 * first layout.
 */
package com.solrito.essaycollection

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView

import com.scottyab.aescrypt.AESCrypt
import com.solrito.essaycollection.di.MyFactory
import com.solrito.essaycollection.ui.DetailsActivity
import com.solrito.essaycollection.ui.home.HomeActivity
import com.solrito.essaycollection.ui.home.HomeViewModel
import com.solrito.essaycollection.ui.list.ListActivity
import com.solrito.essaycollection.ui.list.ListAdapter

import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.CountDownLatch
import java.util.concurrent.Executors

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config

/**
 * The tall screen lets every row of a list be laid out at once. findViewHolderForAdapterPosition
 * finds only laid-out rows, and the tests fetch a holder for each position.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1000dp")
class AppTest {
    private lateinit var home: HomeActivity
    private lateinit var viewmodel: HomeViewModel
    /**
     * Controller of the last ListActivity built by start, kept so a test can recreate it the way a
     * turned screen does.
     */
    private lateinit var shown: ActivityController<ListActivity>

    @Before
    fun start() {
        home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        viewmodel = ViewModelProviders.of(home, MyFactory(home.application as MyApp)).get(HomeViewModel::class.java)
    }

    /** Runs the main looper until [done] holds, for at most ten seconds. */
    private fun idleUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done()) {
            // The deadline is checked before each idle, so a condition that never holds fails as
            // timed out after ten seconds instead of hanging the run.
            assertTrue("timed out", System.currentTimeMillis() < end)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    private fun idleFor(millis: Long) {
        val end = System.currentTimeMillis() + millis
        idleUntil { System.currentTimeMillis() >= end }
    }

    /**
     * Title and content pairs in id order, read with plain SQL. generateSequence ends at the first
     * null, which comes once the cursor has no next row.
     */
    private fun rows(table: String) = viewmodel.myDatabase.query("select title, content from $table order by id", null)
        .use { c -> generateSequence { if (c.moveToNext()) c.getString(0) to c.getString(1) else null }.toList() }

    private fun click(id: Int) = home.findViewById<View>(id).performClick()

    /**
     * Taps the level button [index] of the section [section], and starts the list it asks for. As on
     * a phone, the screen is laid out before the rows arrive: RxJava's io threads start afterwards.
     */
    private fun openList(section: Int, index: Int): ListActivity {
        home.findViewById<ViewGroup>(section).getChildAt(index).performClick()
        val gate = CountDownLatch(1)
        // One thread parked on the latch, so any task sent to it waits until the gate opens.
        val io = Executors.newSingleThreadExecutor().apply { execute { gate.await() } }
        // Schedulers.io maps to that thread only while this handler is set, so the list query
        // built during setup waits on it.
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.from(io) }
        try {
            return start(shadowOf(home).nextStartedActivity)
        } finally {
            // The handler is reset before the gate opens. Later io work then uses the usual
            // scheduler, while the query already queued runs on the held thread once it is
            // released.
            RxJavaPlugins.reset()
            gate.countDown()
        }
    }

    private fun start(intent: Intent): ListActivity =
        Robolectric.buildActivity(ListActivity::class.java, intent).also { shown = it }.setup().get()

    /** Waits for [count] entries, then lets the window lay them out. */
    private fun laidOut(list: ListActivity, count: Int): RecyclerView {
        val rv = list.findViewById<RecyclerView>(R.id.recyclerView)
        // The count includes any ad row, so callers add one where the list has one.
        idleUntil { rv.adapter!!.itemCount == count }
        shadowOf(Looper.getMainLooper()).idle()
        return rv
    }

    private fun text(view: View, id: Int) = view.findViewById<TextView>(id).text.toString()

    @Test
    fun homeCopiesTheDatabaseKeepsOneSectionOpenAndOpensLevels() {
        assertTrue(home.getDatabasePath("mydb.db").exists())
        val essay = home.findViewById<View>(R.id.essay)
        val story = home.findViewById<View>(R.id.story)
        val open = { listOf(essay.visibility == View.VISIBLE, story.visibility == View.VISIBLE) }
        assertEquals(listOf(false, false), open())
        click(R.id.btnEssay)
        assertEquals(listOf(true, false), open())
        click(R.id.btnStory)
        assertEquals(listOf(false, true), open())
        click(R.id.btnStory)
        assertEquals(listOf(false, false), open())

        // The fourth level button of the story section asks for the TOEFL story table.
        home.findViewById<ViewGroup>(R.id.story).getChildAt(3).performClick()
        val intent = shadowOf(home).nextStartedActivity
        assertEquals(ListActivity::class.java.name, intent.component!!.className)
        assertEquals(home.getString(R.string.STORY_TOEFL_TABLE), intent.getStringExtra(ListActivity.type))
    }

    @Test
    fun listNumbersTheRowsWithAnAdRowBeforeTheSeventhItem() {
        val essays = rows("essays")
        val list = openList(R.id.essay, 0)
        val rv = laidOut(list, essays.size + 1)
        assertEquals(home.getString(R.string.ESSAY_EASY_TABLE), list.title)
        for (position in 0..essays.size) {
            val row = rv.findViewHolderForAdapterPosition(position)!!.itemView
            if (position == 6) {
                assertNotNull(row.findViewById(R.id.nativeAdView))
            } else {
                // The number is the position plus one even after the ad. With the ad at 6,
                // position 7 shows 8 beside the title of essays[6].
                assertEquals((position + 1).toString(), text(row, R.id.txtNum))
                assertEquals(essays[if (position < 6) position else position - 1].first, text(row, R.id.txtTitle))
            }
        }

        // Turning the phone keeps the view model: the rows stay listed once, under the same title.
        val turned = shown.recreate().get()
        // A repeated load would show up within this second as a doubled count.
        idleFor(1_000)
        assertEquals(essays.size + 1, turned.findViewById<RecyclerView>(R.id.recyclerView).adapter!!.itemCount)
        assertEquals(home.getString(R.string.ESSAY_EASY_TABLE), turned.title)
    }

    @Test
    fun listPicksTheTableOfItsTypeAndShowsNothingForAnUnknownType() {
        val advance = rows("storiesadvance")
        val rv = laidOut(openList(R.id.story, 2), advance.size)
        assertEquals(advance.map { it.first }, (rv.adapter as ListAdapter).mlist.map { it!!.title })

        val unknown = start(Intent(home, ListActivity::class.java).putExtra(ListActivity.type, "none"))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(0, unknown.findViewById<RecyclerView>(R.id.recyclerView).adapter!!.itemCount)
    }

    @Test
    fun tappingARowShowsItsTitleAndContent() {
        val stories = rows("stories")
        val list = openList(R.id.story, 0)
        // Position 1 lies before the ad at 6, so it holds stories[1].
        laidOut(list, stories.size + 1).findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        // Built from the intent that the row click started, so the title and content must travel
        // in its extra.
        val details = Robolectric.buildActivity(DetailsActivity::class.java, shadowOf(list).nextStartedActivity)
            .setup().get()
        assertEquals(stories[1].first, details.findViewById<TextView>(R.id.txtTitle).text.toString())
        assertEquals(stories[1].second, details.findViewById<TextView>(R.id.txtContent).text.toString())
    }

    @Test
    fun encryptEncryptsEachEssayOnceAndLeavesTheOtherTables() {
        val essays = rows("essays")
        val stories = rows("stories")
        viewmodel.encrypt()
        idleUntil { rows("essays").zip(essays).all { (now, was) -> now.second != was.second } }
        // A second round would start from Room's change notification: give it a bounded while.
        idleFor(1_000)
        rows("essays").zip(essays).forEach { (now, was) ->
            assertNotEquals(was.second, now.second)
            // One decrypt gives back the old text, so each content was encrypted exactly once and
            // not again after the change notification.
            assertEquals(was.second, AESCrypt.decrypt("YOUR_ENCRYPTION_PASSWORD", now.second))
        }
        assertEquals(stories, rows("stories"))
    }
}
