/*
 * Shows the about screen. It inflates the about layout, puts the installed package's version name
 * in the title, and hands taps on the icon to a ClickHandler built with code 3 and this activity.
 */
package com.elbedex.tiktok.nowatermark.activities

import com.elbedex.tiktok.nowatermark.R
import binding.BindingInflater
import app.databinding.layout.ItemViewBinding
import android.os.Bundle
import base.HostActivity
import ui.ClickHandler

class AboutActivityYouAreHereAndIamAnd : HostActivity() {
    lateinit var binding: ItemViewBinding

    companion object {
        const val DEFAULT_VALUE = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = BindingInflater.inflate(layoutInflater, R.layout.activity_about) as ItemViewBinding
        setContentView(binding.contentLayout)
        binding.titleText.text = "Version " + packageManager.getPackageInfo(packageName, 0).versionName
        binding.iconImage.setOnClickListener(ClickHandler(3, this))
    }

}
