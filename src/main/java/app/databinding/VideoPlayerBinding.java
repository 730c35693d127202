/*
 * Binds the video_player layout, a ConstraintLayout with an image view, a circular progress
 * indicator and a VideoView, into final fields. inflate builds the tree, optionally attaches it to
 * a parent and passes the root to bind. bind looks up the three required views in order and throws
 * a NullPointerException naming the first absent id; otherwise it casts the root and builds the
 * binding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.CircularProgressIndicator;

import app.res.LayoutIds;
import app.res.ResourceIds;

public final class VideoPlayerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final CircularProgressIndicator progressIndicator;

  @NonNull
  public final VideoView videoView;

  private VideoPlayerBinding(@NonNull ConstraintLayout root, @NonNull ImageView imageView,
      @NonNull CircularProgressIndicator progressIndicator, @NonNull VideoView videoView) {
    this.root = root;
    this.imageView = imageView;
    this.progressIndicator = progressIndicator;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static VideoPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned view as the layout's root; attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(LayoutIds.video_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoPlayerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The image is looked up under videoImage, not an id named like the field.
      id = ResourceIds.videoImage;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // Under this root the progressIndicator id must be a CircularProgressIndicator; a view of
      // another type fails with ClassCastException at the assignment.
      id = ResourceIds.progressIndicator;
      CircularProgressIndicator progressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (progressIndicator == null) {
        break missingId;
      }

      id = ResourceIds.videoView;
      VideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout, which happens
      // only after all three lookups succeed.
      return new VideoPlayerBinding((ConstraintLayout) rootView, imageView, progressIndicator, videoView);
    }
    // getResourceName gives the package:type/name form of the first missing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
