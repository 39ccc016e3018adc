/*
 * Gives a ViewPager2 one DetailsGalleryItemFragment per gallery item id, and uses each id as the
 * stable item id. Through getItemId and containsItem, FragmentStateAdapter can keep or drop
 * fragments when itemIds is replaced. Assigning itemIds does not notify the adapter by itself.
 */
package com.elravia.telemed.components.appointment_details.presentation.view.gallery

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

class DetailsGalleryViewPagerAdapter(fm: FragmentManager, l: Lifecycle) :
    FragmentStateAdapter(fm, l) {

    var itemIds: List<Long> = listOf()

    override fun getItemCount(): Int =
        itemIds.size

    override fun createFragment(position: Int): DetailsGalleryItemFragment =
        DetailsGalleryItemFragment.newInstance(itemIds[position])

    override fun getItemId(position: Int): Long =
        itemIds[position]

    override fun containsItem(itemId: Long): Boolean =
        itemIds.contains(itemId)
}
