/*
 * Animates ViewPager swipes as a cube turning outward. transformPage hands each page and its
 * offset to one helper: the offset is 0 when the page is centred and ±1 one width away. The helper
 * hides pages farther out than that and hinges nearer ones on the edge they share with a
 * neighbour.
 */
package uz.nursoft.nurbek_makhmudov.ussd_v02.adapters;

import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;
import android.view.View;

public class ViewPagerTransformationAcBasic implements ViewPager.PageTransformer {
    @Override
    public void transformPage(@NonNull View page, float position) {
        cubeOutRotationTransformation(page, position);

    }

    private void cubeOutRotationTransformation(View page, float position) {
        if (position < -1) {
            // This page is way off-screen to the left.
            page.setAlpha(0);

        } else if (position <= 0) {
            page.setAlpha(1);
            page.setPivotX(page.getWidth());
            page.setPivotY(page.getHeight()/2);
            // The angle grows with the offset: at -0.5 the page turns -45 degrees about its right
            // edge, reaching -90 at -1.
            page.setRotationY(-90 * Math.abs(position));
        } else if (position <= 1) {
            page.setAlpha(1);
            page.setPivotX(0);
            page.setPivotY(page.getHeight()/2);
            page.setRotationY(90 * Math.abs(position));
        } else {
            // This page is way off-screen to the right.
            page.setAlpha(0);
        }
    }
}
