/*
 * Builds the nearby-places binding from an inflated activity_poi_near layout. The static block
 * ties each view id to a slot, and the two-argument constructor asks mapBindings to fill a 78-slot
 * array from those ids. The array constructor then casts each slot to its view type and passes the
 * views in the parent's alphabetical order. It keeps the root LinearLayout, registers the binding
 * on the root and marks one dirty bit. invalidateAll, hasPendingBindings and executeBindings share
 * that bit under a lock on the binding; with no variables or observed fields, a rebind only clears
 * it.
 */
package com.quavitix.aw3dwxskjj.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quavitix.aw3dwxskjj.R;

/**
 * Binds the layout's views by id; no variables are declared.
 */
public class ActivityPoiNearBindingImpl extends ActivityPoiNearBinding {

    /**
     * No other layouts are included, so mapBindings has no nested bindings to create.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots follow the order of the puts, 1 to 77; the count passed to mapBindings must stay one
     * above the highest slot.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // View id to slot; slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 5 are the top-bar views: the location row, the city text, the search icon,
        // and the check box row and its icon.
        sViewsWithIds.put(R.id.llLocation, 1);
        sViewsWithIds.put(R.id.city_text, 2);
        sViewsWithIds.put(R.id.ivSearch, 3);
        sViewsWithIds.put(R.id.checkbox_layout, 4);
        sViewsWithIds.put(R.id.checkbox_icon, 5);
        // Slots 6 to 76 all hold category TextViews; each id appears once, and a repeated id would
        // overwrite its earlier slot in the SparseIntArray.
        sViewsWithIds.put(R.id.food, 6);
        sViewsWithIds.put(R.id.chinese_food, 7);
        sViewsWithIds.put(R.id.hotpot, 8);
        sViewsWithIds.put(R.id.fast_food, 9);
        sViewsWithIds.put(R.id.barbecue, 10);
        sViewsWithIds.put(R.id.milk_tea, 11);
        sViewsWithIds.put(R.id.buffet, 12);
        sViewsWithIds.put(R.id.bar, 13);
        sViewsWithIds.put(R.id.cafe, 14);
        sViewsWithIds.put(R.id.western_food, 15);
        sViewsWithIds.put(R.id.scenic_spot, 16);
        sViewsWithIds.put(R.id.park, 17);
        sViewsWithIds.put(R.id.historic_site, 18);
        sViewsWithIds.put(R.id.scenic_area, 19);
        sViewsWithIds.put(R.id.resort, 20);
        sViewsWithIds.put(R.id.zoo, 21);
        sViewsWithIds.put(R.id.botanical_garden, 22);
        sViewsWithIds.put(R.id.museum, 23);
        sViewsWithIds.put(R.id.hotel, 24);
        sViewsWithIds.put(R.id.guesthouse, 25);
        sViewsWithIds.put(R.id.budget_hotel, 26);
        sViewsWithIds.put(R.id.star_hotel, 27);
        sViewsWithIds.put(R.id.discount_hotel, 28);
        sViewsWithIds.put(R.id.youth_hostel, 29);
        sViewsWithIds.put(R.id.apartment_hotel, 30);
        sViewsWithIds.put(R.id.hospital, 31);
        sViewsWithIds.put(R.id.supermarket, 32);
        sViewsWithIds.put(R.id.pharmacy, 33);
        sViewsWithIds.put(R.id.toilet, 34);
        sViewsWithIds.put(R.id.vegetable_market, 35);
        sViewsWithIds.put(R.id.courier, 36);
        sViewsWithIds.put(R.id.hardware_store, 37);
        sViewsWithIds.put(R.id.photo_studio, 38);
        sViewsWithIds.put(R.id.bookstore, 39);
        sViewsWithIds.put(R.id.stadium, 40);
        sViewsWithIds.put(R.id.shopping, 41);
        sViewsWithIds.put(R.id.mall, 42);
        sViewsWithIds.put(R.id.shopping_center, 43);
        sViewsWithIds.put(R.id.hypermarket, 44);
        sViewsWithIds.put(R.id.pedestrian_street, 45);
        sViewsWithIds.put(R.id.wanda_plaza, 46);
        sViewsWithIds.put(R.id.walmart, 47);
        sViewsWithIds.put(R.id.store_24h, 48);
        sViewsWithIds.put(R.id.bank, 49);
        sViewsWithIds.put(R.id.atm, 50);
        sViewsWithIds.put(R.id.bank_of_china, 51);
        sViewsWithIds.put(R.id.construction_bank, 52);
        sViewsWithIds.put(R.id.icbc, 53);
        sViewsWithIds.put(R.id.merchants_bank, 54);
        sViewsWithIds.put(R.id.agricultural_bank, 55);
        sViewsWithIds.put(R.id.communications_bank, 56);
        sViewsWithIds.put(R.id.china_post, 57);
        sViewsWithIds.put(R.id.ping_an_bank, 58);
        sViewsWithIds.put(R.id.gas_station, 59);
        sViewsWithIds.put(R.id.subway_station, 60);
        sViewsWithIds.put(R.id.parking_lot, 61);
        sViewsWithIds.put(R.id.bus_stop, 62);
        sViewsWithIds.put(R.id.coach_station, 63);
        sViewsWithIds.put(R.id.cng_station, 64);
        sViewsWithIds.put(R.id.service_area, 65);
        sViewsWithIds.put(R.id.charging_station, 66);
        sViewsWithIds.put(R.id.high_speed_rail_station, 67);
        sViewsWithIds.put(R.id.train_station, 68);
        sViewsWithIds.put(R.id.leisure, 69);
        sViewsWithIds.put(R.id.internet_cafe, 70);
        sViewsWithIds.put(R.id.bathhouse, 71);
        sViewsWithIds.put(R.id.foot_massage, 72);
        sViewsWithIds.put(R.id.cinema, 73);
        sViewsWithIds.put(R.id.massage, 74);
        sViewsWithIds.put(R.id.ktv, 75);
        sViewsWithIds.put(R.id.amusement_park, 76);
        // The ad container takes the last slot, 77, which is why the array size is 78.
        sViewsWithIds.put(R.id.ad_container, 77);
    }
    /**
     * Root of the layout, from slot 0; the parent class has no field for it.
     */
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public ActivityPoiNearBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 78 is 77 plus one for the root in slot 0; a new id mapped to slot 78 without raising
        // this count would have no room in the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 78, sIncludes, sViewsWithIds));
    }

    /**
     * The bindings array must come from mapBindings with the same ids; a slot holding a view of
     * another type fails the casts below with a ClassCastException.
     */
    public ActivityPoiNearBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's alphabetical field order, not slot order: the first is
        // bindings[77] for the ad container, the second bindings[55], and so on, so each cast must
        // match its position in the parent's constructor. The 0 means no observable fields are
        // watched.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[77]
            , (android.widget.TextView) bindings[55]
            , (android.widget.TextView) bindings[76]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[50]
            , (android.widget.TextView) bindings[49]
            , (android.widget.TextView) bindings[51]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[71]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[62]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[66]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[57]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[73]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[64]
            , (android.widget.TextView) bindings[63]
            , (android.widget.TextView) bindings[56]
            , (android.widget.TextView) bindings[52]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[72]
            , (android.widget.TextView) bindings[59]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[67]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[44]
            , (android.widget.TextView) bindings[53]
            , (android.widget.TextView) bindings[70]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[75]
            , (android.widget.TextView) bindings[69]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[74]
            , (android.widget.TextView) bindings[54]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[61]
            , (android.widget.TextView) bindings[45]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[58]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[65]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[48]
            , (android.widget.TextView) bindings[60]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[68]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[47]
            , (android.widget.TextView) bindings[46]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[21]
            );
        // Slot 0 holds the root, a LinearLayout in this layout.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears whatever tag the root carried from the layout before the binding registers itself
        // on it.
        this.mboundView0.setTag(null);
        // Registers this binding on the root view so that bind and getBinding calls on that view
        // find it.
        setRootTag(root);
        // Marks the layout dirty and asks for a rebind, which here only resets the flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock keeps this write from racing the read in hasPendingBindings and the reset in
        // executeBindings.
        synchronized(this) {
                // 0x1 is the one bit this binding uses; any non-zero value counts as pending.
                mDirtyFlags = 0x1L;
        }
        // Asks the library to run executeBindings; with no bound expressions, that call only
        // clears the flag.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // There are no included bindings, so the dirty flag alone decides the answer.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // With no declared variables there is nothing to store; every id is accepted and the value
        // is dropped.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (count 0), so no change ever calls for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // The flags are not read first because there are no expressions to update; resetting
            // them to 0 makes hasPendingBindings return false.
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
