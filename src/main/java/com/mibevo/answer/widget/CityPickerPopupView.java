/*
 * Builds a three-level region tree from a string-array resource in the constructor and shows it as
 * three list columns in a bottom sheet. The selected indices mProvince, mCity and mArea are shared
 * by the click handlers, select and the confirm button. A click calls select through
 * mOptionsSelectListener, which refills only the columns below the changed level, stores the
 * indices and reports the names. Confirm reads the same indices.
 */
package com.mibevo.answer.widget;

import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.lxj.xpopup.core.BottomPopupView;
import com.mibevo.answer.R;
import com.mibevo.answer.inter.CityPickerListener;
import com.mibevo.answer.inter.OnOptionsSelectListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Bottom sheet with three columns (province, city, area) over the regions of R.array.city_picker_regions.
 * Choosing a row reports the selection through onCityChange; confirm reports it through
 * onCityConfirm and closes the sheet.
 */
public class CityPickerPopupView extends BottomPopupView {
    private final List<String> mProvinces = new ArrayList<>();
    /**
     * mCities.get(p) holds the cities of province p, and mAreas.get(p).get(c) the areas of city c;
     * the three lists stay index-aligned.
     */
    private final List<List<String>> mCities = new ArrayList<>();
    private final List<List<List<String>>> mAreas = new ArrayList<>();
    /**
     * Indices start at 0, so onCreate shows the first entries; each province needs at least one
     * city for the get(0) lookups.
     */
    private int mProvince;
    private int mCity;
    private int mArea;
    private ListView mCityList;
    private ListView mAreaList;
    private CityPickerListener mCityPickerListener;
    private final OnOptionsSelectListener mOptionsSelectListener = this::select;

    public CityPickerPopupView(Context context) {
        super(context);
        // One item a province: "province|city:area,area|city:area,..."
        for (String region : context.getResources().getStringArray(R.array.city_picker_regions)) {
            // The pipe is a regex metacharacter, hence the escape; e.g. "P|C1:a,b|C2:c" gives
            // province P, cities [C1, C2] and areas [[a, b], [c]].
            String[] parts = region.split("\\|");
            mProvinces.add(parts[0]);
            List<String> cities = new ArrayList<>();
            List<List<String>> areas = new ArrayList<>();
            for (int i = 1; i < parts.length; i++) {
                // Each city part needs a colon, since city[1] is read unconditionally.
                String[] city = parts[i].split(":");
                cities.add(city[0]);
                areas.add(Arrays.asList(city[1].split(",")));
            }
            mCities.add(cities);
            mAreas.add(areas);
        }
    }

    public void setCityPickerListener(CityPickerListener cityPickerListener) {
        mCityPickerListener = cityPickerListener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.layout_city_picker_popup;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ListView provinceList = findViewById(R.id.province_list);
        mCityList = findViewById(R.id.city_list);
        mAreaList = findViewById(R.id.area_list);
        fill(provinceList, mProvinces, mProvince);
        fill(mCityList, mCities.get(mProvince), mCity);
        fill(mAreaList, mAreas.get(mProvince).get(mCity), mArea);
        // A province click resets city and area to the first entry; a city click resets only the
        // area.
        provinceList.setOnItemClickListener((parent, view, position, id) -> mOptionsSelectListener.onOptionsSelect(position, 0, 0));
        mCityList.setOnItemClickListener((parent, view, position, id) -> mOptionsSelectListener.onOptionsSelect(mProvince, position, 0));
        mAreaList.setOnItemClickListener((parent, view, position, id) -> mOptionsSelectListener.onOptionsSelect(mProvince, mCity, position));
        findViewById(R.id.city_cancel).setOnClickListener(v -> dismiss());
        findViewById(R.id.city_confirm).setOnClickListener(v -> {
            if (mCityPickerListener != null) {
                mCityPickerListener.onCityConfirm(mProvinces.get(mProvince), mCities.get(mProvince).get(mCity),
                        mAreas.get(mProvince).get(mCity).get(mArea), this);
            }
            dismiss();
        });
    }

    /**
     * The old indices are compared before being overwritten, so this order matters. Example: from
     * (2,1,3), a city click at 4 gives (2,4,0) and refills only the area list.
     */
    private void select(int province, int city, int area) {
        if (province != mProvince) {
            fill(mCityList, mCities.get(province), city);
        }
        if (province != mProvince || city != mCity) {
            fill(mAreaList, mAreas.get(province).get(city), area);
        }
        mProvince = province;
        mCity = city;
        mArea = area;
        if (mCityPickerListener != null) {
            mCityPickerListener.onCityChange(mProvinces.get(province), mCities.get(province).get(city),
                    mAreas.get(province).get(city).get(area));
        }
    }

    private void fill(ListView list, List<String> items, int checked) {
        list.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_activated_1, items));
        // Marks the given row checked so the activated row layout shows it.
        list.setItemChecked(checked, true);
    }
}
