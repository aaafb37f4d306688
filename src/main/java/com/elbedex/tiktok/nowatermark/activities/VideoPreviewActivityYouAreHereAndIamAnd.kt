/*
 * Shows a pager of previews that starts at the page given by the position extra, a number sent as
 * a string. The adapter gets a reference to this activity. The three fabs and the image view share
 * one ClickHandler built with code 6. Back simply finishes the activity.
 */
package com.elbedex.tiktok.nowatermark.activities

import com.elbedex.tiktok.nowatermark.R
import ui.ClickHandler
import adapters.PreviewPagerAdapter
import binding.BindingInflater
import app.databinding.layout.FabMenuBindingBase
import android.os.Bundle
import androidx.viewpager.widget.ViewPager
import base.HostActivity

class VideoPreviewActivityYouAreHereAndIamAnd : HostActivity() {

    /**
     * Built when the activity object is constructed, before onCreate, and the same instance is
     * shared by four views.
     */
    val pageClickListener = ClickHandler(6,this)

    var pagerAdapter: PreviewPagerAdapter? = null

    var self: VideoPreviewActivityYouAreHereAndIamAnd? = null

    lateinit var binding: FabMenuBindingBase

    var pager: ViewPager? = null

    var startPosition = DEFAULT_VALUE

    companion object {
        const val DEFAULT_VALUE = 0
    }

    override fun onBackPressed() {
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = BindingInflater.inflate(layoutInflater, R.layout.activity_video_preview) as FabMenuBindingBase
        setContentView(binding.fabContainer)
        self = this
        val position = intent.getStringExtra("position")
        if (position != null) {
            // parseInt throws NumberFormatException on a non-numeric string; a missing extra
            // leaves the start page at 0.
            startPosition = Integer.parseInt(position)

        }
        pagerAdapter = PreviewPagerAdapter().apply {
            activity = this@VideoPreviewActivityYouAreHereAndIamAnd
        }
        // The pager is found by id rather than through the binding.
        pager = findViewById(R.id.view_pager)
        pager!!.adapter = pagerAdapter
        // ViewPager clamps a position outside the adapter's range to the nearest valid page.
        pager!!.setCurrentItem(startPosition)
        pager!!.addOnPageChangeListener(ViewPager.SimpleOnPageChangeListener())
        binding.apply {
            fabThree.setOnClickListener(pageClickListener)
            fabOne.setOnClickListener(pageClickListener)
            imageView.setOnClickListener(pageClickListener)
            fabTwo.setOnClickListener(pageClickListener)
        }
    }

}
