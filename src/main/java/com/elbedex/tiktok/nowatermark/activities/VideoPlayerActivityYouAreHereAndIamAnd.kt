/*
 * Plays one video whose path comes in the launching intent under the key videosVid2, with media
 * controls anchored to the video view. onCreate loads and starts the video and registers a
 * completion listener with code 0. onResume loads and restarts the same path and registers a
 * listener with code 1.
 */
package com.elbedex.tiktok.nowatermark.activities

import com.elbedex.tiktok.nowatermark.R
import ui.ClickHandler
import app.ui.listeners.PlayerCompletionListener
import binding.BindingInflater
import app.databinding.layout.VideoBindingBase
import android.os.Bundle
import android.widget.MediaController
import base.HostActivity

class VideoPlayerActivityYouAreHereAndIamAnd : HostActivity() {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    var videoPath: String?=null

    lateinit var binding: VideoBindingBase

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = BindingInflater.inflate(layoutInflater, R.layout.activity_video_player) as VideoBindingBase
        setContentView(binding.contentLayout)
        val intent = intent
        // Null if the extra is missing; the path goes to the VideoView as it is.
        videoPath = intent.getStringExtra("videosVid2")
        binding.videoView.setVideoPath(videoPath)
        val controller = MediaController(this)
        controller.setAnchorView(binding.videoView)
        binding.videoView.setMediaController(controller)
        binding.videoView.start()
        binding.videoView.setOnCompletionListener(PlayerCompletionListener(this,DEFAULT_VALUE))
        binding.imageView.setOnClickListener(
            ClickHandler(
                5,this
            )
        )
    }

    /**
     * onResume also runs right after onCreate, so on first launch the video is set and started
     * twice, and the code 1 listener replaces the code 0 one.
     */
    override fun onResume() {
        super.onResume()
        binding.videoView.setVideoPath(videoPath)
        binding.videoView.start()
        binding.videoView.setOnCompletionListener(PlayerCompletionListener(this,1))
    }

}
