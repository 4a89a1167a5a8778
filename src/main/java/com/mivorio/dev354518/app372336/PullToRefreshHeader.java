/*
 * Builds the header of a pull-to-refresh list from the pull_to_refresh_header layout and switches
 * it between three looks: pulling, release to refresh, and refreshing. A 150 ms arrow flip turns
 * the arrow 180 degrees when showReleaseLabel is called, and resetArrow turns it back. The labels
 * come from the constructor and can be replaced later; a new label appears on the next state call.
 */
package com.mivorio.dev354518.app372336;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

public final class PullToRefreshHeader extends FrameLayout {
   private final TextView textView;
   private final ImageView arrowImage;
   private final ProgressBar progressBar;
   private final Animation rotateUp;
   private final Animation rotateDown;
   private String pullLabel;
   private String refreshingLabel;
   private String releaseLabel;

   public PullToRefreshHeader(Context context, int mode, String releaseLabel, String pullLabel, String refreshingLabel) {
      super(context);
      // Inflating with this as root attaches the layout to this header and returns the header
      // itself.
      ViewGroup header = (ViewGroup)LayoutInflater.from(context).inflate(R.layout.pull_to_refresh_header, this);
      this.textView = (TextView)header.findViewById(R.id.pull_to_refresh_text);
      this.arrowImage = (ImageView)header.findViewById(R.id.pull_to_refresh_image);
      this.progressBar = (ProgressBar)header.findViewById(R.id.pull_to_refresh_progress);
      LinearInterpolator interpolator = new LinearInterpolator();
      // Both rotations pivot on the arrow's center and use fillAfter, so the arrow stays flipped
      // after rotateUp until rotateDown runs or the animation is cleared.
      this.rotateUp = new RotateAnimation(0.0F, -180.0F, Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF, 0.5F);
      this.rotateUp.setInterpolator(interpolator);
      this.rotateUp.setDuration(150L);
      this.rotateUp.setFillAfter(true);
      this.rotateDown = new RotateAnimation(-180.0F, 0.0F, Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF, 0.5F);
      this.rotateDown.setInterpolator(interpolator);
      this.rotateDown.setDuration(150L);
      this.rotateDown.setFillAfter(true);
      this.releaseLabel = releaseLabel;
      this.pullLabel = pullLabel;
      this.refreshingLabel = refreshingLabel;
      // Mode 2 shows an up arrow; any other mode shows the down arrow.
      switch(mode) {
      case 2:
         this.arrowImage.setImageResource(R.drawable.pulltorefresh_up_arrow);
         break;
      default:
         this.arrowImage.setImageResource(R.drawable.pulltorefresh_down_arrow);
      }

   }

   public final void showPullLabel() {
      this.textView.setText(this.pullLabel);
      this.arrowImage.setVisibility(View.VISIBLE);
      // Hides the spinner that showRefreshing made visible; the arrow's current rotation is left
      // as it is.
      this.progressBar.setVisibility(View.GONE);
   }

   public final void showReleaseLabel() {
      this.textView.setText(this.releaseLabel);
      this.arrowImage.clearAnimation();
      this.arrowImage.startAnimation(this.rotateUp);
   }

   public final void showRefreshing() {
      this.textView.setText(this.refreshingLabel);
      this.arrowImage.clearAnimation();
      // INVISIBLE keeps the arrow's layout space while the spinner shows.
      this.arrowImage.setVisibility(View.INVISIBLE);
      this.progressBar.setVisibility(View.VISIBLE);
   }

   public final void resetArrow() {
      this.textView.setText(this.pullLabel);
      this.arrowImage.clearAnimation();
      // Rotates from -180 back to 0, undoing the flip from showReleaseLabel.
      this.arrowImage.startAnimation(this.rotateDown);
   }

   /**
    * Setters only store the text; it appears on the next showPullLabel, showReleaseLabel,
    * showRefreshing or resetArrow call.
    */
   public final void setPullLabel(String label) {
      this.pullLabel = label;
   }

   public final void setRefreshingLabel(String label) {
      this.refreshingLabel = label;
   }

   public final void setReleaseLabel(String label) {
      this.releaseLabel = label;
   }

   public final void setTextColor(int color) {
      this.textView.setTextColor(color);
   }
}
