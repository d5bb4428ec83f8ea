/*
 * Abstract binding for a layout built around a MapView. It holds fourteen final view references:
 * two ImageViews, seven ShapeableImageViews, two LinearLayouts, a MapView, a CardView and a
 * TextView, all supplied by a subclass.
 */
package com.quavitix.aw3dwxskjj.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.baidu.mapapi.map.MapView;
import com.google.android.material.imageview.ShapeableImageView;

public abstract class FragmentMapBinding extends ViewDataBinding {
  @NonNull
  public final ImageView firstImageView;

  @NonNull
  public final ImageView secondImageView;

  @NonNull
  public final ShapeableImageView firstShapeImage;

  @NonNull
  public final ShapeableImageView secondShapeImage;

  @NonNull
  public final ShapeableImageView thirdShapeImage;

  @NonNull
  public final LinearLayout topLayout;

  @NonNull
  public final MapView mapView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ShapeableImageView fourthShapeImage;

  @NonNull
  public final ShapeableImageView fifthShapeImage;

  @NonNull
  public final ShapeableImageView sixthShapeImage;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final ShapeableImageView seventhShapeImage;

  @NonNull
  public final TextView titleView;

  /**
   * Parameters mix types in a fixed order that the subclass must match. ShapeableImageView appears
   * seven times, so passing two of them swapped still compiles and only shows up as the wrong view
   * behind a field.
   */
  public FragmentMapBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView firstImageView, ImageView secondImageView, ShapeableImageView firstShapeImage,
      ShapeableImageView secondShapeImage, ShapeableImageView thirdShapeImage,
      LinearLayout topLayout, MapView mapView, CardView cardView,
      ShapeableImageView fourthShapeImage, ShapeableImageView fifthShapeImage,
      ShapeableImageView sixthShapeImage, LinearLayout bottomLayout,
      ShapeableImageView seventhShapeImage, TextView titleView) {
    // Base setup runs first. Each field is then assigned once and cannot be reassigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.firstImageView = firstImageView;
    this.secondImageView = secondImageView;
    this.firstShapeImage = firstShapeImage;
    this.secondShapeImage = secondShapeImage;
    this.thirdShapeImage = thirdShapeImage;
    this.topLayout = topLayout;
    this.mapView = mapView;
    this.cardView = cardView;
    this.fourthShapeImage = fourthShapeImage;
    this.fifthShapeImage = fifthShapeImage;
    this.sixthShapeImage = sixthShapeImage;
    this.bottomLayout = bottomLayout;
    this.seventhShapeImage = seventhShapeImage;
    this.titleView = titleView;
  }
}
