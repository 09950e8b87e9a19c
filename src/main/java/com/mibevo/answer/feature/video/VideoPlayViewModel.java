/*
 * Empty NetworkViewModel subclass that VideoPlayActivity creates and binds to its layout.
 */
package com.mibevo.answer.feature.video;

import com.teltavio.library.request.NetworkViewModel;

public class VideoPlayViewModel extends NetworkViewModel {


}
