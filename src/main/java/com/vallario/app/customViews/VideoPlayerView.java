/*
 * A frame layout that hosts an inflated video layout and hands out its parts: a still image, a
 * play-button image, the VideoView and the frame that contains it. The getters read the current
 * binding field on each call, so after setBinding they return views from the new binding.
 * setBinding only swaps the reference and adds nothing to the layout.
 */
package com.vallario.app.customViews;

import app.databinding.VideoMediaBinding;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.VideoView;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class VideoPlayerView extends FrameLayout {
    private VideoMediaBinding binding;

    public VideoPlayerView(Context context, AttributeSet attrs, int defStyleAttr , int mask, DefaultConstructorMarker marker ) {
        // Kotlin default-argument bridge: bit 2 of mask makes attrs null and bit 4 makes
        // defStyleAttr 0.
        this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    public final VideoMediaBinding getBinding() {
        return binding;
    }

    public final ImageView getImageView() {
        // imageOne is exposed as the image, and imageTwo as the play button.
        ImageView imageView = binding.imageOne;
        Intrinsics.checkNotNullExpressionValue(imageView, "imageView");
        return imageView;
    }

    public final ImageView getPlayButton() {
        ImageView imageViewPlayButton  = binding.imageTwo;
        Intrinsics.checkNotNullExpressionValue(imageViewPlayButton , "imageViewPlayButton");
        return imageViewPlayButton ;
    }

    public final VideoView getVideoView() {
        VideoView videoView = binding.videoView;
        Intrinsics.checkNotNullExpressionValue(videoView, "videoView");
        return videoView;
    }

    public final View getVideoViewContainer() {
        FrameLayout viewVideoContainer = binding.frameContainer;
        Intrinsics.checkNotNullExpressionValue(viewVideoContainer, "viewVideoContainer");
        return viewVideoContainer;
    }

    public final void setBinding(@NotNull VideoMediaBinding binding) {
        Intrinsics.checkNotNullParameter(binding, "<set-?>");
        this.binding = binding;
    }

    public VideoPlayerView(@NotNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Intrinsics.checkNotNullParameter(context, "context");
        // The layout is inflated with this view passed as its parent, and the resulting binding
        // becomes the first value that the getters read.
        VideoMediaBinding inflated = VideoMediaBinding.inflate(LayoutInflater.from(context), this);
        Intrinsics.checkNotNullExpressionValue(inflated, "inflate(...)");
        this.binding = inflated;
    }

}
