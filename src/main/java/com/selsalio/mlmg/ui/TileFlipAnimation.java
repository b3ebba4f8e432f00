/*
 * View animation that rotates a tile about its vertical centre line over 700 ms, swapping which of
 * two child views is visible at the halfway point so the tile appears to turn over.
 */
package com.selsalio.mlmg.ui;

import android.graphics.Camera;
import android.graphics.Matrix;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.Transformation;

public class TileFlipAnimation extends Animation {

    private float centerX;
    private float centerY;
    private Camera camera;
    private boolean showingFront;
    final TileView tile;
    private View frontView;
    private View backView;

    public TileFlipAnimation(TileView tile, View frontView, View backView) {
        showingFront = true;
        this.tile = tile;
        this.frontView = frontView;
        this.backView = backView;
        setDuration(700L);
        setFillAfter(false);
        setInterpolator(new AccelerateDecelerateInterpolator());
    }

    /**
     * Called when the front is already hidden. It swaps the roles so the back view is hidden
     * mid-flip, and clearing showingFront reverses the turn direction.
     */
    public void swapViews() {
        showingFront = false;
        View view = frontView;
        frontView = backView;
        backView = view;
    }

    protected void applyTransformation(float interpolatedTime, Transformation transformation) {
        // The PI terms cancel, so degrees is 180 * interpolatedTime. At 0.75 it is 135, which the
        // step below turns into -45, so the second half rotates back toward 0 with the other face
        // showing; showingFront then negates the sign.
        float degrees = (float)((180D * (Math.PI * interpolatedTime)) / Math.PI);
        // Past the halfway point the other side is shown
        if(interpolatedTime >= 0.5F) {
            degrees -= 180F;
            frontView.setVisibility(View.GONE);
            backView.setVisibility(View.VISIBLE);
        }
        if(showingFront) {
            degrees = -degrees;
        }
        Matrix matrix = transformation.getMatrix();
        camera.save();
        camera.rotateY(degrees);
        camera.getMatrix(matrix);
        camera.restore();
        // Translating by minus the centre before and plus the centre after makes the rotation
        // pivot on the view's centre instead of its top-left corner.
        matrix.preTranslate(-centerX, -centerY);
        matrix.postTranslate(centerX, centerY);
    }

    public void initialize(int width, int height, int parentWidth, int parentHeight) {
        super.initialize(width, height, parentWidth, parentHeight);
        // The centre uses integer division before widening, so a 101 px width gives 50. Camera is
        // created here, so applyTransformation needs initialize to run first.
        centerX = width / 2;
        centerY = height / 2;
        camera = new Camera();
    }
}
