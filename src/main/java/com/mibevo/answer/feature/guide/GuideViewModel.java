/*
 * Empty view model that gives the guide layout a binding target.
 */
package com.mibevo.answer.feature.guide;

import com.teltavio.library.request.NetworkViewModel;

public class GuideViewModel extends NetworkViewModel {
}
