/*
 * Pages through gallery items with ViewPager2, creating one GalleryItemFragment per id in itemIds.
 */
package com.elravia.telemed.patient.chat.presentation.view.gallery.gallery_view_pager_adapter

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

class GalleryViewPagerAdapter(
    fm: FragmentManager,
    l: Lifecycle
) : FragmentStateAdapter(fm, l) {

    var itemIds: List<Long> = listOf()

    override fun getItemCount(): Int {
        return itemIds.size
    }

    override fun createFragment(position: Int): GalleryItemFragment {
        return GalleryItemFragment.newInstance(itemIds[position])
    }

    /**
     * Using the gallery id as the item id, and checking containsItem against the same list, ties
     * each fragment to its id. Assigning itemIds alone does not notify the adapter.
     */
    override fun getItemId(position: Int): Long {
        return itemIds[position]
    }

    override fun containsItem(itemId: Long): Boolean {
        return itemIds.contains(itemId)
    }
}
