/*
 * Calls two wrappers and checks what they return: a track change builder keeps its track type
 * through build, and a performance point equals one made with the same arguments.
 */
package com.nornedor.gharelunuskhe;

import static org.junit.Assert.assertEquals;

import android.media.MediaCodecInfo.VideoCapabilities.PerformancePoint;
import android.media.metrics.TrackChangeEvent;

import kotlin.io.path.PlatformConstructors;

import org.junit.Test;

/**
 * Runs outside Robolectric's sandbox, which never loads kotlin.* classes itself, so that the
 * wrappers and the platform classes they build come from the same class loader.
 */
public class WrappersTest {

	@Test
	public void wrappersBuildThePlatformObjectsFromTheirArguments() {
		assertEquals(TrackChangeEvent.TRACK_TYPE_VIDEO, PlatformConstructors
				.trackChangeEventBuilder(TrackChangeEvent.TRACK_TYPE_VIDEO).build().getTrackType());
		// PerformancePoint compares by value, so two points of 1920 by 1080 at 60 are equal.
		assertEquals(new PerformancePoint(1920, 1080, 60),
				PlatformConstructors.performancePoint(1920, 1080, 60));
	}
}
