/*
 * Callbacks for a city picker, fired when the selection changes and when the choice is confirmed.
 */
package com.mibevo.answer.inter;

import android.view.View;

public interface CityPickerListener {
    void onCityChange(String province, String city, String adcode);
    void onCityConfirm(String province, String city, String remarks, View view);
}
