/*
 * Adds nothing to NetworkViewModel; MainActivity binds it to its layout.
 */
package com.mibevo.answer.feature.main;

import com.teltavio.library.request.NetworkViewModel;

public class MainViewModel extends NetworkViewModel {
}
