/*
 * Feeds a RecyclerView with a mixed list: null entries become native ad rows, and MyItem entries
 * become numbered title rows. Assigning mlist swaps the data and redraws every row.
 * onCreateViewHolder inflates the layout that getItemViewType chose. onBindViewHolder then either
 * loads an ad or fills in the row, with a click that opens DetailsActivity through
 * listViewModel.activity.
 */
package com.solrito.essaycollection.ui.list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.google.android.gms.ads.AdRequest
import com.solrito.essaycollection.R
import com.solrito.essaycollection.model.MyItem
import com.solrito.essaycollection.ui.DetailsActivity

import kotlinx.android.synthetic.main.item_layout.view.*
import kotlinx.android.synthetic.main.native_ad_layout.view.*

import org.jetbrains.anko.startActivity

class ListAdapter(val listViewModel: ListViewModel) :RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    val AD_TYPE = 0
    val CONTENT_TYPE = 1
    var mlist = mutableListOf<MyItem?>()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    // A null entry marks an ad slot
    override fun getItemViewType(position: Int): Int {
        return if(mlist[position]==null){AD_TYPE} else CONTENT_TYPE
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder
    {
        if (viewType == AD_TYPE) {
            val itemView = LayoutInflater.from(parent.context).inflate(R.layout.native_ad_layout, parent, false)

            return AdViewHolder(itemView)
        } else {
            val itemView = LayoutInflater.from(parent.context).inflate(R.layout.item_layout, parent, false)

            return ListHolderView(itemView)
        }

    }

    override fun getItemCount(): Int {
        return mlist.size

    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = mlist[position]

        if (holder is AdViewHolder) {
            val adRequest = AdRequest.Builder()
                .build()

            // A new AdRequest is built on every bind, including when a recycled ad row is bound
            // again.
            holder.view.nativeAdView.loadAd(adRequest)

        } else {
            // The number counts ad slots too. With an ad at position 2, the item at position 3
            // shows 4.
            holder.itemView.txtNum.text = (position+1).toString()
            holder.itemView.txtTitle.text = item?.title
            // The listener captures the item from this bind, so a recycled row opens the item it
            // was last bound to.
            holder.itemView.setOnClickListener {
                listViewModel.activity.startActivity<DetailsActivity>(DetailsActivity.item to item)
            }
        }

    }

    inner class ListHolderView(itemView: View) :RecyclerView.ViewHolder(itemView)   {

    }

    inner class AdViewHolder(val view: View) : RecyclerView.ViewHolder(view)
}
