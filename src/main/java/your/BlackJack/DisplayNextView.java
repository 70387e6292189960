package your.BlackJack;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;

/**
 * Swaps the two views when the first half of a flip ends: the one that turned edge-on goes, and
 * the other one appears edge-on and turns the rest of the way flat.
 */
public final class DisplayNextView implements Animation.AnimationListener {
	private boolean isFirstImage;
	private ImageView image1, image2;

	public DisplayNextView(boolean isFirstImage, ImageView image1,
			ImageView image2) {
		this.isFirstImage = isFirstImage;
		this.image1 = image1;
		this.image2 = image2;
	}

	public void onAnimationStart(Animation animation) {
	}

	public void onAnimationEnd(Animation animation) {
		// With isFirstImage image1 turned, otherwise image2.
		ImageView turned = isFirstImage ? image1 : image2;
		ImageView next = isFirstImage ? image2 : image1;
		Flip3dAnimation half = (Flip3dAnimation) animation;
		// The turned view is left flat, or fillAfter would keep it edge-on when it shows again.
		turned.clearAnimation();
		turned.setVisibility(View.GONE);
		next.setVisibility(View.VISIBLE);
		Flip3dAnimation rotation = new Flip3dAnimation(-half.toDegrees, 0,
				half.centerX, half.centerY);
		rotation.setDuration(half.getDuration());
		rotation.setFillAfter(true);
		rotation.setInterpolator(new DecelerateInterpolator());
		next.startAnimation(rotation);
	}

	public void onAnimationRepeat(Animation animation) {
	}
}
