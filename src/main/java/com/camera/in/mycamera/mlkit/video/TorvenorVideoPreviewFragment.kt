/*
 * Previews a recorded video file named in the fragment arguments, with an elapsed and total time
 * readout and a seek bar. The views are bound in onCreateView, but the duration, seek bar range
 * and a once-per-second main-thread polling loop are set up only after the video is prepared. The
 * loop pushes the playback position into the seek bar and the elapsed-time label, and a seek is
 * applied only when the user releases the thumb. Retake and submit are forwarded to the listener,
 * and onDestroyView stops the loop.
 */
package com.camera.`in`.mycamera.mlkit.video

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView
import android.widget.VideoView

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

import com.ocd.salesbee.R

import `in`.torvenor.sdk.kyc.video.TorvenorVideoUtils

/**
 * Previews a recorded video with play/pause and seeking, and hands retake or submit to a
 * TorvenorPreviewListener.
 */
class TorvenorVideoPreviewFragment : Fragment() {

    /**
     * Assigned through setListener, and the retake and submit clicks call it, so it must be set
     * before the user can tap either button.
     */
    private lateinit var listener: TorvenorPreviewListener
    lateinit var imagePreview:ImageView
    lateinit var imagePlay:ImageView
    lateinit var retake_video:TextView
    lateinit var submit_video:TextView
    lateinit var video_view:VideoView
    lateinit var filePath:String
    lateinit var handler: Handler
    lateinit var runnable: Runnable
    /**
     * Playback position and length in milliseconds as reported by VideoView, truncated to Int for
     * the seek bar.
     */
    var current_pos:Double = 0.0
    var total_duration:Double = 0.0
    lateinit var player_seekbar: SeekBar
    lateinit var txt_current_time: TextView
    lateinit var txt_total_time: TextView
    lateinit var txt_prev_otp_torvenor: TextView
    lateinit var torvenor_lnr_prev_otp: LinearLayout
    lateinit var otp:String
    lateinit var otpType:String

    override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
    ): View {
        // Fails fast when the fragment is not attached to an activity
        (activity as AppCompatActivity?)!!

        val currentView = inflater.inflate(R.layout.torvenor_preview_video, container, false)
        // Each value is assigned only when its key is present, but otp and otpType are read
        // unconditionally below, so callers supply all three keys.
        if (arguments!= null){
            arguments?.getString("filePath")?.let {
                filePath = it
            }
            arguments?.getString("otp")?.let {
                otp = it
            }

            arguments?.getString("otp_type")?.let {
                otpType = it
            }
        }

        imagePreview = currentView.findViewById(R.id.imagePreview)
        imagePlay = currentView.findViewById(R.id.imagePlay)
        retake_video = currentView.findViewById(R.id.retake_video)
        submit_video = currentView.findViewById(R.id.submit_video)
        video_view = currentView.findViewById(R.id.video_view)
        player_seekbar = currentView.findViewById(R.id.player_seekbar)
        txt_current_time = currentView.findViewById(R.id.txt_current_time)
        txt_total_time = currentView.findViewById(R.id.txt_total_time)

        txt_prev_otp_torvenor = currentView.findViewById(R.id.txt_prev_otp_torvenor)
        torvenor_lnr_prev_otp = currentView.findViewById(R.id.torvenor_lnr_prev_otp)


        // Hidden by default and shown only for a non-empty OTP whose type is not "otp_none".
        torvenor_lnr_prev_otp.visibility = View.GONE

        imagePreview.visibility = View.VISIBLE
        if (otp.isNotEmpty()) {
            if (otpType != "otp_none") {
                torvenor_lnr_prev_otp.visibility = View.VISIBLE
                txt_prev_otp_torvenor.text = "OTP $otp"
            }
        }



        video_view.setVideoPath(filePath)
        video_view.setOnCompletionListener {
            imagePlay.setImageResource(R.drawable.ic_play_arrow)
        }

        // The duration is known only after preparation, so the total time, seek bar max and
        // polling loop are all initialised here.
        video_view.setOnPreparedListener {
            current_pos = video_view.currentPosition.toDouble()
            total_duration = video_view.duration.toDouble()
            txt_total_time.text = TorvenorVideoUtils.timeConversion(total_duration.toLong())
            txt_current_time.text = TorvenorVideoUtils.timeConversion(current_pos.toLong())
            player_seekbar.max = total_duration.toInt()
            handler = Handler(Looper.getMainLooper())
            runnable = object : Runnable {
                override fun run() {
                    try {
                        current_pos = video_view.currentPosition.toDouble()
                        player_seekbar.progress = current_pos.toInt()
                        // For example, 3725000 ms gives hours 1, minutes 2 and seconds 5, shown as
                        // 01:02:05, while 65000 ms has no hours and is shown as 01:05.
                        val millis = current_pos.toLong().toInt()
                        val hours = millis / 3600000
                        val minutes = millis / 60000 % 60
                        val seconds = millis % 60000 / 1000
                        txt_current_time.text = if (hours > 0) {
                            String.format("%02d:%02d:%02d", hours, minutes, seconds)
                        } else {
                            String.format("%02d:%02d", minutes, seconds)
                        }
                        // Reposts itself, so the loop keeps running until onDestroyView removes
                        // it.
                        handler.postDelayed(this, 1000)
                    } catch (e: IllegalStateException) {
                        e.printStackTrace()
                    }
                }
            }
            handler.postDelayed(runnable, 1000)
            player_seekbar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                }

                override fun onStartTrackingTouch(seekBar: SeekBar) {}
                // Because max equals the duration, the progress value is a position in
                // milliseconds that can be passed straight to seekTo.
                override fun onStopTrackingTouch(seekBar: SeekBar) {
                    current_pos = seekBar.progress.toDouble()
                    video_view.seekTo(current_pos.toInt())
                }
            })
        }


        retake_video.setOnClickListener({
            listener.retakeVideo()
        })

        imagePlay.setOnClickListener({
            // The icon shows what the next tap will do, and the completion listener resets it to
            // play.
            if (video_view.isPlaying) {
                imagePlay.setImageResource(R.drawable.ic_play_arrow)
                video_view.pause()

            } else {
                imagePlay.setImageResource(R.drawable.ic_pause)
                video_view.start()
            }
        })

        submit_video.setOnClickListener({
            listener.submitVideo(filePath)
        })
        return currentView
    }

    override fun onDestroyView() {
        // handler and runnable exist only after preparation, so the view may be destroyed while
        // they are still uninitialized.
        if (::handler.isInitialized && ::runnable.isInitialized) handler.removeCallbacks(runnable)
        super.onDestroyView()
    }

    fun setListener(listener: TorvenorPreviewListener) {
        this.listener = listener
    }

    /**
     * submitVideo receives the same path that was previewed.
     */
    interface TorvenorPreviewListener {
        fun submitVideo(filePath:String)
        fun retakeVideo()
    }
}
