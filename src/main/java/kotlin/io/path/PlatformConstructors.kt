/*
 * Gives Java callers static access to platform constructors and builders. Each wrapper passes its
 * arguments through unchanged and returns a new object, so the caller's own SDK check alone
 * decides whether the call is reached.
 */
package kotlin.io.path

import android.media.AudioTrack
import android.media.MediaCodecInfo
import android.media.metrics.PlaybackErrorEvent
import android.media.metrics.TrackChangeEvent

/**
 * Wrappers around platform constructors; callers must check the SDK level first, since each class
 * exists only on newer Android releases.
 */
object PlatformConstructors {
    @JvmStatic
    fun performancePoint(width: Int, height: Int, frameRate: Int): MediaCodecInfo.VideoCapabilities.PerformancePoint {
        // WrappersTest expects the result to equal a point built directly, for example 1920, 1080,
        // 60.
        return MediaCodecInfo.VideoCapabilities.PerformancePoint(width, height, frameRate)
    }

    @JvmStatic
    fun playbackErrorEventBuilder(): PlaybackErrorEvent.Builder {
        return PlaybackErrorEvent.Builder()
    }

    @JvmStatic
    fun trackChangeEventBuilder(trackType: Int): TrackChangeEvent.Builder {
        // trackType is passed unchanged and should be a TrackChangeEvent.TRACK_TYPE constant.
        return TrackChangeEvent.Builder(trackType)
    }

    @JvmStatic
    fun m_3() {
    }

    @JvmStatic
    fun `m$1`() {
    }

    @JvmStatic
    fun `m$2`() {
    }

    @JvmStatic
    fun audioTrackBuilder(): AudioTrack.Builder {
        // A fresh builder per call, with nothing set.
        return AudioTrack.Builder()
    }
}
