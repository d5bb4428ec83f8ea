/*
 * Holds the nearby-places screen's views as final typed fields and provides the ways to inflate or
 * attach that layout. Every field is assigned once in the constructor, which takes the views in
 * the same alphabetical order as the fields. ActivityPoiNearBindingImpl fills those arguments from
 * the slot array built for layout activity_poi_near. The static inflate and bind methods all
 * resolve to the data binding library's inflateInternal or bind with R.layout.activity_poi_near,
 * and cast the result to this type. No data variables are declared, so callers only read the views
 * and set listeners or text themselves.
 */
package com.quavitix.aw3dwxskjj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.quavitix.aw3dwxskjj.R;

/**
 * Nearby screen: the city, the near-me switch and the category buttons.
 */
public abstract class ActivityPoiNearBinding extends ViewDataBinding {
  /**
   * Ad slot, a FrameLayout, filled from slot 77, the last slot of the mapping; it comes first here
   * only because the fields run alphabetically.
   */
  @NonNull
  public final android.widget.FrameLayout adContainer;

  /**
   * The category buttons from here through zoo are plain TextViews with no bound data; any text,
   * state or click handling on them is set by the code that holds this binding.
   */
  @NonNull
  public final android.widget.TextView agriculturalBank;

  @NonNull
  public final android.widget.TextView amusementPark;

  @NonNull
  public final android.widget.TextView apartmentHotel;

  @NonNull
  public final android.widget.TextView atm;

  @NonNull
  public final android.widget.TextView bank;

  @NonNull
  public final android.widget.TextView bankOfChina;

  @NonNull
  public final android.widget.TextView bar;

  @NonNull
  public final android.widget.TextView barbecue;

  @NonNull
  public final android.widget.TextView bathhouse;

  @NonNull
  public final android.widget.TextView bookstore;

  @NonNull
  public final android.widget.TextView botanicalGarden;

  @NonNull
  public final android.widget.TextView budgetHotel;

  @NonNull
  public final android.widget.TextView buffet;

  @NonNull
  public final android.widget.TextView busStop;

  @NonNull
  public final android.widget.TextView cafe;

  @NonNull
  public final android.widget.TextView chargingStation;

  /**
   * ImageView from slot 5; nothing here changes its image, so a checked or unchecked look must be
   * set by the caller.
   */
  @NonNull
  public final android.widget.ImageView checkboxIcon;

  /**
   * Container from slot 4, mapped from R.id.checkbox_layout; it is a LinearLayout, not a CheckBox,
   * so it has no checked state of its own to read.
   */
  @NonNull
  public final android.widget.LinearLayout checkboxLayout;

  @NonNull
  public final android.widget.TextView chinaPost;

  @NonNull
  public final android.widget.TextView chineseFood;

  @NonNull
  public final android.widget.TextView cinema;

  /**
   * TextView from slot 2 for the city name; its text is never set here.
   */
  @NonNull
  public final android.widget.TextView cityText;

  @NonNull
  public final android.widget.TextView cngStation;

  @NonNull
  public final android.widget.TextView coachStation;

  @NonNull
  public final android.widget.TextView communicationsBank;

  @NonNull
  public final android.widget.TextView constructionBank;

  @NonNull
  public final android.widget.TextView courier;

  @NonNull
  public final android.widget.TextView discountHotel;

  @NonNull
  public final android.widget.TextView fastFood;

  /**
   * Food opens the category slots as slot 6, right after the top-bar views in slots 1 to 5.
   */
  @NonNull
  public final android.widget.TextView food;

  @NonNull
  public final android.widget.TextView footMassage;

  @NonNull
  public final android.widget.TextView gasStation;

  @NonNull
  public final android.widget.TextView guesthouse;

  @NonNull
  public final android.widget.TextView hardwareStore;

  @NonNull
  public final android.widget.TextView highSpeedRailStation;

  @NonNull
  public final android.widget.TextView historicSite;

  @NonNull
  public final android.widget.TextView hospital;

  @NonNull
  public final android.widget.TextView hotel;

  @NonNull
  public final android.widget.TextView hotpot;

  @NonNull
  public final android.widget.TextView hypermarket;

  @NonNull
  public final android.widget.TextView icbc;

  @NonNull
  public final android.widget.TextView internetCafe;

  /**
   * Search icon from slot 3, mapped from R.id.ivSearch.
   */
  @NonNull
  public final android.widget.ImageView ivSearch;

  @NonNull
  public final android.widget.TextView ktv;

  @NonNull
  public final android.widget.TextView leisure;

  /**
   * LinearLayout from slot 1, the first view after the root in the mapping.
   */
  @NonNull
  public final android.widget.LinearLayout llLocation;

  @NonNull
  public final android.widget.TextView mall;

  @NonNull
  public final android.widget.TextView massage;

  @NonNull
  public final android.widget.TextView merchantsBank;

  @NonNull
  public final android.widget.TextView milkTea;

  @NonNull
  public final android.widget.TextView museum;

  @NonNull
  public final android.widget.TextView park;

  @NonNull
  public final android.widget.TextView parkingLot;

  @NonNull
  public final android.widget.TextView pedestrianStreet;

  @NonNull
  public final android.widget.TextView pharmacy;

  @NonNull
  public final android.widget.TextView photoStudio;

  @NonNull
  public final android.widget.TextView pingAnBank;

  @NonNull
  public final android.widget.TextView resort;

  @NonNull
  public final android.widget.TextView scenicArea;

  @NonNull
  public final android.widget.TextView scenicSpot;

  @NonNull
  public final android.widget.TextView serviceArea;

  @NonNull
  public final android.widget.TextView shopping;

  @NonNull
  public final android.widget.TextView shoppingCenter;

  @NonNull
  public final android.widget.TextView stadium;

  @NonNull
  public final android.widget.TextView starHotel;

  /**
   * The field is named store24h while its id is R.id.store_24h; it comes from slot 48.
   */
  @NonNull
  public final android.widget.TextView store24h;

  @NonNull
  public final android.widget.TextView subwayStation;

  @NonNull
  public final android.widget.TextView supermarket;

  @NonNull
  public final android.widget.TextView toilet;

  @NonNull
  public final android.widget.TextView trainStation;

  @NonNull
  public final android.widget.TextView vegetableMarket;

  @NonNull
  public final android.widget.TextView walmart;

  @NonNull
  public final android.widget.TextView wandaPlaza;

  @NonNull
  public final android.widget.TextView westernFood;

  @NonNull
  public final android.widget.TextView youthHostel;

  @NonNull
  public final android.widget.TextView zoo;

  /**
   * Parameters must arrive in exactly this order, each already cast to its field's type. The
   * Impl's super call lists bindings slots in the same order, so adding, removing or renaming a
   * view means changing both lists together, or views land in the wrong fields. _localFieldCount
   * is 0 from the Impl because nothing is observed.
   */
  public ActivityPoiNearBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.FrameLayout adContainer,
      android.widget.TextView agriculturalBank,
      android.widget.TextView amusementPark,
      android.widget.TextView apartmentHotel,
      android.widget.TextView atm,
      android.widget.TextView bank,
      android.widget.TextView bankOfChina,
      android.widget.TextView bar,
      android.widget.TextView barbecue,
      android.widget.TextView bathhouse,
      android.widget.TextView bookstore,
      android.widget.TextView botanicalGarden,
      android.widget.TextView budgetHotel,
      android.widget.TextView buffet,
      android.widget.TextView busStop,
      android.widget.TextView cafe,
      android.widget.TextView chargingStation,
      android.widget.ImageView checkboxIcon,
      android.widget.LinearLayout checkboxLayout,
      android.widget.TextView chinaPost,
      android.widget.TextView chineseFood,
      android.widget.TextView cinema,
      android.widget.TextView cityText,
      android.widget.TextView cngStation,
      android.widget.TextView coachStation,
      android.widget.TextView communicationsBank,
      android.widget.TextView constructionBank,
      android.widget.TextView courier,
      android.widget.TextView discountHotel,
      android.widget.TextView fastFood,
      android.widget.TextView food,
      android.widget.TextView footMassage,
      android.widget.TextView gasStation,
      android.widget.TextView guesthouse,
      android.widget.TextView hardwareStore,
      android.widget.TextView highSpeedRailStation,
      android.widget.TextView historicSite,
      android.widget.TextView hospital,
      android.widget.TextView hotel,
      android.widget.TextView hotpot,
      android.widget.TextView hypermarket,
      android.widget.TextView icbc,
      android.widget.TextView internetCafe,
      android.widget.ImageView ivSearch,
      android.widget.TextView ktv,
      android.widget.TextView leisure,
      android.widget.LinearLayout llLocation,
      android.widget.TextView mall,
      android.widget.TextView massage,
      android.widget.TextView merchantsBank,
      android.widget.TextView milkTea,
      android.widget.TextView museum,
      android.widget.TextView park,
      android.widget.TextView parkingLot,
      android.widget.TextView pedestrianStreet,
      android.widget.TextView pharmacy,
      android.widget.TextView photoStudio,
      android.widget.TextView pingAnBank,
      android.widget.TextView resort,
      android.widget.TextView scenicArea,
      android.widget.TextView scenicSpot,
      android.widget.TextView serviceArea,
      android.widget.TextView shopping,
      android.widget.TextView shoppingCenter,
      android.widget.TextView stadium,
      android.widget.TextView starHotel,
      android.widget.TextView store24h,
      android.widget.TextView subwayStation,
      android.widget.TextView supermarket,
      android.widget.TextView toilet,
      android.widget.TextView trainStation,
      android.widget.TextView vegetableMarket,
      android.widget.TextView walmart,
      android.widget.TextView wandaPlaza,
      android.widget.TextView westernFood,
      android.widget.TextView youthHostel,
      android.widget.TextView zoo) {
    // The parent constructor runs first with the root view and the observed-field count, before
    // any view field is stored.
    super(_bindingComponent, _root, _localFieldCount);
    // Each assignment copies one argument into its final field; for example, adContainer receives
    // the view from bindings[77], which mapBindings found under R.id.ad_container.
    this.adContainer = adContainer;
    this.agriculturalBank = agriculturalBank;
    this.amusementPark = amusementPark;
    this.apartmentHotel = apartmentHotel;
    this.atm = atm;
    this.bank = bank;
    this.bankOfChina = bankOfChina;
    this.bar = bar;
    this.barbecue = barbecue;
    this.bathhouse = bathhouse;
    this.bookstore = bookstore;
    this.botanicalGarden = botanicalGarden;
    this.budgetHotel = budgetHotel;
    this.buffet = buffet;
    this.busStop = busStop;
    this.cafe = cafe;
    this.chargingStation = chargingStation;
    // checkboxIcon and checkboxLayout are the only non-TextView views in this run, an ImageView
    // and a LinearLayout taken from slots 5 and 4.
    this.checkboxIcon = checkboxIcon;
    this.checkboxLayout = checkboxLayout;
    this.chinaPost = chinaPost;
    this.chineseFood = chineseFood;
    this.cinema = cinema;
    this.cityText = cityText;
    this.cngStation = cngStation;
    this.coachStation = coachStation;
    this.communicationsBank = communicationsBank;
    this.constructionBank = constructionBank;
    this.courier = courier;
    this.discountHotel = discountHotel;
    this.fastFood = fastFood;
    this.food = food;
    this.footMassage = footMassage;
    this.gasStation = gasStation;
    this.guesthouse = guesthouse;
    this.hardwareStore = hardwareStore;
    this.highSpeedRailStation = highSpeedRailStation;
    this.historicSite = historicSite;
    this.hospital = hospital;
    this.hotel = hotel;
    this.hotpot = hotpot;
    this.hypermarket = hypermarket;
    this.icbc = icbc;
    this.internetCafe = internetCafe;
    this.ivSearch = ivSearch;
    this.ktv = ktv;
    this.leisure = leisure;
    this.llLocation = llLocation;
    this.mall = mall;
    this.massage = massage;
    this.merchantsBank = merchantsBank;
    this.milkTea = milkTea;
    this.museum = museum;
    this.park = park;
    this.parkingLot = parkingLot;
    this.pedestrianStreet = pedestrianStreet;
    this.pharmacy = pharmacy;
    this.photoStudio = photoStudio;
    this.pingAnBank = pingAnBank;
    this.resort = resort;
    this.scenicArea = scenicArea;
    this.scenicSpot = scenicSpot;
    this.serviceArea = serviceArea;
    this.shopping = shopping;
    this.shoppingCenter = shoppingCenter;
    this.stadium = stadium;
    this.starHotel = starHotel;
    this.store24h = store24h;
    this.subwayStation = subwayStation;
    this.supermarket = supermarket;
    this.toilet = toilet;
    this.trainStation = trainStation;
    this.vegetableMarket = vegetableMarket;
    this.walmart = walmart;
    this.wandaPlaza = wandaPlaza;
    this.westernFood = westernFood;
    this.youthHostel = youthHostel;
    this.zoo = zoo;
  }

  /**
   * Inflates without a parent, using the default component that DataBindingUtil holds; the result
   * is not attached to any view group.
   */
  @NonNull
  public static ActivityPoiNearBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes an explicit component. With a null parent and attachToRoot false, the returned root is
   * left detached and the caller must add it to a view hierarchy.
   */
  @NonNull
  @Deprecated
  public static ActivityPoiNearBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_poi_near and returns the binding created for it,
    // which this generic call types as ActivityPoiNearBinding.
    return ViewDataBinding.<ActivityPoiNearBinding>inflateInternal(inflater, R.layout.activity_poi_near, null, false, component);
  }

  /**
   * Passing a parent lets the layout root's params be resolved against it; with attachToRoot true
   * the root is also added to that parent.
   */
  @NonNull
  public static ActivityPoiNearBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Same layout and default component as the one-argument inflate, but with the caller's parent
    // and attach choice.
    return ViewDataBinding.<ActivityPoiNearBinding>inflateInternal(inflater, R.layout.activity_poi_near, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps a view that is already inflated; the view must be the root of activity_poi_near, because
   * the result is cast to this type.
   */
  public static ActivityPoiNearBinding bind(@NonNull View view) {
    // Uses the default component, the same one the non-deprecated inflate methods pass.
    return (ActivityPoiNearBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_poi_near);
  }
}
